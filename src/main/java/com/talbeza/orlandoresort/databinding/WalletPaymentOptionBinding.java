/*
 * Exposes a label TextView and a RadioButton of a wallet option layout, stored after base setup,
 * plus protected WalletTicketSelectCallback and TravelPartyMemberSelectViewModel slots left to
 * subclasses.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class WalletPaymentOptionBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView labelText;
  public final android.widget.RadioButton optionRadio;
  protected com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketSelectCallback mWalletCallbacks;
  protected com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TravelPartyMemberSelectViewModel mWalletViewModel;

  protected WalletPaymentOptionBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.TextView labelText,
      android.widget.RadioButton optionRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.optionRadio = optionRadio;
  }
}
