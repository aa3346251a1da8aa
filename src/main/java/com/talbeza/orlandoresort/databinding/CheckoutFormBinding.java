package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutListener;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.view.spinner.NDSpinner;
import com.talbeza.orlandoresort.view.spinner.NoDefaultSpinner;

/**
 * billingAddressForm and shippingAddressForm are two instances of the same included layout, so
 * their views share ids. findViewById on the root returns only the first match; reach each block
 * through its own field.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
  public final View divider;

  public final EditText firstNameField;

  public final NDSpinner countrySpinner;

  public final NoDefaultSpinner stateSpinner;

  public final LinearLayout stateContainer;

  public final EditText zipCodeField;

  public final NoDefaultSpinner cardTypeSpinner;

  public final ImageView cardIcon;

  public final ImageView clearIcon;

  public final CheckoutAddressFormBinding billingAddressForm;

  public final CheckoutAddressFormBinding shippingAddressForm;

  public final CheckoutCheckBoxBinding tridionCheckBox;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView nameLabel;

  public final TextView expirationLabel;

  public final TextView cvvLabel;

  public final NDSpinner expirationSpinner;

  public final TextView cardNumberLabel;

  public final TextView securityCodeLabel;

  public final ImageView infoIcon;

  public final TextView shippingLabel;

  public final TextView billingLabel;

  public final TextView todaysTotalLabel;

  public final NDSpinner yearSpinner;

  public final TextView monthLabel;

  public final TextView yearLabel;

  protected CheckoutListener mCheckoutOption;

  protected CheckoutViewModel mCheckoutViewModel;

  protected LoadingViewModel mCommonViewModel;

  protected CountryStateOptions mCheckoutHandler;

  /**
   * Parameters are assigned in field order. Many share a type (TextView labels, NDSpinner,
   * NoDefaultSpinner), so a swapped argument compiles but binds the wrong view.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText firstNameField, NDSpinner countrySpinner,
      NoDefaultSpinner stateSpinner, LinearLayout stateContainer, EditText zipCodeField,
      NoDefaultSpinner cardTypeSpinner, ImageView cardIcon, ImageView clearIcon,
      CheckoutAddressFormBinding billingAddressForm, CheckoutAddressFormBinding shippingAddressForm,
      CheckoutCheckBoxBinding tridionCheckBox,
      TextView titleText, TextView subtitleText, TextView nameLabel, TextView expirationLabel,
      TextView cvvLabel, NDSpinner expirationSpinner, TextView cardNumberLabel, TextView securityCodeLabel,
      ImageView infoIcon, TextView shippingLabel, TextView billingLabel, TextView todaysTotalLabel,
      NDSpinner yearSpinner, TextView monthLabel, TextView yearLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstNameField = firstNameField;
    this.countrySpinner = countrySpinner;
    this.stateSpinner = stateSpinner;
    this.stateContainer = stateContainer;
    this.zipCodeField = zipCodeField;
    this.cardTypeSpinner = cardTypeSpinner;
    this.cardIcon = cardIcon;
    this.clearIcon = clearIcon;
    this.billingAddressForm = billingAddressForm;
    this.shippingAddressForm = shippingAddressForm;
    this.tridionCheckBox = tridionCheckBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameLabel = nameLabel;
    this.expirationLabel = expirationLabel;
    this.cvvLabel = cvvLabel;
    this.expirationSpinner = expirationSpinner;
    this.cardNumberLabel = cardNumberLabel;
    this.securityCodeLabel = securityCodeLabel;
    this.infoIcon = infoIcon;
    this.shippingLabel = shippingLabel;
    this.billingLabel = billingLabel;
    this.todaysTotalLabel = todaysTotalLabel;
    this.yearSpinner = yearSpinner;
    this.monthLabel = monthLabel;
    this.yearLabel = yearLabel;
  }

  public abstract void setCheckoutOption(CheckoutListener checkoutOption);

  public abstract void setCheckoutViewModel(CheckoutViewModel checkoutViewModel);

  /**
   * Returns whatever mCheckoutViewModel holds: null before a view model is stored. It is the only
   * variable here with a getter.
   */
  public CheckoutViewModel getCheckoutViewModel() {
    return mCheckoutViewModel;
  }

  /**
   * The loading state is a separate LoadingViewModel, bound alongside the checkout view model
   * rather than inside it.
   */
  public abstract void setCommonViewModel(LoadingViewModel commonViewModel);

  public abstract void setCheckoutHandler(CountryStateOptions checkoutHandler);
}
