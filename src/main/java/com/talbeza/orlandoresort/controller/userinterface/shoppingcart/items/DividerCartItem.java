/*
 * Row with no data of its own; it only supplies the divider layout placed between cart rows.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.hollywoodresort.R;

public class DividerCartItem extends ShoppingCartItem {

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_divider;
    }
}
