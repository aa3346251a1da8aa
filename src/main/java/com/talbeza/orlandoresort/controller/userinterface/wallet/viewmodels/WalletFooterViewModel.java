/*
 * Holds the wallet footer's title and its top and bottom padding and binds them to the footer
 * layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * WalletFooterViewModel.
 */
public class WalletFooterViewModel extends BaseBindingItem {

    /**
     * The padding values are passed to the layout as they are given, and no unit conversion
     * happens here.
     */
    private int topPadding;
    private int bottomPadding;
    private String title;

    public WalletFooterViewModel(int topPadding, int bottomPadding, String title) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_footer;
    }

    public String getTitle() {
        return title;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

}
