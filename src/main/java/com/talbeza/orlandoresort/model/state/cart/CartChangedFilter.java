/*
 * Ties the filter and the intent factory to one shared action string, so the cart-change
 * broadcasts that are sent match the receivers registered with this filter.
 */
package com.talbeza.orlandoresort.model.state.cart;

import android.content.Intent;
import android.content.IntentFilter;

public class CartChangedFilter extends IntentFilter {

    private static String cartChangedAction = "ACTION_CART_CHANGED";

    public CartChangedFilter() {
        super(cartChangedAction);
    }

    public static Intent createCartChangedIntent() {
        return new Intent(cartChangedAction);
    }

}
