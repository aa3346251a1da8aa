/*
 * Keeps the views of a wallet travel party member row that carries a progress bar, two containers
 * and three text views. It declares the member item and its callback as bindable variables for a
 * subclass to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TravelPartyMemberItem;

public abstract class WalletLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView titleText;

  /**
   * The progress bar, together with the text views, is driven by the subclass from
   * walletLoadingViewModel.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * The row's data model; the callback below receives the row's actions.
   */
  @Bindable
  protected TravelPartyMemberItem walletLoadingViewModel;

  @Bindable
  protected WalletTravelPartyMemberCallback walletLoadingCallbacks;

  protected WalletLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutOne, LinearLayout layoutTwo, TextView titleText, ProgressBar progressBar,
      TextView subtitleText, TextView captionText) {
    // Views are stored in the order their parameters arrive, after the base class is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }
}
