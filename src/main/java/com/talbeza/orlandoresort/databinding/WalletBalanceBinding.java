/*
 * Abstract binding base exposing title, subtitle and value text views for a wallet balance row.
 * For a subclass to bind, it holds a transaction item view model, a filter listener and a config.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TransactionItemViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletBalanceBinding extends ViewDataBinding {

    public final TextView subtitleText;

    protected TridionConfig mTridionConfig;

    protected OnFilterListener mHandler;

    public final TextView titleText;

    public final TextView valueText;

    protected TransactionItemViewModel mViewModel;

    /**
     * The three text views arrive in subtitle, title, value order from the subclass and are stored
     * as given.
     */
    protected WalletBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView subtitleText, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

}
