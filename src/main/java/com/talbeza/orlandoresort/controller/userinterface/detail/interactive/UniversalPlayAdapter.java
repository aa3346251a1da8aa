package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.ItemAdapter;

import java.util.List;

/**
 * View model of the interactive-experience list: the rows' adapter and a loading flag.
 */
public class UniversalPlayAdapter extends BaseObservable {

    private final ItemAdapter adapter;
    private boolean loading = true;

    public UniversalPlayAdapter(UniversalPlayItemListener listener) {
        adapter = new ItemAdapter(listener);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(513);
    }

    /**
     * Shows the given rows in place of the current ones and ends the loading state.
     */
    public void setItems(List<UniversalPlayItem> items) {
        adapter.replaceItems(items.toArray());
        setLoading(false);
    }
}
