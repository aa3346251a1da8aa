/*
 * Adapts the data-binding item-selected callback to a shared handler and tags each call with the
 * id given at construction.
 */
package com.talbeza.orlandoresort.generated.callback;

public final class ItemSelectedListener implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final ItemSelectedHandler handler;
    final int callbackId;

    public ItemSelectedListener(ItemSelectedHandler handler, int id) {
        this.handler = handler;
        this.callbackId = id;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView p0, android.view.View p1, int p2, long p3) {
        // Following AdapterView, p2 is the selected position and p3 is the row id.
        handler.handleItemSelected(callbackId, p0, p1, p2, p3);
    }

    public static interface ItemSelectedHandler {
        void handleItemSelected(int sourceId, android.widget.AdapterView p0, android.view.View p1, int p2, long p3);
    }
}
