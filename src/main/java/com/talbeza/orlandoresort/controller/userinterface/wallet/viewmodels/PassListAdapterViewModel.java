/*
 * Wraps an ItemAdapter built with a WalletTravelPartyMemberCallback so that a RecyclerView can
 * bind it. Items are added one at a time or cleared all at once.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

public class PassListAdapterViewModel extends BaseObservable {

    private ItemAdapter adapter;
    private TridionConfig config;

    public PassListAdapterViewModel(TridionConfig config, WalletTravelPartyMemberCallback callback) {
        this.config = config;
        adapter = new ItemAdapter(callback);
    }

    /**
     * Delegates straight to the adapter. Pair it with clearItems to rebuild the list rather than
     * append to it.
     */
    public final void addItem(Object item) {
        adapter.addItem(item);
    }

    public final void clearItems() {
        adapter.clearItems();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
