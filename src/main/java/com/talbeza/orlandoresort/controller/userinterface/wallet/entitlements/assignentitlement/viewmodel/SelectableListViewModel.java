/*
 * Wraps an item adapter that lists bindable items, plus three observable flags: checked,
 * refreshing and enabled. The private adapter subclass re-declares two adapter methods so this
 * class can call them. uncheckAll walks the adapter's items and clears the checked state of
 * SelectTravelPartyNameItem rows. notifyDataSetChanged then redraws the rows.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;

public class SelectableListViewModel extends BaseObservable {

    /**
     * Its overrides only call super; re-declaring them in this package lets the enclosing class
     * reach scrollToPositionIfValid, which is protected.
     */
    private static final class SelectionAdapter extends ItemAdapter {

        private SelectionAdapter(Listener listener, Object... args) {
            super(listener, args);
        }

        @Override
        protected void scrollToPositionIfValid(int pos) {
            super.scrollToPositionIfValid(pos);
        }

        @Override
        public List<Object> getItems() {
            return super.getItems();
        }
    }

    private SelectionAdapter adapter;
    private boolean checked;
    private boolean refreshing;
    private boolean enabled;

    public SelectableListViewModel(ItemAdapter.Listener listener) {
        // Starts with an empty argument array.
        this.adapter = new SelectionAdapter(listener, new Object[0]);
    }

    public void clear() {
        adapter.clearItems();
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void addItem(BaseBindingItem item) {
        adapter.addItem(item);
    }

    /**
     * Rows of any other type are skipped. This method does not redraw the list itself.
     */
    public void uncheckAll() {
        List<Object> items = adapter.getItems();
        for (Object item: items) {
            if (item instanceof SelectTravelPartyNameItem) {
                ((SelectTravelPartyNameItem) item).setChecked(false);
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void removeAt(int index) {
        adapter.scrollToPositionIfValid(index);
    }

    /**
     * Each flag setter stores its value and then notifies its own binding id.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(17);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(931);
    }

    /**
     * Redraws every row, e.g. after their selection was changed outside the list.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(334);
    }
}
