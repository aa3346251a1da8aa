/*
 * Abstract binding for a checkout screen that holds the item list, toolbar and empty-state text.
 * It declares setters for a toolbar model and a loading presenter, which a subclass must
 * implement.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutToolbarModel;

public abstract class CheckoutBinding2 extends ViewDataBinding {

    protected CheckoutToolbarModel mCheckoutModel;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.appcompat.widget.Toolbar actionBar;
    public final android.widget.TextView emptyText;

    /**
     * A subclass must pass the list, toolbar and empty text in this order, and each view is stored
     * once in a final field.
     */
    protected CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.appcompat.widget.Toolbar actionBar
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.actionBar = actionBar;
        this.emptyText = emptyText;
    }
    public abstract void setCheckoutModel(CheckoutToolbarModel CheckoutModel);
    protected LoadingViewModel mPresenter;
    public abstract void setPresenter(LoadingViewModel Presenter);
}
