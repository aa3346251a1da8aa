/*
 * Diff listener that is also told when an achievement card item changes.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable;

import com.solranex.core.binding.DiffAdapter;

public interface ItemChangeListener extends DiffAdapter.DiffListener {

    void onItemChanged(ItemAchievementCardBaseObservable item);
}
