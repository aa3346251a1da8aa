/*
 * Holds the single status TextView of an order status layout, which is bound to an
 * OrderPaymentInfoModel that a subclass stores in statusModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderPaymentInfoModel;

public abstract class FoodOrderStatusBinding3 extends ViewDataBinding {

    public final TextView statusText;

    protected OrderPaymentInfoModel statusModel;

    protected FoodOrderStatusBinding3(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.statusText = textView;
    }

}
