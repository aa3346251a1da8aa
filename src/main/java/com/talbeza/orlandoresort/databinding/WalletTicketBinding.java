/*
 * Binds a wallet ticket entry with one EditText to a WalletActionItem, a TridionConfig and a
 * WalletItemsAdapter.OnItemActionListener. This class declares no setter for any of the three.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletActionItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletTicketBinding extends ViewDataBinding {

    @Bindable
    protected WalletActionItem mViewModel;
    @Bindable
    protected TridionConfig mTridionConfig;
    @NonNull
    public final EditText ticketInput;
    /**
     * The listener type is nested in WalletItemsAdapter, so this binding depends on that adapter
     * class.
     */
    @Bindable
    protected  WalletItemsAdapter.OnItemActionListener mItemActionListener;

    protected WalletTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText ticketInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketInput = ticketInput;
    }
}
