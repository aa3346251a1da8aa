/*
 * Abstract data binding for an address form with an icon, a toggle switch, a submit button and a
 * nested footer binding. Three variables arrive through abstract setters: an address callback,
 * country/state options and a TridionConfig. Subclasses implement those setters to push the values
 * into these views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressCallback;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AddressFormBinding3 extends ViewDataBinding {
  /**
   * Binding of an included layout; its own views and variables are reached through this object
   * rather than through fields of this class.
   */
  public final AddressFormBinding footer;

  public final ImageView icon;

  public final Button submitButton;

  public final SwitchCompat toggle;

  protected AddressCallback mAddress;

  protected CountryStateOptions mCheckoutViewModel;

  protected TridionConfig mTridionConfig;

  protected AddressFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SwitchCompat toggle, Button submitButton, AddressFormBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toggle = toggle;
    this.submitButton = submitButton;
    this.footer = footer;
  }

  public abstract void setAddress(AddressCallback address);

  public abstract void setCheckoutViewModel(CountryStateOptions checkoutViewModel);

  public abstract void setTridionConfig(TridionConfig tridionConfig);
}
