/*
 * Holds the promo code entry row of the shopping cart. setPricing reads the first adjustment from
 * the cart pricing to decide the shown code and the applied and editable flags, and a TextWatcher
 * copies each edit of the text field into promoCode.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.Adjustment;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.Pricing;

public class PromoCodeItem extends ShoppingCartItem {

    private Pricing pricing;
    private String promoCode;
    private boolean promoApplied;
    private boolean promoEditable;

    /**
     * Each text change is stored through setPromoCode, so promoCode always holds the field's
     * current text and observers are notified on every keystroke.
     */
    public TextWatcher promoCodeWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setPromoCode(s.toString());
        }

        public void afterTextChanged(Editable s) {
        }
    };

    public PromoCodeItem(Pricing pricing) {
        this.setPricing(pricing);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_promo_code_view;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public boolean isPromoApplied() {
        return promoApplied;
    }

    public boolean isPromoEditable() {
        return promoEditable;
    }

    /**
     * When there is an adjustment, the code is taken from it and both flags become true, and the
     * method returns early. A null pricing or a missing adjustment clears the code and sets both
     * flags to false.
     */
    public void setPricing(Pricing pricing) {
        this.pricing = pricing;

        if (pricing != null) {
            Adjustment adjustment = pricing.getFirstAdjustment();

            if (adjustment != null) {
                this.setPromoCode(adjustment.getCode());
                this.setPromoApplied(true);
                this.setPromoEditable(true);
                return;
            }
        }

        this.setPromoCode(null);
        this.setPromoApplied(false);
        this.setPromoEditable(false);
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
        this.notifyPropertyChanged(896);
    }

    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
        this.notifyPropertyChanged(1149);
    }

    public void setPromoEditable(boolean promoEditable) {
        this.promoEditable = promoEditable;
        this.notifyPropertyChanged(1346);
    }

}
