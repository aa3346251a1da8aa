/*
 * Drives the main wallet screen. It owns the ItemAdapter for the slot cards, together with a
 * loading card, a failure card and the current payment method. Flags for mode, refreshing, empty,
 * offline and initial load each raise their own change notification when set. The initial-load
 * flag is cleared only through AppConfig.runWhenReady, and it in turn controls when the payment
 * method tile becomes visible.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import java.util.List;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * Wallet View Model.
 */
public class WalletViewModel3 extends BaseObservable {

    private ItemAdapter adapter;
    private WalletFailureCardItem filterBinding;
    private int mode;
    private PaymentMethodViewModel paymentMethod;
    private WalletLoadingCardItem debounceBinding;
    private boolean refreshing;
    private UniversalPayViewModel callback;

    /**
     * The screen starts in the initial-load state, not empty and online.
     */
    private boolean initialLoad = true;
    private boolean empty = false;
    private boolean offline = false;

    /**
     * The loading card is built once here with 250, and paymentMethod starts as an empty instance,
     * so getPaymentMethod returns non-null until setPaymentMethod replaces it.
     */
    public WalletViewModel3(WalletSlotCallback callback, UniversalPayViewModel internalUIController) {
        adapter = new ItemAdapter(callback);
        debounceBinding = new WalletLoadingCardItem(250);
        paymentMethod = new PaymentMethodViewModel();
        this.callback = internalUIController;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyPropertyChanged(553);
    }

    /**
     * initialLoad is cleared inside the Refreshable passed to AppConfig.runWhenReady, so it stays
     * true until that callback runs. isPaymentMethodVisible depends on this flag.
     */
    public void dismissInitialLoad(boolean offline) {
        AppConfig.runWhenReady(new Refreshable() {
            @Override
            public void refresh() {
                initialLoad = false;
                notifyPropertyChanged(811);
            }
        });
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
        notifyPropertyChanged(1323);
    }

    public void setFilterBinding(WalletFailureCardItem filterBinding) {
        this.filterBinding = filterBinding;
        notifyPropertyChanged(1370);
    }

    public void setPaymentMethod(PaymentMethodViewModel paymentMethod) {
        this.paymentMethod = paymentMethod;
        notifyPropertyChanged(1373);
    }

    /**
     * Goes through setMode, so compact gives mode 4, any other call gives mode 1, and both raise
     * the mode notification.
     */
    public void setCompactMode(boolean compact) {
        setMode(compact ? 4 : 1);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Appends to whatever the adapter already holds. Call clearItems first to replace the list.
     */
    public void setItems(List<EntitlementViewModel> items) {
        adapter.addItems(items.toArray());
    }

    public final void addItem(Object item) {
        adapter.addItem(item);
    }

    public final void clearItems() {
        adapter.clearItems();
    }

    public int getMode() {
        return mode;
    }

    public UniversalPayViewModel getCallback() {
        return callback;
    }

    public WalletFailureCardItem getFilterBinding() {
        return filterBinding;
    }

    public WalletLoadingCardItem getDebounceBinding() {
        return debounceBinding;
    }

    public PaymentMethodViewModel getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isInitialLoad() {
        return initialLoad;
    }

    /**
     * The payment method tile shows once the initial load has been dismissed.
     */
    public boolean isPaymentMethodVisible() {
        return !initialLoad;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * Changing empty does not touch the adapter's items. It only raises its own notification.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(397);
    }

    /**
     * Only this setter changes refreshing, so isRefreshing reports the last value passed here,
     * which starts as false.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(931);
    }

}
