/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers the reverse lookups the binding library asks for: tag string to layout id, and property
 * id to property name. getDataBinder first maps the resource id to a small private number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that layout before it
 * builds the binding. The two nested holder classes keep their tables apart, so each table is
 * built on the first call that reads it.
 */
package com.qualalin.gpacalculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.databinding.ActivityExamBindingImpl;
import com.qualalin.gpacalculator.databinding.ActivityLessonBindingImpl;
import com.qualalin.gpacalculator.databinding.ActivitySemesterBindingImpl;
import com.qualalin.gpacalculator.databinding.ActivityWebviewBindingImpl;
import com.qualalin.gpacalculator.databinding.ItemExamListBindingImpl;
import com.qualalin.gpacalculator.databinding.ItemLessonListBindingImpl;
import com.qualalin.gpacalculator.databinding.ItemSemesterListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout to its binding class. The root view's tag, "layout/NAME_0", must
 * match the layout asked for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are private numbers for the seven layouts, 1 to 7. All are above 0 because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder reads 0 as "not one of
   * these layouts".
   */
  private static final int LAYOUT_ACTIVITYEXAM = 1;

  private static final int LAYOUT_ACTIVITYLESSON = 2;

  private static final int LAYOUT_ACTIVITYSEMESTER = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_ITEMEXAMLIST = 5;

  private static final int LAYOUT_ITEMLESSONLIST = 6;

  private static final int LAYOUT_ITEMSEMESTERLIST = 7;

  /**
   * Maps R.layout ids to the numbers above, sized for its seven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout needs both an entry here and a case in getDataBinder. An entry with no case
    // falls through the switch and yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam, LAYOUT_ACTIVITYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_semester, LAYOUT_ACTIVITYSEMESTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_list, LAYOUT_ITEMEXAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_list, LAYOUT_ITEMLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_semester_list, LAYOUT_ITEMSEMESTERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_lesson gives 2 and selects the LAYOUT_ACTIVITYLESSON case,
    // while a layout this table lacks gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only once the id is known, so an unknown layout with an untagged root
    // returns null instead of reaching the null-tag error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag of its own layout. A root tagged for a different
      // layout, even a known one, throws rather than getting the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXAM: {
          if ("layout/activity_exam_0".equals(tag)) {
            return new ActivityExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSON: {
          if ("layout/activity_lesson_0".equals(tag)) {
            return new ActivityLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEMESTER: {
          if ("layout/activity_semester_0".equals(tag)) {
            return new ActivitySemesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_semester is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMLIST: {
          if ("layout/item_exam_list_0".equals(tag)) {
            return new ItemExamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONLIST: {
          if ("layout/item_lesson_list_0".equals(tag)) {
            return new ItemLessonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEMESTERLIST: {
          if ("layout/item_semester_list_0".equals(tag)) {
            return new ItemSemesterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_semester_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of getDataBinder's lookup: the tag "layout/item_exam_list_0" gives
    // R.layout.item_exam_list. A null or unknown tag gives 0, the same no-layout value the sparse
    // table uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names. SparseArray.get returns null for any other id, and that null is
    // passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapter mapper is returned for the caller to consult as well, and a new instance is
    // made on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * By Java's class initialization rules, sKeys is filled the first time convertBrIdToString
   * touches this class, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Its keys must be the same strings getDataBinder compares against, or getLayoutId and
   * getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_exam_0", R.layout.activity_exam);
      sKeys.put("layout/activity_lesson_0", R.layout.activity_lesson);
      sKeys.put("layout/activity_semester_0", R.layout.activity_semester);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/item_exam_list_0", R.layout.item_exam_list);
      sKeys.put("layout/item_lesson_list_0", R.layout.item_lesson_list);
      sKeys.put("layout/item_semester_list_0", R.layout.item_semester_list);
    }
  }
}
