/*
 * Binds a selectable wallet card row: a radio button, title and subtitle texts, and a card icon.
 * Three objects back it: a card item view model, list callbacks and a TridionConfig. All three are
 * protected and unassigned in this class, so they stay null until a subclass stores them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.CardItemViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletCardSelectionBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatRadioButton, so callers can read or change its checked state without a cast.
   */
  public final AppCompatRadioButton selectionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView cardIcon;

  protected CardItemViewModel mWalletCardViewModel;

  protected WalletListCallback mWalletCallbacks;

  protected TridionConfig mTridionConfig;

  protected WalletCardSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton selectionButton, TextView titleText, TextView subtitleText,
      ImageView cardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionButton = selectionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardIcon = cardIcon;
  }
}
