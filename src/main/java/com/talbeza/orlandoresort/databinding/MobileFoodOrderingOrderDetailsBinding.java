/*
 * Inflates the mobile food ordering order details fragment layout into a binding with no view
 * fields. It has two variables, an OrderStatusListener for callbacks and an OrderItemsHolder for
 * the order data, and each is assigned through its own abstract setter. The one-argument inflate
 * passes the default binding component to the deprecated two-argument one, which calls
 * ViewDataBinding.inflateInternal.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderItemsHolder;

public abstract class MobileFoodOrderingOrderDetailsBinding extends ViewDataBinding {

    @Bindable
    protected OrderStatusListener mOrderStatusCallbacks;
    @Bindable
    protected OrderItemsHolder mOrderStatusModel;

    protected MobileFoodOrderingOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOrderStatusCallbacks(@Nullable OrderStatusListener orderStatusCallbacks);

    public abstract void setOrderStatusModel(@Nullable OrderItemsHolder orderStatusModel);

    public static MobileFoodOrderingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobileFoodOrderingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means the root is neither attached nor given
        // layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_food_ordering_order_details, null, false, component);
    }
}
