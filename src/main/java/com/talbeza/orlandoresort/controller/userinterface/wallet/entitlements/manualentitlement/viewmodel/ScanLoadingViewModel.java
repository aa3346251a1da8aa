/*
 * A list item whose loading text is read once from the config when the item is built. It has no
 * setter, so the text never changes. getLayoutId names the layout the adapter inflates for it.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;

public class ScanLoadingViewModel extends BaseBindingItem {

    private String loadingText;

    public ScanLoadingViewModel() {
        this.loadingText = CartInventoryErrors.getTridionConfig().getWalletScanEntitlementLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scan_entitlement_loading_view;
    }

    public String getLoadingText() {
        return loadingText;
    }
}
