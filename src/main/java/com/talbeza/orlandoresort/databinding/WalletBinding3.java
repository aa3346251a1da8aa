/*
 * Abstract data binding for a large wallet card form. It exposes a scrollable layout with header,
 * form, detail, icon, input, trip and footer sections, along with editable fields with labels and
 * error text, two checkboxes, a spinner, five icons and two buttons. Five variables come in
 * through abstract setters that subclasses implement: country/state options, a wallet click
 * callback, a loading view model, a TridionConfig and a card form view model. Only the
 * TridionConfig can be read back, through getTridionConfig.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletClickCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.CardFormViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.spinner.NDSpinner;

public abstract class WalletBinding3 extends ViewDataBinding {
  /**
   * The root ConstraintLayout, distinct from formLayout and headerLayout declared further down.
   */
  public final ConstraintLayout layout;

  public final ScrollView scrollView;

  public final Button actionButton;

  public final ImageView arrowImage;

  public final EditText firstField;

  public final TextView firstFieldLabel;

  /**
   * A TextView separate from errorLabel; the two are distinct views and can be shown or hidden
   * independently.
   */
  public final TextView firstFieldError;

  public final TextView headerLabel;

  public final TextView messageLabel;

  public final TextView noteLabel;

  /**
   * Two CheckBox views despite the switch names; their checked state is read with isChecked from
   * the CompoundButton API.
   */
  public final CheckBox firstSwitch;

  public final CheckBox secondSwitch;

  public final TextView firstSwitchLabel;

  public final TextView secondSwitchLabel;

  /**
   * A project spinner class, paired with its own label, spinnerLabel.
   */
  public final NDSpinner spinner;

  public final TextView spinnerLabel;

  public final EditText inputField;

  public final ImageView imageIcon;

  public final Button submitButton;

  public final ImageView logoImage;

  /**
   * Five icons held as separate fields rather than an array, so code that treats them alike must
   * list each one.
   */
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final ConstraintLayout formLayout;

  public final ConstraintLayout headerLayout;

  public final LinearLayout detailLayout;

  public final LinearLayout iconLayout;

  public final TextView inputLabel;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView descriptionLabel;

  public final TextView errorLabel;

  public final TextView hintLabel;

  public final TextView footerLabel;

  public final TextView tripLabel;

  public final LinearLayout inputLayout;

  public final LinearLayout tripLayout;

  public final EditText tripField;

  public final ImageView inputIcon;

  public final ImageView tripIcon;

  public final LinearLayout footerLayout;

  /**
   * Variables used by the layout's binding expressions. Each has a matching abstract setter below,
   * and all start as null.
   */
  protected CountryStateOptions mCheckoutViewModel;

  protected WalletClickCallback mWalletCallback;

  protected LoadingViewModel mCommonCallback;

  protected TridionConfig mTridionConfig;

  protected CardFormViewModel mWalletViewModel;

  /**
   * The 43 view parameters follow the field declaration order exactly. With 16 TextViews and 10
   * ImageViews among them, an argument shifted by one position still compiles. Any added view must
   * therefore be inserted at the same place in the parameter list, the field list and the
   * assignments.
   */
  protected WalletBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ScrollView scrollView, Button actionButton, ImageView arrowImage,
      EditText firstField, TextView firstFieldLabel, TextView firstFieldError,
      TextView headerLabel, TextView messageLabel, TextView noteLabel, CheckBox firstSwitch,
      CheckBox secondSwitch, TextView firstSwitchLabel, TextView secondSwitchLabel,
      NDSpinner spinner, TextView spinnerLabel, EditText inputField, ImageView imageIcon,
      Button submitButton, ImageView logoImage, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
      ConstraintLayout formLayout, ConstraintLayout headerLayout, LinearLayout detailLayout,
      LinearLayout iconLayout, TextView inputLabel, TextView titleLabel, TextView subtitleLabel,
      TextView descriptionLabel, TextView errorLabel, TextView hintLabel, TextView footerLabel,
      TextView tripLabel, LinearLayout inputLayout, LinearLayout tripLayout, EditText tripField,
      ImageView inputIcon, ImageView tripIcon, LinearLayout footerLayout) {
    // Each assignment below copies one parameter into the final field of the same name, and each
    // field is written only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.arrowImage = arrowImage;
    this.firstField = firstField;
    this.firstFieldLabel = firstFieldLabel;
    this.firstFieldError = firstFieldError;
    this.headerLabel = headerLabel;
    this.messageLabel = messageLabel;
    this.noteLabel = noteLabel;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstSwitchLabel = firstSwitchLabel;
    this.secondSwitchLabel = secondSwitchLabel;
    this.spinner = spinner;
    this.spinnerLabel = spinnerLabel;
    this.inputField = inputField;
    this.imageIcon = imageIcon;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.formLayout = formLayout;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.iconLayout = iconLayout;
    this.inputLabel = inputLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.descriptionLabel = descriptionLabel;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
    this.footerLabel = footerLabel;
    this.tripLabel = tripLabel;
    this.inputLayout = inputLayout;
    this.tripLayout = tripLayout;
    this.tripField = tripField;
    this.inputIcon = inputIcon;
    this.tripIcon = tripIcon;
    this.footerLayout = footerLayout;
  }

  public abstract void setCheckoutViewModel(CountryStateOptions checkoutViewModel);

  public abstract void setWalletCallback(WalletClickCallback walletCallback);

  public abstract void setCommonCallback(LoadingViewModel commonCallback);

  public abstract void setTridionConfig(TridionConfig tridionConfig);

  public abstract void setWalletViewModel(CardFormViewModel walletViewModel);

  /**
   * Returns the field as it stands, which is null until a value is stored in it. Of the five
   * variables, only this one has a getter.
   */
  public TridionConfig getTridionConfig() {
    return mTridionConfig;
  }
}
