/*
 * Abstract binding base for an add-on wizard layout that keeps two frames, a progress bar and a
 * tab bar as final public fields, plus a protected view-model field. A concrete subclass supplies
 * the views and implements setViewModel, which is the only shown way to fill mViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AddOnWizardBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameEdit;
    public final android.widget.FrameLayout frameClear;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RelativeLayout tabBar;
    // variables
    protected com.talbeza.orlandoresort.controller.userinterface.addons.wizard.AddOnWizardViewModel mViewModel;
    // setters
    public abstract void setViewModel(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.AddOnWizardViewModel viewModel);

    /**
     * Passes the component, root and observed-field count to ViewDataBinding and stores the views
     * as given, so they stay fixed for the life of the binding.
     */
    protected AddOnWizardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameEdit
        , android.widget.FrameLayout frameClear
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout tabBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameEdit = frameEdit;
        this.frameClear = frameClear;
        this.progressBar = progressBar;
        this.tabBar = tabBar;
    }
}
