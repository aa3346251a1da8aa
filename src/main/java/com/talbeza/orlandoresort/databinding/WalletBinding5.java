/*
 * Abstract binding with a retry button, a ConstraintLayout, an EmptyStateRecyclerView, a TextView
 * and a SwipeRefreshLayout. It has five variables: a TridionConfig, a refresh listener, an action
 * callback, a WalletViewModel and a dismiss callback, each set through its own abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletActionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletDismissCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

/**
 * An abstract binding class.
 */
public abstract class WalletBinding5 extends ViewDataBinding {
    // variables
    protected TridionConfig tridionConfig;
    /**
     * SwipeRefreshLayout.OnRefreshListener is used as declared; it is set through setRefreshListener.
     */
    protected SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Action and dismiss callbacks are separate variables, so each can be swapped alone.
     */
    protected WalletActionCallback actionCallback;
    protected WalletViewModel viewModel;
    protected WalletDismissCallback dismissCallback;

    // views with ids)
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EmptyStateRecyclerView walletList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Stores the five views unchanged; localFieldCount goes to ViewDataBinding.
     */
    protected WalletBinding5(Object bindingComponent, View root, int localFieldCount
        , Button retryButton
        , ConstraintLayout rootLayout
        , EmptyStateRecyclerView walletList
        , TextView emptyText
        , SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.walletList = walletList;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTridionConfig(@Nullable TridionConfig TridionConfig);

    /**
     * Accepts null.
     */
    public abstract void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener RefreshListener);

    public abstract void setActionCallback(@Nullable WalletActionCallback ActionCallback);

    /**
     * All five setters accept null, so implementations must handle each variable being absent.
     */
    public abstract void setViewModel(@Nullable WalletViewModel ViewModel);

    public abstract void setDismissCallback(@Nullable WalletDismissCallback DismissCallback);

}
