package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.solranex.core.binding.BaseBindingItem;

/**
 * A payment card as a choice in the primary card list: the card's name, masked number and brand
 * logo, a label (such as "Primary") shown on the current primary card, and whether the row's radio
 * button is checked. The current primary card starts checked.
 */
public class CardItemViewModel extends BaseBindingItem {

    private final PaymentCard paymentCard;
    private final PaymentCardItem cardItem;
    private final String label;
    private boolean checked;

    public CardItemViewModel(PaymentCard paymentCard, String label) {
        this.paymentCard = paymentCard;
        this.label = label;
        this.cardItem = new PaymentCardItem(paymentCard, isLabelVisible() ? label : null, false);
        this.checked = paymentCard.isPrimary();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_card_radio;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public String getCardId() {
        return paymentCard.getId();
    }

    public String getName() {
        return cardItem.getTitle();
    }

    public String getCardNumber() {
        return cardItem.getCardNumber();
    }

    public int getIconResId() {
        return cardItem.getIconResId();
    }

    public String getContentDescription() {
        return cardItem.getContentDescription();
    }

    public String getLabel() {
        return label;
    }

    public boolean isLabelVisible() {
        return paymentCard.isPrimary() && label != null && !label.isEmpty();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(190);
    }
}
