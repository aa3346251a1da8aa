/*
 * Binds a large wallet card layout for guest self-service data. It holds text views for title,
 * date, time, amounts, names, codes, status and expiry, five table rows, a QR image with its
 * caption and containers, an icon and one action button. Two protected slots hold a
 * GuestSelfServiceViewModel and a RetryCallback, each assigned through an abstract setter. The
 * constructor receives every view by position and stores it, forwarding only the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GuestSelfServiceViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.RetryCallback;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;

public abstract class WalletGssCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView timeText;

  public final AppCompatImageView iconView;

  public final TextView quantityText;

  public final TextView priceText;

  public final TextView totalText;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout cardLayout;

  public final ConstraintLayout footerLayout;

  public final TextView noteText;

  public final ConstraintLayout detailsLayout;

  public final TextView nameText;

  public final TextView codeText;

  public final TextView typeText;

  public final TextView statusText;

  public final ConstraintLayout statusLayout;

  /**
   * In the constructor this row arrives between rowValueText and rowLabelText, not beside the
   * other four rows.
   */
  public final TableRow fourthRow;

  public final TextView rowLabelText;

  public final TextView rowValueText;

  public final UPRRoundedCornerButton actionButton;

  public final TableRow firstRow;

  public final TableRow secondRow;

  public final TableRow thirdRow;

  public final ConstraintLayout rowContainer;

  public final ImageView qrImage;

  public final TableRow lastRow;

  public final TextView extraText;

  public final TextView extraValueText;

  /**
   * A plain View and the last constructor parameter.
   */
  public final View dividerView;

  public final TextView amountText;

  public final ConstraintLayout qrLayout;

  public final TextView qrCaptionText;

  public final ConstraintLayout qrContainer;

  public final TextView expiryText;

  /**
   * The details slot holds a GuestSelfServiceViewModel, while the card slot below holds a
   * RetryCallback. Each has its own setter.
   */
  protected GuestSelfServiceViewModel mGssDetailsViewModel;

  protected RetryCallback mGssCardViewModel;

  /**
   * Parameter order differs widely from the field declarations. For example, cardLayout and
   * actionButton follow timeText directly, and amountText sits after iconView among the layouts.
   * With nineteen TextView, eight ConstraintLayout and five TableRow parameters, a positional
   * mistake still compiles, so any change to this list must be matched by any caller.
   */
  protected WalletGssCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView dateText, TextView timeText,
      ConstraintLayout cardLayout, UPRRoundedCornerButton actionButton,
      ConstraintLayout detailsLayout, TextView nameText, TextView codeText, TextView typeText,
      TextView statusText, ConstraintLayout statusLayout, AppCompatImageView iconView,
      TextView amountText, TextView quantityText, TextView priceText, TextView totalText,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView noteText,
      TableRow firstRow, TableRow secondRow, TableRow thirdRow, ConstraintLayout rowContainer,
      TextView rowValueText, TableRow fourthRow, TextView rowLabelText, ImageView qrImage,
      ConstraintLayout qrLayout, TextView qrCaptionText, ConstraintLayout qrContainer,
      TextView expiryText, TableRow lastRow, TextView extraText, TextView extraValueText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.cardLayout = cardLayout;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.codeText = codeText;
    this.typeText = typeText;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.iconView = iconView;
    this.amountText = amountText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.rowContainer = rowContainer;
    this.rowValueText = rowValueText;
    this.fourthRow = fourthRow;
    this.rowLabelText = rowLabelText;
    this.qrImage = qrImage;
    this.qrLayout = qrLayout;
    this.qrCaptionText = qrCaptionText;
    this.qrContainer = qrContainer;
    this.expiryText = expiryText;
    this.lastRow = lastRow;
    this.extraText = extraText;
    this.extraValueText = extraValueText;
    this.dividerView = dividerView;
  }

  /**
   * Abstract here, so storing the model in mGssDetailsViewModel is left to the implementing
   * subclass.
   */
  public abstract void setGssDetailsViewModel(GuestSelfServiceViewModel gssDetailsViewModel);

  /**
   * Takes a RetryCallback for the slot named mGssCardViewModel.
   */
  public abstract void setGssCardViewModel(RetryCallback gssCardViewModel);
}
