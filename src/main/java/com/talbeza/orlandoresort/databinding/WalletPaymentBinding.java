/*
 * Declares the views and variables of a wallet payment layout for subclasses that bind them. The
 * layout has a text input, title, subtitle, error and footer texts, submit and cancel buttons, an
 * icon, three radio options inside a radio group and a loading progress bar. The variables are a
 * FolioItemViewModel, a TridionConfig and a WalletItemsAdapter.OnPersonListener that receives
 * actions. The constructor only stores the thirteen views it is given and forwards the framework
 * arguments to ViewDataBinding, so all binding logic lives in subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioItemViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletPaymentBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final RadioButton optionTwoRadio;

  @NonNull
  public final RadioButton optionThreeRadio;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Group holding the three radio options; subclasses read the checked option through it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView footerText;

  /**
   * Folio view model the subclass binds to these views.
   */
  protected FolioItemViewModel mWalletViewModel;

  protected TridionConfig mTridionConfig;

  /**
   * Listener that receives wallet actions from this layout.
   */
  protected WalletItemsAdapter.OnPersonListener mWalletActions;

  /**
   * Views come in already resolved from the inflated layout, in the order the subclass supplies
   * them; _localFieldCount sizes the observable slots in the base class.
   */
  protected WalletPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, TextView titleText, Button submitButton, ImageView iconImage,
      Button cancelButton, TextView subtitleText, TextView errorText, RadioButton optionOneRadio,
      RadioButton optionTwoRadio, RadioButton optionThreeRadio, ProgressBar loadingProgress,
      RadioGroup radioGroup, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.cancelButton = cancelButton;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.optionThreeRadio = optionThreeRadio;
    this.loadingProgress = loadingProgress;
    this.radioGroup = radioGroup;
    this.footerText = footerText;
  }
}
