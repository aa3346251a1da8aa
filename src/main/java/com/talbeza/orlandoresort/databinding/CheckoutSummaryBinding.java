/*
 * Abstract binding base that holds only the checkout order-total model for a subclass to bind,
 * with no view fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.OrderTotalModel;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {

    protected OrderTotalModel mCheckoutModel;

    protected CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
