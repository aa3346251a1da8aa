/*
 * Holds a wallet screen's button, message text, container, RecyclerView and SwipeRefreshLayout,
 * and declares six bound objects: list callbacks, a footer listener, footer state, a wallet view
 * model, a TridionConfig and a refresh listener. The views are final and set once by the
 * constructor. Five of the six bound objects have an abstract setter; tridionConfig has none
 * declared here, so only subclass code can set it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletRefreshBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView message;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected WalletListCallback walletCallbacks;
    @Bindable
    protected FooterListener footerCallback;
    @Bindable
    protected FooterCtaViewModel footerState;
    @Bindable
    protected WalletViewModel2 walletViewModel;
    @Bindable
    protected TridionConfig tridionConfig;
    /**
     * Held as a SwipeRefreshLayout.OnRefreshListener, the type SwipeRefreshLayout calls back when
     * a pull-to-refresh gesture starts.
     */
    @Bindable
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;

    protected WalletRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , TextView message
            , FrameLayout container
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshlayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.message = message;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshlayout;
    }

    /**
     * Each setter accepts null, so a caller can clear a callback or a model.
     */
    public abstract void setWalletCallbacks(@Nullable WalletListCallback walletCallbacks);

    public abstract void setFooterCallback(@Nullable FooterListener footerCallback);

    public abstract void setFooterState(@Nullable FooterCtaViewModel footerState);

    public abstract void setWalletViewModel(@Nullable WalletViewModel2 walletViewModel);

    public abstract void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener);

}
