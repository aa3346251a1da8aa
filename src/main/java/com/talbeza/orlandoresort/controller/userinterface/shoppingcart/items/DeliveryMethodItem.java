/*
 * Wraps one ShippingMethod and a selection flag as a bindable delivery-option row whose selection
 * ShoppingCartViewModel toggles.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;

public class DeliveryMethodItem extends ShoppingCartItem {

    private ShippingMethod deliveryMethod;
    private boolean selected;

    public DeliveryMethodItem(ShippingMethod method, boolean selected) {
        setDeliveryMethod(method);
        setSelected(selected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_delivery_method_item;
    }

    public ShippingMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(ShippingMethod deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
        notifyPropertyChanged(301);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

    /**
     * Reads getDeliveryMethodId, whereas ShoppingCartViewModel matches the selection against
     * getId.
     */
    public String getDeliveryMethodId() {
        return deliveryMethod.getDeliveryMethodId();
    }

    /**
     * A positive amount is shown as a formatted price; zero or a negative amount shows the free
     * label. Example: 0.00 shows the free label.
     */
    public String getPriceLabel() {
        return deliveryMethod.getAmount().doubleValue() > 0 ? CartInventoryErrors.getTridionConfig().getFormattedPrice(deliveryMethod.getAmount()) : CartInventoryErrors.getTridionConfig().getFreeLabel();
    }

    public String getDescription() {
        return deliveryMethod.getDescription();
    }
}
