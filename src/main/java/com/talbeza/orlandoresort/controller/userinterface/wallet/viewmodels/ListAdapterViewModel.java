/*
 * Wraps an ItemAdapter built with a WalletGuestCallback so that a RecyclerView can bind it, and
 * adds items to it one at a time.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletGuestCallback;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

/**
 * ListAdapterViewModel.
 */
public class ListAdapterViewModel extends BaseObservable {

    private ItemAdapter adapter;
    private TridionConfig config;

    public ListAdapterViewModel(TridionConfig config, WalletGuestCallback callback) {
        this.config = config;
        // The callback goes to the adapter, and the adapter is exposed only as a plain
        // RecyclerView.Adapter.
        adapter = new ItemAdapter(callback);
    }

    public final void addItem(Object item) {
        adapter.addItem(item);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

}
