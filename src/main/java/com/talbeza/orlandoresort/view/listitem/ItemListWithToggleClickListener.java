package com.talbeza.orlandoresort.view.listitem;

/**
 * Told when the switch of a list item with a toggle changes, with the item's observable.
 */
public interface ItemListWithToggleClickListener {
    void onCheckedChanged(boolean isChecked, ItemListWithToggleBaseObservable itemListWithToggle);
}
