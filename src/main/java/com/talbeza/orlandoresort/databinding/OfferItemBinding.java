/*
 * Abstract base for one offer row with title, subtitle, price and footer text, an image, a divider
 * and an action button, bound to an OfferDetailModel and to LoginPanelCallbacks.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.offers.OfferDetailModel;

public abstract class OfferItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected OfferDetailModel offer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Only offer has an abstract setter on this base type; no setter for checkout is declared here.
   */
  @Bindable
  protected LoginPanelCallbacks checkout;

  @NonNull
  public final TextView titleText;

  /**
   * Four TextViews are spread through the arguments (title first, then subtitle, price and
   * footer); swapping any two still compiles, so keep this order.
   */
  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, View divider, TextView subtitleText,
      ImageView imageView, TextView priceText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.footerText = footerText;
    this.imageView = imageView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setOffer(@Nullable OfferDetailModel offer);
}
