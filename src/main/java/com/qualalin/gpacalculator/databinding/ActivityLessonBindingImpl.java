/*
 * Connects the lesson screen's layout to a LessonActivityViewModel. The constructor maps the
 * inflated views. invalidateAll and setViewModel mark dirty bits, and onFieldChange marks bits
 * when one of the view model's two observable fields changes. executeBindings reads only the
 * values whose bits are set and writes them into two text views. The only shared state is the
 * mDirtyFlags bit set, read and written under the object's lock; setting bits only schedules work
 * through requestRebind, and the views change only when executeBindings runs.
 */
package com.qualalin.gpacalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.R;

public class ActivityLessonBindingImpl extends ActivityLessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view that has a layout id but no expression its slot in the bindings array.
        // Slots 0 to 2 hold the root and the two text views that expressions write to, which makes
        // seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.rv_lesson, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 7 views indexed as above;
        // the private constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can listen to, matching
        // registration slots 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.qualalin.gpacalculator.utils.ui.KmRecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; the same is done for both text
        // views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends construction with every binding marked stale, so the first pass fills both text
        // views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-refresh bit and is part of both update
                // masks, 0xd and 0xe, so both text views are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // can tell the value was not applied.
        if (1 == variableId) {
            setViewModel((com.qualalin.gpacalculator.ui.lesson.LessonActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualalin.gpacalculator.ui.lesson.LessonActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as replaced. It is in both masks, so the next
            // pass re-reads both observable fields and moves the listeners to the new ones.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that variable 1 changed, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the toolbar text field and 1
        // for the semester field. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSemesterToolbarText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSemester((androidx.databinding.ObservableField<com.qualalin.gpacalculator.db.entities.SemesterEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSemesterToolbarText(androidx.databinding.ObservableField<java.lang.String> ViewModelSemesterToolbarText, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            // Only a whole-value change sets bit 0x1. Returning true makes the base class request
            // a rebind; other property ids are ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSemester(androidx.databinding.ObservableField<com.qualalin.gpacalculator.db.entities.SemesterEntity> ViewModelSemester, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects only the semester branch of executeBindings, leaving the
                    // toolbar text as it is.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSemesterToolbarTextGet = null;
        com.qualalin.gpacalculator.db.entities.SemesterEntity viewModelSemesterGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSemesterToolbarText = null;
        com.qualalin.gpacalculator.ui.lesson.LessonActivityViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.qualalin.gpacalculator.db.entities.SemesterEntity> viewModelSemester = null;
        java.lang.String viewModelSemesterName = null;

        // 0xf covers all four bits, so any pending work enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model, or a toolbar text
                // change. For example, flags 0x2 give 0x2 & 0xd = 0, so a semester-only change
                // skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.semesterToolbarText
                            viewModelSemesterToolbarText = viewModel.getSemesterToolbarText();
                        }
                        // Keeps listener slot 0 on the current field. When there is no view model
                        // the field stays null, which releases any earlier listener.
                        updateRegistration(0, viewModelSemesterToolbarText);

                        if (viewModelSemesterToolbarText != null) {
                            // read viewModel.semesterToolbarText.get()
                            viewModelSemesterToolbarTextGet = viewModelSemesterToolbarText.get();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2, so a semester-only change (0x2) does pass here.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.semester
                            viewModelSemester = viewModel.getSemester();
                        }
                        updateRegistration(1, viewModelSemester);

                        if (viewModelSemester != null) {
                            // read viewModel.semester.get()
                            viewModelSemesterGet = viewModelSemester.get();
                        }


                        // A null view model, field or semester leaves the name null, and the text
                        // view then receives null.
                        if (viewModelSemesterGet != null) {
                            // read viewModel.semester.get().name
                            viewModelSemesterName = viewModelSemesterGet.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes happen only after all reads, and only for views whose mask matched. A
            // toolbar-text change (0x1 & 0xe = 0) therefore leaves mboundView1 untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSemesterName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSemesterToolbarTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.semesterToolbarText
        flag 1 (0x2L): viewModel.semester
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
