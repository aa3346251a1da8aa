/*
 * Holds fixed references to the radio button and name text of one travel-party row, plus protected
 * slots for that row's SelectTravelPartyNameItem and PartyMemberSelectionCallback. No setters are
 * declared here, so both slots stay null unless code outside this class assigns them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.PartyMemberSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectTravelPartyNameItem;

public abstract class AssignEntitlementItemBinding extends ViewDataBinding {
  public final AppCompatRadioButton radioButton;

  public final TextView nameText;

  protected SelectTravelPartyNameItem mViewModel;

  protected PartyMemberSelectionCallback mCallbacks;

  protected AssignEntitlementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radioButton, TextView nameText) {
    // The root view and the count of observed local fields go to ViewDataBinding first, then the
    // row's views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.nameText = nameText;
  }
}
