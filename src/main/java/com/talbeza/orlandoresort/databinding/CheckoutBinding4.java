/*
 * Wraps a checkout confirmation layout with a pay button, a close image, a message text and a
 * divider view. It has two bindable inputs, an OrderConfirmationViewModel and a
 * LoginPanelCallbacks object. Both have abstract setters, so callers assign them through the
 * concrete subclass once they hold the binding.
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
import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;

public abstract class CheckoutBinding4 extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  @Bindable
  protected OrderConfirmationViewModel bindingHandler;

  @Bindable
  protected LoginPanelCallbacks checkoutHandler;

  protected CheckoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, ImageView closeImage, TextView messageText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.divider = divider;
  }

  /**
   * Accepts null, as annotated; the concrete subclass stores the value.
   */
  public abstract void setBindingHandler(@Nullable OrderConfirmationViewModel bindingHandler);

  public abstract void setCheckoutHandler(@Nullable LoginPanelCallbacks checkoutHandler);
}
