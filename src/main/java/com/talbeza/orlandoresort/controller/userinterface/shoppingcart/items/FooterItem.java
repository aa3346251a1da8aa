/*
 * Holds a single visibility flag for the footer row of the shopping cart and draws it with the
 * footer layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.hollywoodresort.R;

public class FooterItem extends ShoppingCartItem {

    private boolean visible;

    public FooterItem(boolean visible) {
        this.setVisible(visible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_footer_view;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
