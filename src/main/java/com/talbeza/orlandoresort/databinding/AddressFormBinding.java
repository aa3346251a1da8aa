/*
 * Gives typed access to an address form's name, street, city, state, phone and zip fields and a
 * clear icon. It carries two models: an address view model and a country/state options object
 * stored under the name checkoutViewModel. Callers supply both through the abstract setters, and
 * the view fields are fixed at construction and never reassigned.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.view.textview.ZipCodeEditText;

public abstract class AddressFormBinding extends ViewDataBinding {
  public final EditText firstNameField;

  public final EditText lastNameField;

  public final EditText addressLine1Field;

  public final EditText addressLine2Field;

  public final EditText cityField;

  public final EditText stateField;

  public final EditText phoneField;

  public final ZipCodeEditText zipCodeField;

  public final ImageView clearIcon;

  protected AddressViewModel mAddressViewModel;

  /**
   * Typed as CountryStateOptions even though its setter calls it a checkout view model, so any
   * CountryStateOptions value can be passed in.
   */
  protected CountryStateOptions mCheckoutViewModel;

  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstNameField, EditText lastNameField, EditText addressLine1Field,
      EditText addressLine2Field, EditText cityField, EditText stateField, EditText phoneField,
      ZipCodeEditText zipCodeField, ImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.addressLine1Field = addressLine1Field;
    this.addressLine2Field = addressLine2Field;
    this.cityField = cityField;
    this.stateField = stateField;
    this.phoneField = phoneField;
    this.zipCodeField = zipCodeField;
    this.clearIcon = clearIcon;
  }

  /**
   * Abstract, so how the model is stored and when the form refreshes is left to the concrete
   * subclass.
   */
  public abstract void setAddressViewModel(AddressViewModel addressViewModel);

  public abstract void setCheckoutViewModel(CountryStateOptions checkoutViewModel);
}
