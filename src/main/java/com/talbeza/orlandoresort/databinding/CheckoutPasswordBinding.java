/*
 * Holds the views of a checkout password layout as public final fields, plus two protected
 * variable slots typed LoginPanelCallbacks and OrderConfirmationViewModel that a concrete subclass
 * fills through the two abstract setters. The constructor only forwards the binding component,
 * root and local field count to ViewDataBinding and stores each view it is given.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class CheckoutPasswordBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button submitButton;
  public final android.widget.TextView titleText;
  public final android.widget.EditText passwordInput;
  public final android.widget.TextView hintText;
  public final android.widget.TextView errorText;
  public final android.view.View divider;
  public final com.talbeza.orlandoresort.view.password.PasswordStrengthView strengthView;
  public final android.widget.TextView requirementsText;
  /**
   * Protected and never read in this class; storing values here is left to the subclass's setter
   * implementations.
   */
  protected com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks mCheckoutModel;
  protected com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel mCheckoutHandler;

  /**
   * Views arrive by position as submit button, title, password input, hint, error, divider,
   * strength view and requirements; several are same-typed TextViews, so a subclass must pass them
   * in exactly this order.
   */
  protected CheckoutPasswordBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.Button submitButton, android.widget.TextView titleText,
      android.widget.EditText passwordInput, android.widget.TextView hintText, android.widget.TextView errorText,
      android.view.View divider, com.talbeza.orlandoresort.view.password.PasswordStrengthView strengthView,
      android.widget.TextView requirementsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.passwordInput = passwordInput;
    this.hintText = hintText;
    this.errorText = errorText;
    this.divider = divider;
    this.strengthView = strengthView;
    this.requirementsText = requirementsText;
  }

  public abstract void setCheckoutModel(
      com.talbeza.orlandoresort.controller.userinterface.checkout.LoginPanelCallbacks checkoutModel);

  public abstract void setCheckoutHandler(
      com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel checkoutHandler);
}
