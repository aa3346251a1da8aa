/*
 * Describes a wallet loading placeholder card: which layout to inflate, a fixed count given at
 * construction, and an observable loading flag.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * A {@link BaseBindingItem} that represents a loading placeholder card in the wallet screen.
 */
public class WalletLoadingCardItem extends BaseBindingItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_view_wallet_loading_card;
    }

    private int count;

    /**
     * Starts false, because the constructor only sets count.
     */
    private boolean loading;

    public WalletLoadingCardItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The notification after the assignment makes bound views re-read isLoading and update the
     * placeholder.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(672);
    }
}
