/*
 * Holds the views of the exam screen that code reaches directly, fixed once in the constructor,
 * and the exam view model the layout binds. The concrete subclass stores the model through
 * setViewModel, and getViewModel reads it back.
 */
package com.qualalin.gpacalculator.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.ui.exam.ExamActivityViewModel;
import com.qualalin.gpacalculator.utils.ui.KmRecyclerView;

/**
 * Base for the exam screen binding. It exposes the app bar, the empty-state layout, the exam list
 * and the toolbar as non-null fields, and it holds the view model variable.
 */
public abstract class ActivityExamBinding extends ViewDataBinding {
    /**
     * All four view fields are final and set only by the constructor, so each one keeps pointing
     * at the same view for the binding's whole life.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final KmRecyclerView rvExamList;
    @NonNull
    public final Toolbar toolBar;
    @Bindable
    protected ExamActivityViewModel viewModel;

    protected ActivityExamBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , RelativeLayout emptyLayout
        , KmRecyclerView rvExamList
        , Toolbar toolBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.emptyLayout = emptyLayout;
        this.rvExamList = rvExamList;
        this.toolBar = toolBar;
    }
    public abstract void setViewModel(@Nullable ExamActivityViewModel viewModel);
    @Nullable
    public ExamActivityViewModel getViewModel() {
        // Returns the stored field as it stands: null when no model has been set or null was
        // passed.
        return viewModel;
    }
}
