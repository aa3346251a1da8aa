/*
 * Exposes the views and nested bindings of the order confirmation screen with three bindable
 * variables whose setters a subclass implements. Callers create it through inflate, which inflates
 * the fragment_order_confirmation layout and returns the binding typed as this class. The
 * three-argument form supplies the default binding component and delegates to the four-argument
 * form. The order summary, promo code, payment details and confirmation details sections are held
 * as their own binding objects, so their views are reached through those objects.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class OrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final EditText promoCodeInput;

  /**
   * A nested binding for an included section; its views and variables are reached through this
   * object.
   */
  @NonNull
  public final OfferItemBinding orderSummary;

  @NonNull
  public final CheckoutBinding4 promoCode;

  @NonNull
  public final PaymentSummaryBinding paymentDetails;

  @NonNull
  public final CheckoutPasswordBinding confirmationDetails;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  /**
   * Typed OrderConfirmationViewModel and set through setCheckoutCallbacks, while checkoutViewModel
   * below is typed LoginPanelCallbacks; keep the types straight when calling the setters.
   */
  @Bindable
  protected OrderConfirmationViewModel checkoutCallbacks;

  @Bindable
  protected LoginPanelCallbacks checkoutViewModel;

  /**
   * The shared loading model, set through setCommonViewModel.
   */
  @Bindable
  protected LoadingViewModel commonViewModel;

  protected OrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText promoCodeInput, OfferItemBinding orderSummary, CheckoutBinding4 promoCode,
      PaymentSummaryBinding paymentDetails, CheckoutPasswordBinding confirmationDetails,
      Button continueButton, FrameLayout contentContainer, ImageView logoImage, ImageView checkImage,
      ImageView arrowImage, ImageView closeImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCodeInput = promoCodeInput;
    this.orderSummary = orderSummary;
    this.promoCode = promoCode;
    this.paymentDetails = paymentDetails;
    this.confirmationDetails = confirmationDetails;
    this.continueButton = continueButton;
    this.contentContainer = contentContainer;
    this.logoImage = logoImage;
    this.checkImage = checkImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

  @NonNull
  public static OrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent follows LayoutInflater: when true and parent is given, the inflated root is
    // added to parent; the component arrives untyped and the result is typed by the type argument.
    return ViewDataBinding.<OrderConfirmationBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation, parent, attachToParent, component);
  }

  /**
   * Each setter is abstract, so the concrete subclass decides how a new value is stored and bound;
   * null is permitted by the annotation.
   */
  public abstract void setCheckoutViewModel(@Nullable LoginPanelCallbacks checkoutViewModel);

  public abstract void setCheckoutCallbacks(@Nullable OrderConfirmationViewModel checkoutCallbacks);

  public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);
}
