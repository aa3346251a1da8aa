/*
 * Extends the item adapter listener with a callback receiving one SearchResultItem.
 */
package com.talbeza.orlandoresort.controller.userinterface.search;

import com.solranex.core.binding.ItemAdapter;

public interface SearchItemCallback extends ItemAdapter.Listener {
    void onItemSelected(SearchResultItem searchResultItem);
}
