/*
 * Abstract data binding with one message label, whose view model is a GssCalendarHeader.
 * Subclasses or this package assign it, as no setter is declared here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssCalendarHeader;

public abstract class GssBinding extends ViewDataBinding {
  public final TextView messageLabel;

  protected GssCalendarHeader mGssViewModel;

  protected GssBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLabel = messageLabel;
  }
}
