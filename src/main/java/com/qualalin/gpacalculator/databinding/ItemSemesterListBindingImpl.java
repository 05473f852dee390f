/*
 * Binds one semester row layout to a SemesterListItemViewModel. It fills seven text views from the
 * SemesterEntity reached through viewModel.item, and it forwards clicks and long clicks on the
 * row's root LinearLayout to the view model. Changes are tracked in a three-bit dirty mask:
 * setViewModel sets 0x2, a change notification from the observed item field sets 0x1, and
 * invalidateAll sets 0x4. executeBindings takes and clears the mask under the object lock, rereads
 * the whole chain when any bit is set, and attaches the row listeners only when 0x4 is set.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualalin.gpacalculator.R;
import com.qualalin.gpacalculator.base.BindingAdapter;
import com.qualalin.gpacalculator.db.entities.SemesterEntity;
import com.qualalin.gpacalculator.model.SemesterItem;
import com.qualalin.gpacalculator.ui.semester.semesterList.SemesterListItemViewModel;

public class ItemSemesterListBindingImpl extends ItemSemesterListBinding implements com.qualalin.gpacalculator.generated.callback.OnClickListener.Listener, com.qualalin.gpacalculator.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The one id-mapped view is R.id.table, which goes to slot 8, so mapBindings puts the
        // TableLayout in bindings[8]; the constructor's array size of 9 covers slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.table, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor runs
     * invalidateAll, which narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final TextView mboundView7;

    /**
     * Both callbacks are built once in the constructor and attached to the root view by the first
     * executeBindings that sees bit 0x4.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSemesterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    private ItemSemesterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super sizes the observed-field slots; only slot 0 is used, for
        // viewModel.item in executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[2], (TextView) bindings[1]
                , (android.widget.TableLayout) bindings[8], (TextView) bindings[6]
        );
        // Every view taken from a tagged slot has its tag reset to null here; the TableLayout from
        // slot 8 is not touched.
        this.currentVerTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.semesterName.setTag(null);
        this.tvVolume.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.qualalin.gpacalculator.generated.callback.OnLongClickListener(this, 2);
        mCallback1 = new com.qualalin.gpacalculator.generated.callback.OnClickListener(this, 1);
        // Must run after both callbacks are assigned, because the pass it schedules attaches them
        // to mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped. Nothing is
            // lost, because executeBindings refreshes all data whenever any of the bits in 0x7 is
            // set, so 0x4 alone triggers a full pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false so the caller knows it was not handled.
        if (1 == variableId) {
            setViewModel((SemesterListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SemesterListItemViewModel ViewModel) {
        // The field is written before the dirty bit is set so the next pass reads the new model.
        // Listeners are not reattached, because the click handlers read this.viewModel at click
        // time.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItem((androidx.databinding.ObservableField<SemesterItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<SemesterItem> ViewModelItem, int fieldId) {
        // Only fieldId 0 marks the item dirty; notifications for other property ids return false
        // and trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during binding
            // sets a fresh bit and schedules another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SemesterListItemViewModel viewModel = this.viewModel;
        java.lang.Double viewModelItemSemesterGpa = null;
        java.lang.Double viewModelItemSemesterCurrentCGPA = null;
        java.lang.Double viewModelItemSemesterCurrentCredit = null;
        androidx.databinding.ObservableField<SemesterItem> viewModelItem = null;
        java.lang.Double viewModelItemSemesterTotalCGPA = null;
        SemesterItem viewModelItemGet = null;
        java.lang.Double viewModelItemSemesterSemesterCredit = null;
        SemesterEntity viewModelItemSemester = null;
        java.lang.Double viewModelItemSemesterTotalCredit = null;
        java.lang.String viewModelItemSemesterName = null;

        // For example, a lone setViewModel leaves 0x2; 0x2 & 0x7 is nonzero, so the whole item →
        // semester chain is reread.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.item
                viewModelItem = viewModel.getItem();
            }
            // Re-points observed slot 0 to the current item field, so an old view model's field no
            // longer marks this binding dirty; when viewModelItem is null the slot watches
            // nothing.
            updateRegistration(0, viewModelItem);


            if (viewModelItem != null) {
                // read viewModel.item.get()
                viewModelItemGet = viewModelItem.get();
            }


            if (viewModelItemGet != null) {
                // read viewModel.item.get().semester
                viewModelItemSemester = viewModelItemGet.getSemester();
            }


            // A null at any link of the chain leaves all seven values null, and those nulls are
            // still pushed to the views below.
            if (viewModelItemSemester != null) {
                // read viewModel.item.get().semester.gpa
                viewModelItemSemesterGpa = viewModelItemSemester.getGpa();
                // read viewModel.item.get().semester.currentCGPA
                viewModelItemSemesterCurrentCGPA = viewModelItemSemester.getCurrentCGPA();
                // read viewModel.item.get().semester.currentCredit
                viewModelItemSemesterCurrentCredit = viewModelItemSemester.getCurrentCredit();
                // read viewModel.item.get().semester.name
                viewModelItemSemesterName = viewModelItemSemester.getName();
                // read viewModel.item.get().semester.totalCGPA
                viewModelItemSemesterTotalCGPA = viewModelItemSemester.getTotalCGPA();
                // read viewModel.item.get().semester.semesterCredit
                viewModelItemSemesterSemesterCredit = viewModelItemSemester.getSemesterCredit();
                // read viewModel.item.get().semester.totalCredit
                viewModelItemSemesterTotalCredit = viewModelItemSemester.getTotalCredit();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The six Double values go through BindingAdapter.setNonStringToTextview; only the
            // name string uses the library TextViewBindingAdapter.setText.
            BindingAdapter.setNonStringToTextview(this.currentVerTxt, viewModelItemSemesterCurrentCredit);
            BindingAdapter.setNonStringToTextview(this.mboundView3, viewModelItemSemesterSemesterCredit);
            BindingAdapter.setNonStringToTextview(this.mboundView4, viewModelItemSemesterTotalCredit);
            BindingAdapter.setNonStringToTextview(this.mboundView5, viewModelItemSemesterCurrentCGPA);
            BindingAdapter.setNonStringToTextview(this.mboundView7, viewModelItemSemesterTotalCGPA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.semesterName, viewModelItemSemesterName);
            BindingAdapter.setNonStringToTextview(this.tvVolume, viewModelItemSemesterGpa);
        }
        // Listeners are attached only on a full invalidate (bit 0x4), which in practice is the
        // first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
    }

    /**
     * sourceId is ignored because only the long-click callback built with id 2 calls this method.
     * With no view model it returns false, so the long click is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // viewModel
        SemesterListItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.onLongClick
        boolean viewModelOnLongClickResult = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNull1 = viewModelJavaLangObjectNull;
        if (viewModelJavaLangObjectNull1) {


            viewModelOnLongClickResult = viewModel.onLongClick();
        }
        return viewModelOnLongClickResult;
    }
    /**
     * Reached from the callback built with id 1; with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SemesterListItemViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
