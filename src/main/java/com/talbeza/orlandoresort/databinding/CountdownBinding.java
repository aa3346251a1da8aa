/*
 * Binding for a screen that has both a countdown area and a QR code area, each with its own
 * FrameLayout container and ConstraintLayout. It also holds a header, a progress view, two
 * guidelines and a nested footer binding. Three variables arrive through abstract setters for the
 * layout expressions: a footer listener, a QrCodeObservable and a PaymentCardItem. All view fields
 * are final and are assigned once in the constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.loading.UPRCountDownProgressView;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.QrCodeObservable;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;

public abstract class CountdownBinding extends ViewDataBinding {
  public final AppCompatTextView headerText;

  public final FrameLayout countdownContainer;

  public final FrameLayout qrCodeContainer;

  /**
   * Guideline views take no space and only position other views within a ConstraintLayout; keeping
   * them as fields lets code read or move those anchor positions.
   */
  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final ImageView qrCodeImage;

  /**
   * Nested binding of the included footer layout; the footer's own views are reached through it.
   */
  public final FooterBinding2 footerBinding;

  public final ConstraintLayout countdownLayout;

  public final ConstraintLayout qrCodeLayout;

  public final AppCompatTextView countdownLabel;

  public final AppCompatTextView qrCodeDescription;

  public final UPRCountDownProgressView countDownProgress;

  protected FooterListener mFooter;

  protected QrCodeObservable mBaseObservable;

  protected PaymentCardItem mWalletViewModel;

  /**
   * The view and nested binding arguments pair with the fields by position. Neighbours of the same
   * type, such as the two FrameLayouts, the two Guidelines or the two ConstraintLayouts, still
   * compile if swapped, so the call must follow the declaration order.
   */
  protected CountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, FrameLayout countdownContainer, FrameLayout qrCodeContainer,
      Guideline topGuideline, Guideline bottomGuideline, ImageView qrCodeImage,
      FooterBinding2 footerBinding, ConstraintLayout countdownLayout,
      ConstraintLayout qrCodeLayout, AppCompatTextView countdownLabel,
      AppCompatTextView qrCodeDescription, UPRCountDownProgressView countDownProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.countdownContainer = countdownContainer;
    this.qrCodeContainer = qrCodeContainer;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.qrCodeImage = qrCodeImage;
    this.footerBinding = footerBinding;
    this.countdownLayout = countdownLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.countdownLabel = countdownLabel;
    this.qrCodeDescription = qrCodeDescription;
    this.countDownProgress = countDownProgress;
  }

  public abstract void setFooter(FooterListener footer);

  public abstract void setBaseObservable(QrCodeObservable baseObservable);

  public abstract void setWalletViewModel(PaymentCardItem walletViewModel);
}
