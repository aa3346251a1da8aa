/*
 * Abstract data binding for the guest checkout form. It exposes labels and fields for name, email,
 * phone and address, checkboxes for saving the address and accepting terms, and a continue button.
 * It carries a guest checkout view model, checkout callbacks, a loading view model and a header
 * string, each set through an abstract setter. Callers get an instance from the static inflate
 * methods, which inflate the fragment_checkout_continue_guest layout, and then call the setters so
 * subclasses can bind values into the views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.checkout.GuestCheckoutViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class FragmentCheckoutContinueGuestBinding extends ViewDataBinding {
  public final TextView infoLabel;

  public final TextView errorLabel;

  public final TextView addressLabel;

  public final EditText addressField;

  public final TextView emailLabel;

  public final EditText emailField;

  public final TextView nameLabel;

  public final EditText nameField;

  public final TextView saveAddressLabel;

  public final CheckBox saveAddressSwitch;

  public final TextView phoneLabel;

  public final EditText phoneField;

  public final CheckBox termsCheckBox;

  public final TextView termsLabel;

  public final TextView helpLabel;

  public final TextView noteLabel;

  public final TextView subtitleLabel;

  public final TextView titleLabel;

  public final Button continueButton;

  protected GuestCheckoutViewModel mGuestViewModel;

  protected CheckoutCallbacks mCheckoutCallback;

  protected LoadingViewModel mCommonCallback;

  /**
   * Plain String variable, not an observable, so changing the header text takes a fresh
   * setHeaderText call.
   */
  protected String mHeaderText;

  protected FragmentCheckoutContinueGuestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoLabel, TextView errorLabel, TextView addressLabel,
      EditText addressField, TextView emailLabel, EditText emailField, TextView nameLabel,
      EditText nameField, TextView saveAddressLabel, CheckBox saveAddressSwitch,
      TextView phoneLabel, EditText phoneField, CheckBox termsCheckBox, TextView termsLabel,
      TextView helpLabel, TextView noteLabel, TextView subtitleLabel, TextView titleLabel,
      Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLabel = infoLabel;
    this.errorLabel = errorLabel;
    this.addressLabel = addressLabel;
    this.addressField = addressField;
    this.emailLabel = emailLabel;
    this.emailField = emailField;
    this.nameLabel = nameLabel;
    this.nameField = nameField;
    this.saveAddressLabel = saveAddressLabel;
    this.saveAddressSwitch = saveAddressSwitch;
    this.phoneLabel = phoneLabel;
    this.phoneField = phoneField;
    this.termsCheckBox = termsCheckBox;
    this.termsLabel = termsLabel;
    this.helpLabel = helpLabel;
    this.noteLabel = noteLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.continueButton = continueButton;
  }

  @Deprecated
  public static FragmentCheckoutContinueGuestBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is neither attached nor
    // given parent layout params. The caller must add getRoot() to its container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_continue_guest, null, false, component);
  }

  public static FragmentCheckoutContinueGuestBinding inflate(LayoutInflater inflater) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, which
    // is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setCheckoutCallback(CheckoutCallbacks checkoutCallback);

  public abstract void setGuestViewModel(GuestCheckoutViewModel guestViewModel);

  public abstract void setHeaderText(String headerText);

  /**
   * The parameter is named error, but this call sets the common-callback variable of type
   * LoadingViewModel.
   */
  public abstract void setCommonCallback(LoadingViewModel error);
}
