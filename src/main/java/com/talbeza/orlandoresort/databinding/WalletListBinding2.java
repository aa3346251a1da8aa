/*
 * Abstract data binding for a wallet list screen. It has a swipe-to-refresh container around a
 * RecyclerView and an EmptyStateRecyclerView, frame layouts for the list and an overlay, and two
 * nested bindings for included layouts. A refresh listener, a scan callback and a wallet view
 * model are set through abstract setters that subclasses implement.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletViewModelBase;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

public abstract class WalletListBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView list;

  /**
   * A second list view of a project type, kept beside the plain RecyclerView list; each one needs
   * its own adapter.
   */
  public final EmptyStateRecyclerView emptyStateList;

  public final FrameLayout listContainer;

  /**
   * Nested bindings; their views are reached through these objects.
   */
  public final WalletCardBinding2 includedContent;

  public final WalletBinding includedOverlay;

  public final FrameLayout overlayContainer;

  public final SwipeRefreshLayout swipeContainer;

  /**
   * Refresh listener of type SwipeRefreshLayout.OnRefreshListener, stored through setListener. It holds null until
   * assigned.
   */
  protected SwipeRefreshLayout.OnRefreshListener mListener;

  protected WalletScanCallback mWalletListCallback;

  protected WalletViewModelBase mWalletListViewModel;

  protected WalletListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView list, EmptyStateRecyclerView emptyStateList,
      FrameLayout listContainer, WalletCardBinding2 includedContent,
      WalletBinding includedOverlay, FrameLayout overlayContainer,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.list = list;
    this.emptyStateList = emptyStateList;
    this.listContainer = listContainer;
    this.includedContent = includedContent;
    this.includedOverlay = includedOverlay;
    this.overlayContainer = overlayContainer;
    this.swipeContainer = swipeContainer;
  }

  /**
   * A SwipeRefreshLayout calls onRefresh when the user pulls to refresh, and it keeps its
   * indicator showing until setRefreshing(false) is called.
   */
  public abstract void setListener(SwipeRefreshLayout.OnRefreshListener listener);

  public abstract void setWalletListCallback(WalletScanCallback walletListCallback);

  public abstract void setWalletListViewModel(WalletViewModelBase walletListViewModel);
}
