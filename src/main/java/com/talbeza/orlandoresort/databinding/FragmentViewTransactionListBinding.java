/*
 * Abstract base for the transaction list screen, with a title, a subtitle, a RecyclerView and a
 * progress bar, and a TridionConfig as its one bindable value.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class FragmentViewTransactionListBinding extends ViewDataBinding {
  @Bindable
  protected TridionConfig config;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The two TextViews sit side by side in the arguments, subtitle before title, so swapping them
   * still compiles; keep this order.
   */
  protected FragmentViewTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subtitleView, TextView titleView, RecyclerView recycleView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.progressBar = progressBar;
  }

  /**
   * Declared abstract so callers can set config through this base type.
   */
  public abstract void setConfig(@Nullable TridionConfig config);
}
