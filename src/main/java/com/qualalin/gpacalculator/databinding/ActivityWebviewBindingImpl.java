/*
 * Keeps the web view screen in step with a WebviewActivityViewModel. setViewModel and changes to
 * its observable webViewItem set dirty bits, and executeBindings reads the item's title and URL
 * and pushes them to the toolbar and the WebView. The bits live in mDirtyFlags under the object's
 * lock. Any bit, whether from invalidateAll, a new view model or an item change, leads to the same
 * full read and write, because every branch uses the mask 0x7.
 */
package com.qualalin.gpacalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the app bar is found by id here; the toolbar and WebView take slots 1 and 2 because
        // expressions write to them.
        sViewsWithIds.put(R.id.appBarLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the toolbar at 1, the WebView at 2 and the app bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, webViewItem, can be registered, using slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar and WebView are bound views, so their lookup tags are cleared too, through
        // the superclass fields.
        this.toolBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.qualalin.gpacalculator.ui.webview.WebviewActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualalin.gpacalculator.ui.webview.WebviewActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model; notifyPropertyChanged(1) informs property
            // listeners and requestRebind schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWebViewItem((androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.WebviewItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWebViewItem(androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.WebviewItem> ViewModelWebViewItem, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-value change of webViewItem sets 0x1, and returning true makes the
                    // base class request a rebind; other property ids are ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWebViewItemUrl = null;
        java.lang.String viewModelWebViewItemTitle = null;
        androidx.databinding.ObservableField<com.qualalin.gpacalculator.model.WebviewItem> viewModelWebViewItem = null;
        com.qualalin.gpacalculator.ui.webview.WebviewActivityViewModel viewModel = this.viewModel;
        com.qualalin.gpacalculator.model.WebviewItem viewModelWebViewItemGet = null;

        // 0x7 is 0x4 | 0x2 | 0x1, so any bit enters the read phase. For example, flags 0x1 from an
        // item change give 0x1 & 0x7 = 1, and both title and URL are re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.webViewItem
                    viewModelWebViewItem = viewModel.getWebViewItem();
                }
                // Keeps listener slot 0 on the current field and releases it when there is no view
                // model.
                updateRegistration(0, viewModelWebViewItem);

                if (viewModelWebViewItem != null) {
                    // read viewModel.webViewItem.get()
                    viewModelWebViewItemGet = viewModelWebViewItem.get();
                }


                // Title and URL stay null when the view model, the field or the item is null, and
                // those nulls are still written out below.
                if (viewModelWebViewItemGet != null) {
                    // read viewModel.webViewItem.get().title
                    viewModelWebViewItemTitle = viewModelWebViewItemGet.getTitle();
                    // read viewModel.webViewItem.get().url
                    viewModelWebViewItemUrl = viewModelWebViewItemGet.getUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both writes share one mask, so a change to the title alone also re-sends the URL to
            // setUrlToWebview.
            this.toolBar.setTitle(viewModelWebViewItemTitle);
            // Hands the WebView and the URL to the app's own binding adapter, while the title goes
            // straight to the Toolbar.
            com.qualalin.gpacalculator.base.BindingAdapter.setUrlToWebview(this.webView, viewModelWebViewItemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.webViewItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
