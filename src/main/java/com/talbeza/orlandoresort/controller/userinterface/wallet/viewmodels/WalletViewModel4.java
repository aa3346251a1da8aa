package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * A folio section header row: its title, an optional footer line, and the section type it reports
 * when tapped.
 */
public class WalletViewModel4 extends BaseBindingItem {

    private final int headerItem;
    private final String title;
    private final String footer;

    public WalletViewModel4(int headerItem, String title, String footer) {
        this.headerItem = headerItem;
        this.title = title;
        this.footer = footer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_folio_header;
    }

    public int getHeaderItem() {
        return headerItem;
    }

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }
}
