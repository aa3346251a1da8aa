/*
 * Binding for a shopping list commerce group logo item that keeps no view fields, only a bindable
 * ShoppingListCommerceGroupLogoItemViewModel for a subclass to use.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupLogoItemViewModel;

public abstract class ShoppingListCommerceGroupLogoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ShoppingListCommerceGroupLogoItemViewModel mViewModel;

    /**
     * Forwards unchanged to ViewDataBinding.
     */
    protected ShoppingListCommerceGroupLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
