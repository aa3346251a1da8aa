package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The primary card choice screen: the list of cards (one checked at a time), the status message
 * above it (tapping it retries after a failed load), the submit button with its label and enabled
 * state, the footer's visibility and the pull-to-refresh state.
 */
public class WalletViewModel2 extends BaseObservable {

    private final ItemAdapter adapter;
    private final List<CardItemViewModel> items = new ArrayList<>();
    private String headerText;
    private String statusText;
    private boolean cardsVisible;
    private boolean submitEnabled;
    private boolean footerVisible;
    private boolean contentEnabled = true;
    private boolean refreshing;

    public WalletViewModel2(WalletListCallback callback) {
        adapter = new ItemAdapter(callback);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void addItem(CardItemViewModel item) {
        items.add(item);
        adapter.addItem(item);
    }

    public void clearItems() {
        items.clear();
        adapter.clearItems();
    }

    /** Unchecks every card, before one is checked. */
    public void clearSelection() {
        for (CardItemViewModel item : items) {
            item.setChecked(false);
        }
    }

    /** The card of the first checked row, or null. */
    public PaymentCard getCheckedCard() {
        for (CardItemViewModel item : items) {
            if (item.isChecked()) {
                return item.getPaymentCard();
            }
        }
        return null;
    }

    public List<PaymentCard> getCards() {
        List<PaymentCard> cards = new ArrayList<>();
        for (CardItemViewModel item : items) {
            cards.add(item.getPaymentCard());
        }
        return cards;
    }

    public String getAddPaymentMethodCtaLabel() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        notifyPropertyChanged(139);
    }

    public String getSelectPaymentMethodMessage() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyPropertyChanged(562);
    }

    public boolean getShowSelectPaymentMethodMessage() {
        return contentEnabled;
    }

    public void setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
        notifyPropertyChanged(208);
    }

    public boolean isReloadNeeded() {
        return cardsVisible;
    }

    public void setCardsVisible(boolean cardsVisible) {
        this.cardsVisible = cardsVisible;
        notifyPropertyChanged(663);
    }

    public boolean isAddPaymentMethodCtaEnabled() {
        return submitEnabled;
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        notifyPropertyChanged(1329);
    }

    public boolean getShowContentView() {
        return footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        notifyPropertyChanged(274);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(931);
    }
}
