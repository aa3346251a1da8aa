/*
 * Holds one stored payment method for its wallet list item: id, title, masked and full numbers,
 * expiry, nickname, type and several flags. Every field is fixed at construction except cardNumber
 * and busy. Only setBusy raises a change notification. The PIN label comes from the shared config
 * and depends on whether the method has a PIN.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;

/**
 * PaymentMethodViewModel.
 */
public class PaymentMethodViewModel extends BaseBindingItem {

    private String title;
    private int count;
    private boolean selectable;
    private String cardNumber;
    private boolean hasPin;
    private String expiration;
    private String nickname;
    private String displayNumber;
    private boolean defaultPayment;
    private boolean expired;
    private String type;
    private boolean removable;
    private int id;
    private boolean busy;
    /**
     * Read each time an instance is created, including the empty instance that WalletViewModel3
     * makes.
     */
    private TridionConfig config = CartInventoryErrors.getTridionConfig();

    /**
     * Leaves the strings null, the flags false and the id 0. WalletViewModel3 uses an instance
     * like this as its starting value.
     */
    public PaymentMethodViewModel() {

    }

    public PaymentMethodViewModel(int id, String title, int count, boolean selectable, String cardNumber, Boolean hasPin, String expiration, String nickname, String displayNumber, boolean defaultPayment, boolean expired, boolean removable, String type) {
        this.id = id;
        this.title = title;
        this.count = count;
        this.selectable = selectable;
        this.cardNumber = cardNumber;
        // hasPin is a boxed Boolean that is unboxed here, so passing null throws a
        // NullPointerException.
        this.hasPin = hasPin;
        this.expiration = expiration;
        this.nickname = nickname;
        this.displayNumber = displayNumber;
        this.defaultPayment = defaultPayment;
        this.expired = expired;
        this.removable = removable;
        this.type = type;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Raises no change notification, so a bound view picks up the new number only when it rebinds.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * The only setter that notifies, so views bound to busy update as soon as it changes.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(1386);
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_payment_method;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    /**
     * Chooses the change-PIN text when a PIN exists, otherwise the add-PIN text, with both read
     * from the shared config.
     */
    public String getPinLabel() {
        if (hasPin()) {
            return config.getWalletEntitlementPaymentChangePin();
        } else {
            return config.getWalletEntitlementPaymentAddPin();
        }
    }

    public int getPaymentId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * isPrimary and isPreferred both return defaultPayment.
     */
    public boolean isPrimary() {
        return defaultPayment;
    }

    public boolean hasPin() {
        return hasPin;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isPreferred() {
        return defaultPayment;
    }

    public boolean isRemovable() {
        return removable;
    }

}
