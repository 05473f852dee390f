/*
 * Abstract binding for the item_lesson_list layout that exposes its content layout, name container
 * and spinner, plus a bindable LessonListItemViewModel whose setter a subclass supplies. Every
 * inflate and bind overload either takes a DataBindingComponent or uses DataBindingUtil's default
 * one, then delegates to DataBindingUtil.inflate or ViewDataBinding.bind and casts the result to
 * this type.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.R;
import com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel;

public abstract class ItemLessonListBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final LinearLayout llName;
  @NonNull
  public final AppCompatSpinner spFirstNote;
  @Bindable
  protected LessonListItemViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, passed through to
   * ViewDataBinding.
   */
  protected ItemLessonListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, LinearLayout llName,
      AppCompatSpinner spFirstNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.llName = llName;
    this.spFirstNote = spFirstNote;
  }

  public abstract void setViewModel(@Nullable LessonListItemViewModel viewModel);

  @Nullable
  public LessonListItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true, the inflated row is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemLessonListBinding) DataBindingUtil.inflate(inflater, R.layout.item_lesson_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemLessonListBinding) DataBindingUtil.inflate(inflater, R.layout.item_lesson_list, null, false, component);
  }

  /**
   * The view must have been inflated from item_lesson_list, since the binding is looked up for
   * that layout id.
   */
  public static ItemLessonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLessonListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemLessonListBinding) ViewDataBinding.bind(component, view, R.layout.item_lesson_list);
  }
}
