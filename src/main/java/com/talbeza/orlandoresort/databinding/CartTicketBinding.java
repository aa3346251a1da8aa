/*
 * Holds the views of one park ticket row in the shopping cart, with separate counters, labels and
 * price texts for adults and children. It also has three bindable variables: the ticket item, the
 * cart view and a TridionConfig. This class declares no setter for any of the three, so a subclass
 * or code in this package writes them. The class itself only stores the views handed to its
 * constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.ParkTicketItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.TicketCounterView;

public abstract class CartTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerLine1;

    @NonNull
    public final TextView validityText;

    @NonNull
    public final TextView adultLabel;

    @NonNull
    public final TextView headerLine2;

    @NonNull
    public final TextView headerLine3;

    @NonNull
    public final TicketCounterView adultCounter;

    @NonNull
    public final TicketCounterView childCounter;

    @NonNull
    public final TextView savingsText;

    @NonNull
    public final TextView childLabel;

    @NonNull
    public final TextView adultSubLabel;

    @NonNull
    public final TextView childSubLabel;

    @NonNull
    public final TextView pricePerUnitSecondaryText;

    @NonNull
    public final TextView pricePerUnitPrimaryText;

    @Bindable
    protected ParkTicketItem mTicketItem;

    @Bindable
    protected ShoppingCartView mView;

    /**
     * Bound alongside the ticket item and the cart view; like them, it has no setter here.
     */
    @Bindable
    protected TridionConfig mTridionConfig;

    @NonNull
    public final TextView adultPriceText;

    @NonNull
    public final TextView childPriceText;

    /**
     * Fifteen views come in an order unlike the field order: the adult counter and price follow
     * headerLine1, and the child counter and price follow headerLine3. The per-unit texts come
     * last, primary before secondary. Thirteen are TextViews and two are TicketCounterViews, so
     * swapping any two of the same type compiles and binds each field to the other's view.
     */
    protected CartTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerLine1,
                                TicketCounterView adultCounter, TextView adultPriceText, TextView headerLine2,
                                TextView headerLine3, TicketCounterView childCounter, TextView childPriceText,
                                TextView validityText, TextView savingsText, TextView adultLabel, TextView childLabel,
                                TextView adultSubLabel, TextView childSubLabel, TextView pricePerUnitPrimaryText, TextView pricePerUnitSecondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLine1 = headerLine1;
        this.adultCounter = adultCounter;
        this.adultPriceText = adultPriceText;
        this.headerLine2 = headerLine2;
        this.headerLine3 = headerLine3;
        this.childCounter = childCounter;
        this.childPriceText = childPriceText;
        this.validityText = validityText;
        this.savingsText = savingsText;
        this.adultLabel = adultLabel;
        this.childLabel = childLabel;
        this.adultSubLabel = adultSubLabel;
        this.childSubLabel = childSubLabel;
        this.pricePerUnitPrimaryText = pricePerUnitPrimaryText;
        this.pricePerUnitSecondaryText = pricePerUnitSecondaryText;
    }
}
