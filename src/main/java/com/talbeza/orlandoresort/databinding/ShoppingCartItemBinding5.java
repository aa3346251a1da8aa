/*
 * Exposes the nine TextViews and TicketCounterView of a shopping cart line item, and keeps the
 * item model, the cart view and a TridionConfig as the binding's variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ExpressPassItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.TicketCounterView;

public abstract class ShoppingCartItemBinding5 extends ViewDataBinding {

    public final TicketCounterView counterView;
    public final TextView descriptionText;
    public final TextView discountText;
    public final TextView feeText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView skuText;
    public final TextView statusText;
    public final TextView taxText;
    public final TextView totalText;

    protected ExpressPassItem itemViewModel;
    protected ShoppingCartView cartView;
    protected TridionConfig tridionConfig;

    /**
     * Views arrive as name, description, SKU, counter, then price, total, discount, tax, fee,
     * status; the counter comes fourth here although it is first among the fields, and the nine
     * TextViews are told apart only by position.
     */
    protected ShoppingCartItemBinding5(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TicketCounterView ticketCounterView, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.nameText = textView;
        this.descriptionText = textView2;
        this.skuText = textView3;
        this.counterView = ticketCounterView;
        this.priceText = textView4;
        this.totalText = textView5;
        this.discountText = textView6;
        this.taxText = textView7;
        this.feeText = textView8;
        this.statusText = textView9;
    }

}
