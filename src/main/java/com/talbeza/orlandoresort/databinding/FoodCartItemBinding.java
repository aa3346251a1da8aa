/*
 * Exposes the name, price and quantity TextViews and a counter view of a food cart row, and keeps
 * the cart item model and the listener used by the layout's bindings.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartItemListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartItemModel;
import com.talbeza.orlandoresort.view.TicketCounterView;

public abstract class FoodCartItemBinding extends ViewDataBinding {

    public final TicketCounterView counterView;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView quantityText;

    protected CartItemModel cartModel;
    protected CartItemListener cartListener;

    /**
     * Text views arrive in name, price, quantity order and the counter view comes last, which
     * differs from the field order above, so a subclass must pass them in this order.
     */
    protected FoodCartItemBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TicketCounterView ticketCounterView) {
        super(obj, view, i);
        this.nameText = textView;
        this.priceText = textView2;
        this.quantityText = textView3;
        this.counterView = ticketCounterView;
    }

}
