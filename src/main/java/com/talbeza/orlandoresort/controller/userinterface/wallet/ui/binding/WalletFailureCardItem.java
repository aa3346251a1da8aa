/*
 * Supplies a wallet failure card to the binding list: the layout resource to inflate, plus a title
 * and message that bound views read through the getters.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * A {@link BaseBindingItem} that represents the failure card in the wallet screen.
 */
public class WalletFailureCardItem extends BaseBindingItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_failure_card;
    }

    private String title;
    private String message;

    /**
     * Title and message are fixed here and have no setters, so the card sends no change
     * notifications afterwards.
     */
    public WalletFailureCardItem(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
