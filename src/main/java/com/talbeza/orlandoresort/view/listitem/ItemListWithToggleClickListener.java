package com.talbeza.orlandoresort.view.listitem;

import com.solranex.core.binding.DiffAdapter;

/**
 * Told when the switch of a list item with a toggle changes, with the item's observable.
 */
public interface ItemListWithToggleClickListener extends DiffAdapter.DiffListener {
    void onCheckedChanged(boolean isChecked, ItemListWithToggleBaseObservable itemListWithToggle);
}
