/*
 * Declares the typed handle for the web view screen's layout. Public fields expose the app bar,
 * toolbar and WebView, and the @Bindable viewModel holds a WebviewActivityViewModel that a
 * subclass sets. Each inflate overload ends in DataBindingUtil with activity_webview, using the
 * default component when none is passed. The bind overloads attach to a view tree that is already
 * inflated.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.R;
import com.qualalin.gpacalculator.ui.webview.WebviewActivityViewModel;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * Written by the subclass's setViewModel, which also reports it as variable 1; it may be null.
     */
    @Bindable
    protected WebviewActivityViewModel viewModel;

    /**
     * _localFieldCount goes to the base class; the subclass passes 1 for its single observed
     * field.
     */
    protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , Toolbar toolBar
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolBar = toolBar;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable com.qualalin.gpacalculator.ui.webview.WebviewActivityViewModel viewModel);
    @Nullable
    public com.qualalin.gpacalculator.ui.webview.WebviewActivityViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds only if the inflated layout produces this binding class; root may be null
        // when attachToRoot is false.
        return (ActivityWebviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // No parent is given, so the root view is created without parent layout parameters.
        return (ActivityWebviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_webview, null, false, component);
    }
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Maps an existing activity_webview view tree instead of inflating a new one.
        return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
    }
}
