/*
 * Declares the typed handle for one exam list row. Public fields expose the content LinearLayout
 * and the note EditText, and viewModel holds the ExamListItemViewModel that a subclass binds. The
 * inflate overloads reach DataBindingUtil with item_exam_list, using the default component when
 * none is given. The bind overloads wrap an existing row view.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.R;
import com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel;

public abstract class ItemExamListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EditText etNote;
    /**
     * Returned by getViewModel and set only through the abstract setViewModel; it may be null.
     */
    @Bindable
    protected ExamListItemViewModel viewModel;

    /**
     * Both views arrive already looked up, so the fields are final and never reassigned.
     */
    protected ItemExamListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , EditText etNote
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.etNote = etNote;
    }
    public abstract void setViewModel(@Nullable ExamListItemViewModel viewModel);
    @Nullable
    public ExamListItemViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ItemExamListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exam_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // With no parent, the row is built without parent layout parameters.
        return (ItemExamListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exam_list, null, false, component);
    }
    public static ItemExamListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExamListBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Wraps a row view that was inflated from item_exam_list elsewhere; the cast assumes that
        // layout.
        return (ItemExamListBinding)bind(component, view, R.layout.item_exam_list);
    }
}
