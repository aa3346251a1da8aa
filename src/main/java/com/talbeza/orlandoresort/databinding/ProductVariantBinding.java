/*
 * Abstract binding base exposing name and price text views and holding a variant item model and a
 * variants listener for a subclass to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.VariantItemModel;

public abstract class ProductVariantBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView priceText;

    protected VariantsListener mVariantHandler;

    protected VariantItemModel mVariantModel;

    /**
     * The two text views are passed in by the subclass and stored as given.
     */
    protected ProductVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
    }

}
