/*
 * Abstract data binding for a form that assigns an entitlement to a party member. It exposes first
 * name, last name and email fields with their labels, plus title, message, hint and error labels
 * and a confirm button. A refresh callback, a party member view model and a TridionConfig are
 * handed in through abstract setters, which subclasses implement to bind them to the views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.RefreshCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.PartyMemberViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AssignEntitlementBinding3 extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText emailField;

  public final TextView emailLabel;

  public final TextView errorLabel;

  public final EditText firstNameField;

  public final TextView firstNameLabel;

  public final TextView hintLabel;

  public final EditText lastNameField;

  public final TextView lastNameLabel;

  public final TextView messageLabel;

  public final TextView titleLabel;

  protected RefreshCallback mAssignCallback;

  protected PartyMemberViewModel mAssignViewModel;

  protected TridionConfig mTridionConfig;

  /**
   * Parameter order differs from field declaration order, so each argument is matched by name to
   * its field below. Swapping two TextView or two EditText arguments would still compile but would
   * wire the wrong view.
   */
  protected AssignEntitlementBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView titleLabel, EditText firstNameField, TextView firstNameLabel,
      TextView lastNameLabel, EditText lastNameField, TextView emailLabel, TextView messageLabel,
      EditText emailField, TextView errorLabel, TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleLabel = titleLabel;
    this.firstNameField = firstNameField;
    this.firstNameLabel = firstNameLabel;
    this.lastNameLabel = lastNameLabel;
    this.lastNameField = lastNameField;
    this.emailLabel = emailLabel;
    this.messageLabel = messageLabel;
    this.emailField = emailField;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
  }

  public abstract void setAssignCallback(RefreshCallback assignCallback);

  public abstract void setAssignViewModel(PartyMemberViewModel assignViewModel);

  public abstract void setTridionConfig(TridionConfig tridionConfig);
}
