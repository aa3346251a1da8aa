/*
 * Gives typed access to a step screen's back button, next button, progress bar and label, and
 * declares the three objects that layout binds against: a progress listener, a view-state handler
 * and a view model. The views are fixed once by the constructor. The bound objects can only be
 * supplied through the abstract setters, so any concrete subclass decides how they reach the
 * views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;

public abstract class AddOnProgressBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView label;
    /**
     * Bindable fields are protected so subclasses can read them while binding; outside callers
     * replace them only through the setters below.
     */
    @Bindable
    protected AddOnProgressListener progressHandler;
    @Bindable
    protected ObservableViewState mdvpHandler;
    @Bindable
    protected AddOnProgressViewModel viewModel;

    protected AddOnProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button backbutton
            , Button nextbutton
            , ProgressBar progressbar
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backbutton;
        this.nextButton = nextbutton;
        this.progressBar = progressbar;
        this.label = label;
    }

    public abstract void setProgressHandler(@Nullable AddOnProgressListener progressHandler);

    public abstract void setMdvpHandler(@Nullable ObservableViewState mdvpHandler);

    public abstract void setViewModel(@Nullable AddOnProgressViewModel viewModel);

}
