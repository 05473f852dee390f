/*
 * Keeps one lesson row in step with a LessonListItemViewModel in both directions. Values flow from
 * four observed fields into an EditText, two spinners and spFirstNote, and user actions flow back
 * through five small listener objects, each of which calls one view-model method. Changes only set
 * bits in mDirtyFlags. executeBindings takes the bits, re-reads all four fields whenever any bit
 * is set, and then rewrites only the views whose mask matches. The listener objects are created
 * once per binding and pointed at the current view model each time it is replaced.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualalin.gpacalculator.R;

/**
 * Binds a lesson row: the name field, the credit, grade and earlier-grade spinners, and the
 * detail control that opens the lesson's exams. Every edit goes straight to the row's view model.
 */
public class ItemLessonListBindingImpl extends ItemLessonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, in slots 6 and 7 of the eight-slot bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views get no binding expression and are only exposed through the base class,
        // by the constructor's casts of bindings[6] and bindings[7].
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the name field: its text comes from the lesson, and its edits go back through
     * OnTextChangedImpl.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * The binding gives it no text, only the detail click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * This credit spinner is filled by setCreditSpinnerList and reports picks to onCreditSelected.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView3;
    /**
     * This grade spinner is filled from noteListPresent and reports picks to
     * onPresentNoteSelected.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView4;
    // variables
    private ItemLessonListBindingImpl.OnTextChangedImpl mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * These are cached listener objects. Each is created on the first bind that has a view model
     * and reused after that, with only its held view model swapped.
     */
    private ItemLessonListBindingImpl.OnItemSelectedImpl mViewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private ItemLessonListBindingImpl.OnItemSelectedImpl1 mViewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private ItemLessonListBindingImpl.OnItemSelectedImpl2 mViewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private ItemLessonListBindingImpl.OnClickListenerImpl mViewModelOnDetailClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills the eight slots from the inflated row before the private constructor casts
     * them.
     */
    public ItemLessonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLessonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: slot 0 is viewModel.item, 1 noteListPresent, 2 noteListFirst
        // and 3 creditList.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            );
        // Slot 0 is the row's root, the view getDataBinder checked for
        // "layout/item_lesson_list_0", and that tag is cleared on the next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatSpinner) bindings[4];
        this.mboundView4.setTag(null);
        // The base constructor has already assigned spFirstNote from bindings[5], so its tag is
        // cleared through that field.
        this.spFirstNote.setTag(null);
        setRootTag(root);
        // This schedules the first bind. Nothing is registered yet, so that pass is where the four
        // fields start to be watched.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone is enough: every block in executeBindings tests a mask that contains
                // it, the listeners included.
                mDirtyFlags = 0x20L;
        }
        // This only schedules the pass, and the views are written when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings consumes the bits, and again
            // after any field or variable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is BR.viewModel, the only variable. Another id returns false and leaves the binding
        // untouched, while a value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is in every mask below, so a new view model rewrites all views and, through
            // 0x30, points every listener at the new view model.
            mDirtyFlags |= 0x10L;
        }
        // Property 1 is viewModel, so observers of this binding hear of the change before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 stands for a change of all properties. Each slot sets its own flag.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                // Slot n sets bit n. For example, a creditList change arrives as slot 3 and sets
                // 1L << 3 = 0x8. Of the masks below, only 0x39 contains that bit, so only the
                // credit spinner is refreshed, and the listener block is skipped.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and zeroed under the lock. A change during this pass sets new
            // bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // One local copy means every read and every listener in this pass uses the same view
        // model.
        com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.LessonItem> viewModelItem = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.qualalin.gpacalculator.model.LetterNote>> viewModelNoteListPresent = null;
        androidx.databinding.ObservableField<java.util.ArrayList<com.qualalin.gpacalculator.model.LetterNote>> viewModelNoteListFirst = null;
        androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Double>> viewModelCreditList = null;
        com.qualalin.gpacalculator.model.LessonItem viewModelItemGet = null;
        com.qualalin.gpacalculator.db.entities.LessonEntity viewModelItemLesson = null;
        java.lang.String viewModelItemLessonName = null;
        java.lang.String viewModelItemLessonNote = null;
        java.lang.String viewModelItemLessonFirstNote = null;
        java.lang.Double viewModelItemLessonCredit = null;
        java.util.ArrayList<com.qualalin.gpacalculator.model.LetterNote> viewModelNoteListPresentGet = null;
        java.util.ArrayList<com.qualalin.gpacalculator.model.LetterNote> viewModelNoteListFirstGet = null;
        java.util.ArrayList<java.lang.Double> viewModelCreditListGet = null;
        ItemLessonListBindingImpl.OnTextChangedImpl viewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        ItemLessonListBindingImpl.OnItemSelectedImpl viewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        ItemLessonListBindingImpl.OnItemSelectedImpl1 viewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        ItemLessonListBindingImpl.OnItemSelectedImpl2 viewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        ItemLessonListBindingImpl.OnClickListenerImpl viewModelOnDetailClickAndroidViewViewOnClickListener = null;

        // Any bit at all leads to re-reading every field, and the masks further down decide which
        // views are written.
        if ((dirtyFlags & 0x3fL) != 0) {

                // With a null view model all four fields stay null, so every registration below is
                // dropped, the chained reads are skipped, and the adapters receive null lists and
                // values.
                if (viewModel != null) {
                    // read viewModel.item, viewModel.noteListPresent, viewModel.noteListFirst and
                    // viewModel.creditList
                    viewModelItem = viewModel.getItem();
                    viewModelNoteListPresent = viewModel.getNoteListPresent();
                    viewModelNoteListFirst = viewModel.getNoteListFirst();
                    viewModelCreditList = viewModel.getCreditList();
                }
                // A null field still drops the listener on any field observed before.
                updateRegistration(0, viewModelItem);
                // These slot numbers are the localFieldId values that onFieldChange turns into
                // bits.
                updateRegistration(1, viewModelNoteListPresent);
                updateRegistration(2, viewModelNoteListFirst);
                updateRegistration(3, viewModelCreditList);

                if (viewModelItem != null) {
                    // read viewModel.item.get()
                    viewModelItemGet = viewModelItem.get();
                }
                // Only the item field is observed, not the lesson inside it, so a change made on
                // the entity shows only after item is set again.
                if (viewModelItemGet != null) {
                    // read viewModel.item.get().lesson
                    viewModelItemLesson = viewModelItemGet.getLesson();
                }
                if (viewModelItemLesson != null) {
                    // read viewModel.item.get().lesson.name, .note, .firstNote and .credit
                    viewModelItemLessonName = viewModelItemLesson.getName();
                    viewModelItemLessonNote = viewModelItemLesson.getNote();
                    viewModelItemLessonFirstNote = viewModelItemLesson.getFirstNote();
                    // The credit stays a boxed Double here and is unboxed only when it is passed
                    // to the credit spinner.
                    viewModelItemLessonCredit = viewModelItemLesson.getCredit();
                }
                if (viewModelNoteListPresent != null) {
                    viewModelNoteListPresentGet = viewModelNoteListPresent.get();
                }
                if (viewModelNoteListFirst != null) {
                    viewModelNoteListFirstGet = viewModelNoteListFirst.get();
                }
                if (viewModelCreditList != null) {
                    viewModelCreditListGet = viewModelCreditList.get();
                }
                // Listeners are rebuilt only when the viewModel itself changed (bit 4) or on a full
                // invalidate (bit 5), and are re-pointed at the current viewModel.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // Each listener is created once. setValue then stores the current view model
                    // and, since that is non-null here, returns the same object for the view to
                    // use.
                    if (mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    viewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    if (mViewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) {
                        mViewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl();
                    }
                    viewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = mViewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected.setValue(viewModel);
                    if (mViewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) {
                        mViewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl1();
                    }
                    viewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = mViewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected.setValue(viewModel);
                    if (mViewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) {
                        mViewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new OnItemSelectedImpl2();
                    }
                    viewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = mViewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected.setValue(viewModel);
                    if (mViewModelOnDetailClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnDetailClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnDetailClickAndroidViewViewOnClickListener = mViewModelOnDetailClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Skipped by setText when the text is already the same, so typing is not disturbed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemLessonName);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // After unboxing, a null credit arrives as 0.0. The credit list is null when either
            // creditList or its value is null.
            com.qualalin.gpacalculator.base.BindingAdapter.setCreditSpinnerList(this.mboundView3, viewModelCreditListGet, androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemLessonCredit));
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Runs on changes to item or noteListPresent, and passes that list together with the
            // lesson's note.
            com.qualalin.gpacalculator.base.BindingAdapter.setSpinnerAdapterList(this.mboundView4, viewModelNoteListPresentGet, viewModelItemLessonNote);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // The same adapter serves spFirstNote with noteListFirst and the lesson's firstNote.
            // Bit 2 reaches only this block.
            com.qualalin.gpacalculator.base.BindingAdapter.setSpinnerAdapterList(this.spFirstNote, viewModelNoteListFirstGet, viewModelItemLessonFirstNote);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // On the first pass the values above are written before these listeners are attached,
            // so they do not reach the viewModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, viewModelNameOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
            // With a null view model the listener locals stay null, so null is passed for every
            // listener in this block.
            this.mboundView2.setOnClickListener(viewModelOnDetailClickAndroidViewViewOnClickListener);
            // The two null arguments leave the nothing-selected and attribute-change callbacks
            // unset, so each spinner reports only a picked item.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, viewModelOnCreditSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, null, null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView4, viewModelOnPresentNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, null, null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spFirstNote, viewModelOnLastNoteSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, null, null);
        }
    }
    // Listener stub implementations
    /**
     * Forwards name edits to nameOnTextChanged of the held viewModel.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener. Otherwise it returns
         * this same instance, which from now on calls the new view model.
         */
        public OnTextChangedImpl setValue(com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this runs: setValue is only called with a non-null view
         * model, and the object reaches a view only after that call.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){ value.nameOnTextChanged(s, start, before, count); }
    }
    /**
     * Forwards a picked credit to onCreditSelected of the held viewModel.
     */
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value;
        public OnItemSelectedImpl setValue(com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The spinner, the row view, the position and the row id are passed through unchanged.
         */
        @Override
        public void onItemSelected(android.widget.AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3) { value.onCreditSelected(arg0, arg1, arg2, arg3); }
    }
    /**
     * Forwards a picked grade to onPresentNoteSelected of the held viewModel.
     */
    public static class OnItemSelectedImpl1 implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value;
        public OnItemSelectedImpl1 setValue(com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the same way as OnItemSelectedImpl, but to a different view-model method.
         */
        @Override
        public void onItemSelected(android.widget.AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3) { value.onPresentNoteSelected(arg0, arg1, arg2, arg3); }
    }
    /**
     * Forwards a picked earlier grade, or the first attempt, to onLastNoteSelected of the held
     * viewModel.
     */
    public static class OnItemSelectedImpl2 implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value;
        public OnItemSelectedImpl2 setValue(com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView<?> arg0, android.view.View arg1, int arg2, long arg3) { value.onLastNoteSelected(arg0, arg1, arg2, arg3); }
    }
    /**
     * Forwards a click on the detail control to onDetailClick of the held viewModel.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value;
        public OnClickListenerImpl setValue(com.qualalin.gpacalculator.ui.lesson.lessonList.LessonListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The view passed on is the clicked detail control, mboundView2.
         */
        @Override
        public void onClick(android.view.View arg0) { value.onDetailClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel.noteListPresent
        flag 2 (0x4L): viewModel.noteListFirst
        flag 3 (0x8L): viewModel.creditList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
