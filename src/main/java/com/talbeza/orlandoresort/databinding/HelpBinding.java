/*
 * Binding for a help screen that exposes its RecyclerView and a bindable HelpViewModel. The views
 * come from a concrete subclass, and no setter is declared here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.help.HelpViewModel;

public abstract class HelpBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Bindable
    protected HelpViewModel mViewModel;

    /**
     * Keeps the recycler view handed over by the subclass.
     */
    protected HelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
