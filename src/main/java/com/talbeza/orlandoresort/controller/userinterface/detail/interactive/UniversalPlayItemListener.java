package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import com.solranex.core.binding.ItemAdapter;

/**
 * A tap on one row of the interactive-experience list.
 */
public interface UniversalPlayItemListener extends ItemAdapter.Listener {

    void onItemSelected(UniversalPlayItem item);
}
