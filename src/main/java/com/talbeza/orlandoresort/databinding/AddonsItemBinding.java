/*
 * Abstract binding for an add-on item layout that exposes its submit button and holds an item view
 * model and a callbacks object. It declares no setters, so a subclass must fill the two protected
 * fields itself.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnItemViewModel;

public abstract class AddonsItemBinding extends ViewDataBinding {

    protected AddOnItemViewModel mItemsHandler;
    protected AddOnsCallbacks mAddonsModel;
    public final android.widget.Button submitButton;

    protected AddonsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
}
