package com.talbeza.orlandoresort.controller.userinterface.detail.models;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.ItemAdapter;

import java.util.List;

/**
 * A detail page's list of rows.
 */
public class DetailListModel extends BaseObservable {

    private final ItemAdapter adapter;

    public DetailListModel(ItemAdapter.Listener listener) {
        adapter = new ItemAdapter(listener);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setItems(List<?> items) {
        adapter.replaceItems(items.toArray());
        notifyPropertyChanged(13);
    }
}
