package com.qualalin.gpacalculator.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualalin.gpacalculator.ui.semester.semesterList.SemesterListItemViewModel;

/**
 * Base for a semester row binding. It exposes the current credit, the name, the table of figures
 * and the GPA as non-null fields, and it holds the row's view model.
 */
public abstract class ItemSemesterListBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentVerTxt;
    @NonNull
    public final TextView semesterName;
    @NonNull
    public final TableLayout table;
    @NonNull
    public final TextView tvVolume;
    /**
     * Set only through the subclass's setViewModel, and it stays null until then.
     */
    @Bindable
    protected SemesterListItemViewModel viewModel;

    protected ItemSemesterListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView currentVerTxt
        , TextView semesterName
        , TableLayout table
        , TextView tvVolume
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentVerTxt = currentVerTxt;
        this.semesterName = semesterName;
        this.table = table;
        this.tvVolume = tvVolume;
    }
    public abstract void setViewModel(@Nullable SemesterListItemViewModel viewModel);
    @Nullable
    public SemesterListItemViewModel getViewModel() {
        return viewModel;
    }
}
