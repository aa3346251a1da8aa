/*
 * Observable state shared by wallet screens: two item adapters for the card and action lists,
 * flags for swipe, refresh, error and empty states, and two card items for a header and a failure
 * row. Each setter stores its value and then calls notifyPropertyChanged with a fixed binding id,
 * so views bound to that property update.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;

public class WalletViewModelBase extends BaseObservable {

    private ItemAdapter adapter;
    private ItemAdapter secondaryAdapter;
    private WalletFailureCardItem itemBinding;
    private WalletLoadingCardItem headerBinding;
    private boolean swipeEnabled;
    private boolean errorVisible;
    private boolean refreshing;
    private boolean emptyVisible;
    private boolean empty;

    protected WalletViewModelBase(ItemAdapter.Listener cardListener, ItemAdapter.Listener actionListener) {
        super();
        // Card clicks go to cardListener through the main adapter, and action clicks go to
        // actionListener through the secondary one.
        adapter = new ItemAdapter(cardListener);
        secondaryAdapter = new ItemAdapter(actionListener);
        // A loading card is set as the header from the start; itemBinding stays null until
        // setItemBinding is called.
        setHeaderBinding(headerBinding = new WalletLoadingCardItem(161));
    }

    public WalletFailureCardItem getItemBinding() {
        return itemBinding;
    }

    public WalletLoadingCardItem getHeaderBinding() {
        return headerBinding;
    }

    public void setHeaderBinding(WalletLoadingCardItem headerBinding) {
        this.headerBinding = headerBinding;
        notifyPropertyChanged(1372);
    }

    public void setItemBinding(WalletFailureCardItem item) {
        itemBinding = item;
        notifyPropertyChanged(1370);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyPropertyChanged(1098);
    }

    public boolean isErrorVisible() {
        return errorVisible;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
        notifyPropertyChanged(397);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(238);
    }

    public boolean isEmptyVisible() {
        return emptyVisible;
    }

    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        notifyPropertyChanged(392);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(931);
    }

    public void setItems(List<EntitlementViewModel> cardItems) {
        // Adds to what the adapter already holds rather than replacing it, so call refreshAdapter
        // first to swap the list. cardItems must not be null.
        adapter.addItems(cardItems.toArray());
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void refreshAdapter() {
        // Only the main adapter is cleared; the secondary adapter keeps its items.
        adapter.clearItems();
    }

    public ItemAdapter getSecondaryAdapter() {
        return secondaryAdapter;
    }
}
