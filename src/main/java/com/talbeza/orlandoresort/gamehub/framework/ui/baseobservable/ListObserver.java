/*
 * Diff listener that is also told when a game card item is added or removed.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable;

import com.solranex.core.binding.DiffAdapter;

public interface ListObserver extends DiffAdapter.DiffListener {

    void onItemAdded(ItemGameCardObservable item);
    void onItemRemoved(ItemGameCardObservable item);
}
