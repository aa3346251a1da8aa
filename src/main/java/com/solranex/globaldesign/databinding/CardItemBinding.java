/*
 * Declares the base binding for a product card layout, holding the card observable variable and
 * the title text view that subclasses pass in through the constructor.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    // variables
    protected com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable cardItem;

    // views
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
