/*
 * Abstract data-binding holder for a summary layout with four LinearLayouts, a FrameLayout and
 * eleven text views, plus FolioTransactionViewModel and TridionConfig slots. The constructor
 * forwards to ViewDataBinding and assigns all sixteen views. Subclasses must implement both
 * setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  protected FolioTransactionViewModel mWalletViewModel;

  protected TridionConfig mTridionConfig;

  /**
   * The sixteen positional arguments follow an order unlike the field declarations, with
   * summaryLayout placed between totalText and priceText. With eleven arguments of type TextView,
   * a misordered call still compiles and binds text to the wrong view.
   */
  protected WalletSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailsLayout, LinearLayout footerLayout, FrameLayout frameContainer,
      LinearLayout headerLayout, TextView labelText, TextView valueText, TextView noteText,
      TextView balanceText, TextView discountText, TextView feeText, TextView taxText,
      TextView totalText, LinearLayout summaryLayout, TextView priceText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.balanceText = balanceText;
    this.discountText = discountText;
    this.feeText = feeText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.summaryLayout = summaryLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Nullable, so implementations have to handle the model being cleared.
   */
  public abstract void setWalletViewModel(
      @Nullable FolioTransactionViewModel walletViewModel);

  /**
   * Set separately from the view model and may also be null.
   */
  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
