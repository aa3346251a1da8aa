/*
 * Listener for footer items that adds a click callback keyed by an int id to the item adapter's
 * listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.footer;

import com.solranex.core.binding.ItemAdapter;

public interface FooterListener extends ItemAdapter.Listener {
    void onFooterItemClicked(int id);
}
