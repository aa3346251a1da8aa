/*
 * Holds a help screen's RecyclerView and a protected ContactGuestServicesModel that the layout
 * binds. No setter for that model is declared here, so only subclass code can assign it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.help.ContactGuestServicesModel;

public abstract class HelpListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ContactGuestServicesModel helpHandler;

    protected HelpListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
