/*
 * Bindable footer row that holds the subtotal, tax, total and delivery fee as ready-made strings,
 * rendered with the cart footer layout; each setter notifies observers.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class CartFooterModel extends BaseBindingItem {

    /**
     * Values are stored exactly as given, with no currency formatting here, unlike
     * CartTotalsModel, which formats BigDecimal amounts itself.
     */
    private String subtotal;
    private String tax;
    private String total;
    private String deliveryFee;

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
        notifyPropertyChanged(192);
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
        notifyPropertyChanged(213);
    }

    public void setTax(String tax) {
        this.tax = tax;
        notifyPropertyChanged(441);
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(443);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_cart_footer;
    }

}
