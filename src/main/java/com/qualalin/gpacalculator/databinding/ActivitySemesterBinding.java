/*
 * Declares the typed handle for the semester screen's layout. Public fields expose the app bar,
 * toolbar, semester list and empty-state container, and viewModel holds a
 * SemesterActivityViewModel for a subclass to bind. All static inflate and bind overloads end in
 * DataBindingUtil with the activity_semester layout. They fall back to the default binding
 * component when none is given and cast the resulting ViewDataBinding to this type.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.ui.semester.SemesterActivityViewModel;
import com.qualalin.gpacalculator.utils.ui.KmRecyclerView;

public abstract class ActivitySemesterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final KmRecyclerView rvSemester;
    @NonNull
    public final Toolbar toolBar;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it may be
     * null.
     */
    @Bindable
    protected SemesterActivityViewModel viewModel;

    /**
     * Stores views the subclass has already looked up. _localFieldCount goes to the base class as
     * the number of observable fields the subclass can register.
     */
    protected ActivitySemesterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , RelativeLayout emptyLayout
        , KmRecyclerView rvSemester
        , Toolbar toolBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.emptyLayout = emptyLayout;
        this.rvSemester = rvSemester;
        this.toolBar = toolBar;
    }
    public abstract void setViewModel(@Nullable com.qualalin.gpacalculator.ui.semester.SemesterActivityViewModel viewModel);
    @Nullable
    public com.qualalin.gpacalculator.ui.semester.SemesterActivityViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ActivitySemesterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySemesterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // attachToRoot decides whether the inflated layout is added to root. The cast assumes this
        // layout maps to this binding type.
        return (ActivitySemesterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.qualalin.gpacalculator.R.layout.activity_semester, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySemesterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySemesterBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates with no parent and no attachment, so no parent layout parameters are applied to
        // the root view.
        return (ActivitySemesterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.qualalin.gpacalculator.R.layout.activity_semester, null, false, component);
    }
    public static ActivitySemesterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySemesterBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Binds to a view tree already inflated from activity_semester instead of inflating a new
        // one.
        return (ActivitySemesterBinding)bind(component, view, com.qualalin.gpacalculator.R.layout.activity_semester);
    }
}
