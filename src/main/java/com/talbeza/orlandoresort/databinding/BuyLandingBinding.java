/*
 * Abstract binding for the buy landing fragment layout that exposes its item list and a slot for a
 * shopping view model. It also provides static helpers that inflate the layout and return it cast
 * to this type.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.BuyLandingViewModel;

public abstract class BuyLandingBinding extends ViewDataBinding {

    protected BuyLandingViewModel mShoppingModel;
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected BuyLandingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

    /**
     * Passes the default binding component from DataBindingUtil, so callers without a component of
     * their own can use this overload.
     */
    public static BuyLandingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BuyLandingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only when the binding created for fragment_buy_landing is an instance of
        // this type.
        return (BuyLandingBinding) inflateInternal(inflater, R.layout.fragment_buy_landing, root, attachToRoot, bindingComponent);
    }

    public abstract void setShoppingModel(BuyLandingViewModel ShoppingModel);
}
