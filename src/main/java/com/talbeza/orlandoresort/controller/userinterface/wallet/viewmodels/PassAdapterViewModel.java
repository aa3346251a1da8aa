/*
 * Wraps an ItemAdapter built with a WalletNavigationCallback so that a RecyclerView can bind it.
 * Items are added one at a time or cleared all at once.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletNavigationCallback;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

public class PassAdapterViewModel extends BaseObservable {

    private ItemAdapter adapter;
    private TridionConfig config;

    public PassAdapterViewModel(TridionConfig config, WalletNavigationCallback callback) {
        this.config = config;
        adapter = new ItemAdapter(callback);
    }

    public final void addItem(Object item) {
        adapter.addItem(item);
    }

    /**
     * Delegates to the adapter, so a refill is clearItems followed by addItem calls.
     */
    public final void clearItems() {
        adapter.clearItems();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
