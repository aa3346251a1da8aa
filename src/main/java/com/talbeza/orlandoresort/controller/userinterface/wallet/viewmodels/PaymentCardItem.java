package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.solranex.core.binding.BaseBindingItem;

/**
 * A payment card of the guest's wallet as one card row shows it (the pay-by-QR screen, card
 * authorization, the one-step checkout, card choice): the card's brand and last four digits, its
 * brand logo, a footer line (such as "Primary") and whether the row is the selected one, which is
 * also what makes the row clickable.
 */
public class PaymentCardItem extends BaseBindingItem {

    private final PaymentCard paymentCard;
    private final String footer;
    private final boolean selected;

    public PaymentCardItem(PaymentCard paymentCard, String footer, boolean selected) {
        this.paymentCard = paymentCard;
        this.footer = footer;
        this.selected = selected;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    /** The card's brand as the wallet names it, for example "VISA". */
    public String getTitle() {
        return paymentCard.getCardType();
    }

    /** The last four digits; the row masks the rest. */
    public String getCardNumber() {
        return paymentCard.getLastFour();
    }

    /**
     * The brand's logo, matched on the upper-cased brand as the folio overview matches it, first
     * match first; an unknown brand gets the generic card.
     */
    public int getIconResId() {
        String type = paymentCard.getCardType() == null ? "" : paymentCard.getCardType().toUpperCase();
        if (type.contains("VISA")) {
            return R.drawable.cc_visa;
        } else if (type.contains("MASTERCARD")) {
            return R.drawable.cc_mastercard;
        } else if (type.contains("EXPRESS")) {
            return R.drawable.cc_amex;
        } else if (type.contains("DISCOVER")) {
            return R.drawable.cc_discover;
        } else if (type.contains("CLUB")) {
            return R.drawable.cc_dinersclub;
        } else if (type.contains("JAPANESE")) {
            return R.drawable.cc_jcb;
        }
        return R.drawable.ic_credit_card;
    }

    /** What a screen reader says for the row: brand and last four digits, then the footer. */
    public String getContentDescription() {
        StringBuilder description = new StringBuilder();
        if (getTitle() != null) {
            description.append(getTitle()).append(' ');
        }
        description.append(getCardNumber());
        if (isFooterVisible()) {
            description.append(", ").append(footer);
        }
        return description.toString();
    }

    public String getFooter() {
        return footer;
    }

    public boolean isFooterVisible() {
        return footer != null && !footer.isEmpty();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet_folio_credit_card;
    }
}
