/*
 * Binds a form to a SpendingLimitEditViewModel and a WalletGuestCallback. The form has an
 * EditText, three radio options in a RadioGroup, a header, info text, a confirm button and their
 * layouts. No setters are declared, so both variables can be reached only from subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletGuestCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitEditViewModel;

public abstract class WalletFormBinding extends ViewDataBinding {
  public final EditText editText;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RadioGroup optionGroup;

  public final LinearLayout containerLayout;

  public final TextView headerText;

  public final RelativeLayout limitLayout;

  public final TextView infoText;

  public final LinearLayout footerLayout;

  public final Button confirmButton;

  /**
   * optionThree is declared last, apart from the other two options, and the constructor also takes
   * it last; keep that position when building the binding.
   */
  public final RadioButton optionThree;

  protected WalletGuestCallback mGuestCallbacks;

  protected SpendingLimitEditViewModel mViewModel;

  /**
   * The three RadioButton parameters share one type, so passing them out of order compiles but
   * binds the wrong buttons.
   */
  protected WalletFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RadioButton optionOne, RadioButton optionTwo, RadioGroup optionGroup,
      LinearLayout containerLayout, TextView headerText, RelativeLayout limitLayout,
      TextView infoText, LinearLayout footerLayout, Button confirmButton, RadioButton optionThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.containerLayout = containerLayout;
    this.headerText = headerText;
    this.limitLayout = limitLayout;
    this.infoText = infoText;
    this.footerLayout = footerLayout;
    this.confirmButton = confirmButton;
    this.optionThree = optionThree;
  }
}
