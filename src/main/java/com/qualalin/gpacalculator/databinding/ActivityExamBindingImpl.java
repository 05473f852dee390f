/*
 * Keeps the exam screen's views in step with an ExamActivityViewModel through a bit set of dirty
 * flags. setViewModel and the field-change handlers only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads just the view-model
 * fields those bits cover, and writes only the views that depend on them. Each ObservableField it
 * reads is registered under a fixed slot, so a later set() on it comes back through onFieldChange
 * with that slot number.
 */
package com.qualalin.gpacalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.R;

/**
 * Binds the exam screen: the lesson's name and the average in the toolbar, and the list header,
 * which shows only while the lesson has exams.
 */
public class ActivityExamBindingImpl extends ActivityExamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0–3 are the root and the three bound views, and slots 4–7 are the exposed views,
        // which gives the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slot 4 becomes appBarLayout, 5 toolBar, 6 rvExamList and 7 emptyLayout, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.rv_exam_list, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings fills the eight-slot array from the inflated tree before the private constructor
     * casts each slot.
     */
    public ActivityExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: slot 0 is avarageText, slot 1 headerVisibility and slot 2
        // lessonItem.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.qualalin.gpacalculator.utils.ui.KmRecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Slot 0 is the root view getDataBinder checked, and its "layout/activity_exam_0" tag is
        // cleared on the next line.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) lies in every mask below, so a full invalidation rewrites all
                // three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending, including the constructor's 0x10 until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is BR.viewModel. A value of another class fails the cast with ClassCastException,
        // and any other id is declined with false.
        if (1 == variableId) {
            setViewModel((com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in all three masks of executeBindings, so a new view model, or null,
            // rewrites every view.
            mDirtyFlags |= 0x8L;
        }
        // 1 is BR.viewModel, so observers of this binding learn that the variable changed before
        // the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the first argument given to updateRegistration in executeBindings. An
        // unknown slot returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvarageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLessonItem((androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.LessonItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvarageText(androidx.databinding.ObservableField<java.lang.String> ViewModelAvarageText, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed. Any other id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, setting avarageText sets 0x1, which only the 0x19 mask
                    // contains, so the next pass rewrites mboundView2 alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only within 0x1a, so only the header's visibility is applied
                    // again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLessonItem(androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.LessonItem> ViewModelLessonItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls only within 0x1c, so only the lesson name in mboundView1 is
                    // rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelAvarageText = null;
        java.lang.String viewModelAvarageTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHeaderVisibility = null;
        java.lang.Integer viewModelHeaderVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisibilityGet = 0;
        androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.LessonItem> viewModelLessonItem = null;
        com.qualalin.gpacalculator.model.LessonItem viewModelLessonItemGet = null;
        com.qualalin.gpacalculator.db.entities.LessonEntity viewModelLessonItemLesson = null;
        java.lang.String viewModelLessonItemLessonName = null;
        // It is read once into a local, so the whole pass uses one view model even if setViewModel
        // runs meanwhile.
        com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel viewModel = this.viewModel;

        // 0x1f is the union of the three masks below, and with no bit set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avarageText
                            viewModelAvarageText = viewModel.getAvarageText();
                        }
                        // This registers the field under slot 0. Passing null, as happens when
                        // viewModel is null, stops watching whatever field was registered there
                        // before.
                        updateRegistration(0, viewModelAvarageText);

                        if (viewModelAvarageText != null) {
                            // read viewModel.avarageText.get()
                            viewModelAvarageTextGet = viewModelAvarageText.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerVisibility
                            viewModelHeaderVisibility = viewModel.getHeaderVisibility();
                        }
                        updateRegistration(1, viewModelHeaderVisibility);

                        if (viewModelHeaderVisibility != null) {
                            // read viewModel.headerVisibility.get()
                            viewModelHeaderVisibilityGet = viewModelHeaderVisibility.get();
                        }
                        // A null visibility is unboxed to 0, VISIBLE.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibilityGet);
                }
                // Only the lessonItem field is registered, not the LessonEntity inside it, so a
                // renamed lesson shows only once lessonItem itself is set again.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lessonItem
                            viewModelLessonItem = viewModel.getLessonItem();
                        }
                        updateRegistration(2, viewModelLessonItem);

                        if (viewModelLessonItem != null) {
                            // read viewModel.lessonItem.get()
                            viewModelLessonItemGet = viewModelLessonItem.get();
                        }
                        // Each step of viewModel.lessonItem.get().lesson.name is null-checked. A
                        // null at any step leaves the name null, and mboundView1 is given null
                        // text.
                        if (viewModelLessonItemGet != null) {
                            // read viewModel.lessonItem.get().lesson
                            viewModelLessonItemLesson = viewModelLessonItemGet.getLesson();
                        }
                        if (viewModelLessonItemLesson != null) {
                            // read viewModel.lessonItem.get().lesson.name
                            viewModelLessonItemLessonName = viewModelLessonItemLesson.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLessonItemLessonName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAvarageTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The unboxed int goes straight to setVisibility, so a value such as View.GONE hides
            // the whole header row.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avarageText
        flag 1 (0x2L): viewModel.headerVisibility
        flag 2 (0x4L): viewModel.lessonItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
