/*
 * Holds a single label TextView and keeps a wallet adapter action listener and a TridionConfig as
 * its bound variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletTridionBinding extends ViewDataBinding {

    public final TextView labelText;

    protected WalletItemsAdapter.OnActionClickListener actionListener;
    protected TridionConfig tridionConfig;

    /**
     * The int passes unchanged to ViewDataBinding, and the label view is stored as given.
     */
    protected WalletTridionBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.labelText = textView;
    }

}
