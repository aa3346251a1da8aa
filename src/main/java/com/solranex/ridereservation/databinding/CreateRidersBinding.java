/*
 * Abstract data-binding base for a screen with a toolbar and a RecyclerView of rider options. It
 * holds the bound view references and two bindable variables, a rider-options view model and a
 * toolbar model, and leaves their setters and the rebinding logic to a concrete subclass.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public abstract class CreateRidersBinding extends ViewDataBinding {

    protected CreateRiderOptionsViewModel mViewModel;

    protected ToolbarViewModel mToolbar;
    /**
     * Binding of the included toolbar layout, handed in by the subclass constructor.
     */
    public final ToolbarBinding toolbarBinding;

    public final RecyclerView recyclerView;

    protected CreateRidersBinding(Object obj, View view, int i, ToolbarBinding toolbarBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }

    public abstract void setToolbar(ToolbarViewModel toolbarViewModel);

    public abstract void setViewModel(CreateRiderOptionsViewModel createRiderOptionsViewModel);
}
