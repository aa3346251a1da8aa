/*
 * Binds a phone verification layout, with back and next buttons, code and phone inputs, a flag
 * image and title, subtitle and error texts. It has a single config variable. The views are public
 * final fields, so screen code reads the inputs and toggles the error text directly.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.views.PhoneNumberFormattingEditText;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText codeEditText;

  /**
   * A custom EditText type, so formatting behaviour lives in that class and not in this binding.
   */
  @NonNull
  public final PhoneNumberFormattingEditText phoneNumberEditText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Kept as its own view so errors can be shown without changing the title or subtitle.
   */
  @NonNull
  public final TextView errorText;

  @Bindable
  protected TridionConfig mTridionConfig;

  /**
   * The parameter order must match the order the subclass passes the views in, since two Buttons
   * and three TextViews share types and a swap would still compile.
   */
  protected PhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button nextButton, EditText codeEditText,
      PhoneNumberFormattingEditText phoneNumberEditText, ImageView flagImage, TextView titleText,
      TextView subtitleText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.codeEditText = codeEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.flagImage = flagImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  /**
   * Null is accepted for the config object.
   */
  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
