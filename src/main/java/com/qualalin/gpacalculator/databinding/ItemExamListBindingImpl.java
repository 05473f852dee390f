/*
 * Binds one exam-list row to an ExamListItemViewModel: the item's date, name, slice and note go
 * into a TextView and three EditTexts, typing in name, note and slice is forwarded to the view
 * model, and a click on the date view calls onDateClick. Bits in mDirtyFlags record what must be
 * refreshed: 0x1 for the observed item's contents, 0x2 for a new view model and 0x4 for the full
 * first bind. setViewModel, invalidateAll and onChangeViewModelItem set bits and request a rebind.
 * executeBindings then takes and clears the bits and redoes only the sections they select,
 * re-registering the item on local field 0 so that its later changes arrive through onFieldChange.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualalin.gpacalculator.R;

/**
 * Implements the callback Listener so that the click listener created with source id 1 reports
 * back to _internalCallbackOnClick.
 */
public class ItemExamListBindingImpl extends ItemExamListBinding implements com.qualalin.gpacalculator.generated.callback.OnClickListener.Listener {

    /**
     * Null because the row layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_layout has no binding expression, so it is located by its id and placed in slot
        // 5 of the mapped array; the private constructor passes that slot to the superclass.
        sViewsWithIds.put(R.id.content_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1 to 3 receive the date, the name and the slice; the note goes to etNote, which is
     * slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // variables
    private ItemExamListBindingImpl.OnTextChangedImpl2 mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * The three watcher fields are created lazily and then reused on every rebind, with only their
     * target view model replaced.
     */
    private ItemExamListBindingImpl.OnTextChangedImpl1 mViewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private ItemExamListBindingImpl.OnTextChangedImpl mViewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and fills an array of 6 view slots, indexes 0 to 5, which
     * the private constructor then unpacks.
     */
    public ItemExamListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExamListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked; only viewModel.item is tracked, as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // Each bound view's tag is cleared once the views have been mapped.
        this.etNote.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.qualalin.gpacalculator.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit, so the first executeBindings runs every section, including
        // attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x4 falls inside both the 0x7 and the 0x6 masks,
                // this alone forces a complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Any id other than 1 returns false. A value of the wrong type with id 1 fails the
            // cast.
            setViewModel((com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the item and re-point the text watchers, but
            // leaves the click listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.item, registered in executeBindings. Changes on any other
        // local field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((androidx.databinding.ObservableField<com.qualalin.gpacalculator.db.entities.ExamEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<com.qualalin.gpacalculator.db.entities.ExamEntity> ViewModelItem, int fieldId) {
        // 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0.0 and null) are what the views receive when the view model, its item
        // or the item's value is null.
        double viewModelItemGetSlice = 0.0;
        com.qualalin.gpacalculator.db.entities.ExamEntity viewModelItemGet = null;
        double viewModelItemGetNote = 0.0;
        java.lang.String viewModelItemGetDate = null;
        com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelItemGetName = null;
        androidx.databinding.ObservableField<com.qualalin.gpacalculator.db.entities.ExamEntity> viewModelItem = null;
        ItemExamListBindingImpl.OnTextChangedImpl viewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        ItemExamListBindingImpl.OnTextChangedImpl1 viewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        ItemExamListBindingImpl.OnTextChangedImpl2 viewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x7 covers all three bits, so the item is re-read for any change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }
                // Moves observation to the current item. When viewModelItem is null, the
                // registration on field 0 is dropped.
                updateRegistration(0, viewModelItem);


                if (viewModelItem != null) {
                    // read viewModel.item.get()
                    viewModelItemGet = viewModelItem.get();
                }


                // Each field is read only from a non-null entity; otherwise the defaults above
                // stand.
                if (viewModelItemGet != null) {
                    // read viewModel.item.get().slice
                    viewModelItemGetSlice = viewModelItemGet.getSlice();
                    // read viewModel.item.get().name
                    viewModelItemGetName = viewModelItemGet.getName();
                    // read viewModel.item.get().note
                    viewModelItemGetNote = viewModelItemGet.getNote();
                    // read viewModel.item.get().date
                    viewModelItemGetDate = viewModelItemGet.getDate();
                }
                // The watchers are rebuilt only for a new view model or a full bind. With a null
                // view model the locals stay null, so setTextWatcher below installs no watcher.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // reuse the cached watchers, pointed at the current view model
                    if (mViewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    viewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    if (mViewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
                    }
                    viewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    if (mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2();
                    }
                    viewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Note and slice are doubles and go through the app's setNonStringToTextview adapter.
            // Date and name are strings set directly.
            com.qualalin.gpacalculator.base.BindingAdapter.setNonStringToTextview(this.etNote, viewModelItemGetNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelItemGetName);
            com.qualalin.gpacalculator.base.BindingAdapter.setNonStringToTextview(this.mboundView3, viewModelItemGetSlice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Only the on-change callback is given; the before and after callbacks are null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNote, null, viewModelNoteOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, viewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, viewModelSliceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
        }
        // mCallback3 never changes, so the listener needs setting only on the full bind that 0x4
        // marks.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive while no view model is bound do nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onDateClick();
        }
    }
    /**
     * Forwards name edits to nameOnTextChanged. setValue returns null for a null view model, so no
     * watcher is installed without a target.
     */
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel value;
        public OnTextChangedImpl2 setValue(com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){ value.nameOnTextChanged(s, start, before, count); }
    }
    /**
     * Forwards note edits to noteOnTextChanged, with the same null rule in setValue.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel value;
        public OnTextChangedImpl1 setValue(com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){ value.noteOnTextChanged(s, start, before, count); }
    }
    /**
     * Forwards slice edits to sliceOnTextChanged, with the same null rule in setValue.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel value;
        public OnTextChangedImpl setValue(com.qualalin.gpacalculator.ui.exam.examList.ExamListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){ value.sliceOnTextChanged(s, start, before, count); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
