/*
 * Exposes a wallet list screen: a RecyclerView, a SwipeRefreshLayout, three FrameLayouts and four
 * nested bindings. Five bound variables, namely the wallet view model, a pay summary click
 * listener, a form callback, a scan callback and a refresh listener, are kept in protected fields.
 * All five are set through the abstract setters that each subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletFormCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel3;

public abstract class WalletListBinding3 extends ViewDataBinding {

    public final FrameLayout emptyLayout;
    public final FrameLayout errorLayout;
    public final FrameLayout loadingLayout;
    public final RecyclerView walletRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WalletBinding errorBinding;
    public final WalletCardBinding2 emptyBinding;
    public final WalletCardBinding4 headerBinding;
    public final WalletEntitlementCardBinding footerBinding;

    protected WalletViewModel3 walletViewModel;
    protected UniversalPayViewModel.ClickListener summaryViewModel;
    protected WalletFormCallback callback;
    protected WalletScanCallback walletListener;
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Nested bindings are passed in header, footer, empty, error order as WalletCardBinding4,
     * WalletEntitlementCardBinding, WalletCardBinding2 and WalletBinding, and the three
     * FrameLayouts come as empty, loading, error; the FrameLayouts share a type, so only their
     * position separates them.
     */
    protected WalletListBinding3(Object obj, View view, int i, RecyclerView recyclerView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, WalletCardBinding4 walletCardBinding, WalletEntitlementCardBinding walletEntitlementCardBinding, WalletCardBinding2 walletCardBinding2, WalletBinding walletBinding, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.walletRecyclerView = recyclerView;
        this.emptyLayout = frameLayout;
        this.loadingLayout = frameLayout2;
        this.errorLayout = frameLayout3;
        this.headerBinding = walletCardBinding;
        this.footerBinding = walletEntitlementCardBinding;
        this.emptyBinding = walletCardBinding2;
        this.errorBinding = walletBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * setListener and setSummaryViewModel take the types of walletListener and summaryViewModel,
     * so the setter names and the field names do not line up.
     */
    public abstract void setListener(WalletScanCallback walletScanCallback);

    public abstract void setViewModel(WalletViewModel3 walletViewModel3);

    public abstract void setCallback(WalletFormCallback walletFormCallback);

    public abstract void setRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener);

    public abstract void setSummaryViewModel(UniversalPayViewModel.ClickListener clickListener);

}
