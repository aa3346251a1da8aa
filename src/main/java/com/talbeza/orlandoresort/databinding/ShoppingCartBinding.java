/*
 * Holds the shopping cart screen's item list, divider and tax, subtotal and total texts. A
 * PricingItem for the totals and a ShoppingCartView are its bound variables, and this class
 * declares no setter for either.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PricingItem;

public abstract class ShoppingCartBinding extends ViewDataBinding {

    @Bindable
    protected PricingItem mPricingTotal;
    @NonNull
    public final RecyclerView cartList;
    @Bindable
    protected ShoppingCartView mView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView totalText;

    /**
     * The list is passed last, though it is the first view field. Tax, subtotal and total are
     * three TextViews in that order, so swapping any two compiles and shows each amount in the
     * wrong view.
     */
    protected ShoppingCartBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, View divider,
                                  TextView taxText, TextView subtotalText, TextView totalText, RecyclerView cartList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartList = cartList;
        this.divider = divider;
        this.taxText = taxText;
        this.subtotalText = subtotalText;
        this.totalText = totalText;
    }

}
