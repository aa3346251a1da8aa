/*
 * Exposes the checkout payment layout as typed fields and accepts four binding variables: a
 * CheckoutListener, a CheckoutViewModel, a LoadingViewModel and a CountryStateOptions. Callers
 * build a concrete subclass, then call the four abstract setters so the layout expressions have
 * their objects. Only the checkout view model can be read back, through a getter. The view
 * references are final and are set once in the constructor, while the variable fields change
 * whenever a setter runs.
 */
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
 * The payment form of the checkout (fragment_payment_information): the card entry, the saved
 * cards, the billing and shipping address selection or forms, the save-card choice and the
 * pricing. billingAddressInclude and shippingAddressInclude are two instances of the same included
 * layout, so their views share ids. findViewById on the root returns only the first match; reach
 * each block through its own field.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
  public final View divider;

  public final EditText creditCardNumberField;

  /**
   * The saved-card spinner and the two expiry spinners are NDSpinner, while the saved billing and
   * shipping spinners are NoDefaultSpinner. These field types must match the view classes in the
   * layout, because the constructor receives views that are already built with these types.
   */
  public final NDSpinner savedCardSpinner;

  public final NoDefaultSpinner savedBillingInfoSpinner;

  public final LinearLayout addressSelectionLayout;

  public final EditText securityCodeField;

  public final NoDefaultSpinner savedShippingInfoSpinner;

  public final ImageView cardIcon;

  public final ImageView clearIcon;

  public final AddressFormBinding billingAddressInclude;

  public final AddressFormBinding shippingAddressInclude;

  /**
   * Nested TridionCheckBinding for the save-card choice; its views are reached through this
   * binding rather than through fields of this class.
   */
  public final TridionCheckBinding saveCardInclude;

  public final TextView todaysTotalLabelText;

  public final TextView todaysTotalAmountText;

  public final TextView billingEditLabel;

  public final TextView billingPrimaryLabel;

  public final TextView billingSelectAddressLabel;

  public final NDSpinner expirationMonthSpinner;

  public final TextView billingLabelText;

  public final TextView shippingEditLabel;

  public final ImageView infoIcon;

  public final TextView shippingSelectAddressLabel;

  public final TextView shippingPrimaryLabel;

  public final TextView shippingLabelText;

  public final NDSpinner expirationYearSpinner;

  public final TextView billingAddressText;

  public final TextView shippingAddressText;

  public final TextView billingAddressLabel;

  public final TextView shippingAddressLabel;

  /**
   * savedCardDetails and newCardForm have only the plain View type, so reaching their children
   * needs a lookup or a cast.
   */
  public final View savedCardDetails;

  public final View newCardForm;

  /**
   * Binding variable of type CheckoutListener, written only through setCheckoutOption, which a
   * concrete subclass implements.
   */
  protected CheckoutListener mCheckoutOption;

  protected CheckoutViewModel mCheckoutViewModel;

  /**
   * Holds a LoadingViewModel under the name mCommonViewModel; it is written through
   * setCommonViewModel.
   */
  protected LoadingViewModel mCommonViewModel;

  /**
   * Holds a CountryStateOptions under the name mCheckoutHandler; it is written through
   * setCheckoutHandler.
   */
  protected CountryStateOptions mCheckoutHandler;

  /**
   * Arguments pair with fields by position, in declaration order. Many neighbouring parameters
   * share the TextView or NDSpinner type, so swapping two of them still compiles but silently
   * binds the wrong view to a field.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText creditCardNumberField, NDSpinner savedCardSpinner,
      NoDefaultSpinner savedBillingInfoSpinner, LinearLayout addressSelectionLayout, EditText securityCodeField,
      NoDefaultSpinner savedShippingInfoSpinner, ImageView cardIcon, ImageView clearIcon,
      AddressFormBinding billingAddressInclude, AddressFormBinding shippingAddressInclude,
      TridionCheckBinding saveCardInclude,
      TextView todaysTotalLabelText, TextView todaysTotalAmountText, TextView billingEditLabel, TextView billingPrimaryLabel,
      TextView billingSelectAddressLabel, NDSpinner expirationMonthSpinner, TextView billingLabelText, TextView shippingEditLabel,
      ImageView infoIcon, TextView shippingSelectAddressLabel, TextView shippingPrimaryLabel, TextView shippingLabelText,
      NDSpinner expirationYearSpinner, TextView billingAddressText, TextView shippingAddressText,
      TextView billingAddressLabel, TextView shippingAddressLabel, View savedCardDetails, View newCardForm) {
    // The base class has to be initialised first; the assignments after it only store references
    // and touch no view state.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.creditCardNumberField = creditCardNumberField;
    this.savedCardSpinner = savedCardSpinner;
    this.savedBillingInfoSpinner = savedBillingInfoSpinner;
    this.addressSelectionLayout = addressSelectionLayout;
    this.securityCodeField = securityCodeField;
    this.savedShippingInfoSpinner = savedShippingInfoSpinner;
    this.cardIcon = cardIcon;
    this.clearIcon = clearIcon;
    this.billingAddressInclude = billingAddressInclude;
    this.shippingAddressInclude = shippingAddressInclude;
    this.saveCardInclude = saveCardInclude;
    this.todaysTotalLabelText = todaysTotalLabelText;
    this.todaysTotalAmountText = todaysTotalAmountText;
    this.billingEditLabel = billingEditLabel;
    this.billingPrimaryLabel = billingPrimaryLabel;
    this.billingSelectAddressLabel = billingSelectAddressLabel;
    this.expirationMonthSpinner = expirationMonthSpinner;
    this.billingLabelText = billingLabelText;
    this.shippingEditLabel = shippingEditLabel;
    this.infoIcon = infoIcon;
    this.shippingSelectAddressLabel = shippingSelectAddressLabel;
    this.shippingPrimaryLabel = shippingPrimaryLabel;
    this.shippingLabelText = shippingLabelText;
    this.expirationYearSpinner = expirationYearSpinner;
    this.billingAddressText = billingAddressText;
    this.shippingAddressText = shippingAddressText;
    this.billingAddressLabel = billingAddressLabel;
    this.shippingAddressLabel = shippingAddressLabel;
    this.savedCardDetails = savedCardDetails;
    this.newCardForm = newCardForm;
  }

  public abstract void setCheckoutOption(CheckoutListener checkoutOption);

  public abstract void setCheckoutViewModel(CheckoutViewModel checkoutViewModel);

  /**
   * Returns the field as it stands, which is null until a view model has been assigned.
   */
  public CheckoutViewModel getCheckoutViewModel() {
    return mCheckoutViewModel;
  }

  public abstract void setCommonViewModel(LoadingViewModel commonViewModel);

  public abstract void setCheckoutHandler(CountryStateOptions checkoutHandler);
}
