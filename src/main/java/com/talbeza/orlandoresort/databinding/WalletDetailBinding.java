/*
 * Binds a wallet entitlement detail layout. It holds a title and subtitle, a logo, four icons, a
 * value with its label, a details container, a note with its icon, an expiry text, and a status
 * icon with its text. Its inputs are a WalletEntitlementViewModel and a WalletTicketCallback. Both
 * are set through abstract setters once the binding is obtained.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementViewModel;

public abstract class WalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * iconOne to iconFour are positional names; the layout, not this class, decides which image each
   * one shows.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected WalletEntitlementViewModel walletViewModel;

  @Bindable
  protected WalletTicketCallback walletCallbacks;

  /**
   * The 15 views arrive positionally, and many neighbours share a type, such as iconOne to
   * iconFour. If a caller swaps two of them, the code still compiles but binds the wrong views.
   */
  protected WalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView logoImage, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextView valueText,
      TextView valueLabel, LinearLayout detailsContainer, TextView noteText, ImageView noteIcon,
      TextView expiryText, ImageView statusIcon, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.valueText = valueText;
    this.valueLabel = valueLabel;
    this.detailsContainer = detailsContainer;
    this.noteText = noteText;
    this.noteIcon = noteIcon;
    this.expiryText = expiryText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  /**
   * Both setters accept null, as annotated.
   */
  public abstract void setWalletViewModel(@Nullable WalletEntitlementViewModel walletViewModel);

  public abstract void setWalletCallbacks(@Nullable WalletTicketCallback walletCallbacks);
}
