/*
 * Renders a section heading in the shopping cart: an int section type chooses both the heading
 * text and its icon.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class HeaderItem extends ShoppingCartItem {

    private final int sectionType;
    /**
     * Captured once in the constructor, so getTitle reads labels from the same config object every
     * time it is called.
     */
    private final TridionConfig tridionConfig;

    public HeaderItem(int sectionType) {
        this.sectionType = sectionType;
        tridionConfig = CartInventoryErrors.getTridionConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_header_view;
    }

    // Section types: 0 tickets, 1 express pass, 2 extras, 3 delivery method
    public String getTitle() {
        // Any type outside 0 to 3 gets an empty title rather than an exception.
        switch (this.sectionType) {
            case 0:
                return tridionConfig.getTicketsLabel();
            case 1:
                return tridionConfig.getExpressPassLabel();
            case 2:
                return tridionConfig.getExtrasLabel();
            case 3:
                return tridionConfig.getDeliveryMethodLabel();
            default:
                return "";
        }
    }

    public int getIconResId() {
        // Type 0 and every unknown type share the tickets icon through the default branch, so an
        // unknown section shows the tickets icon next to an empty title.
        switch (this.sectionType) {
            case 1:
                return R.drawable.ic_detail_feature_express_pass;
            case 2:
                return R.drawable.icon_addon;
            case 3:
                return R.drawable.header_delivery_methods;
            default:
                return R.drawable.ic_tickets;
        }
    }
}
