/*
 * Binding for a form with one UniversalEditText, a submit button, title and subtitle texts and a
 * loading frame. It takes four variables through abstract setters: a CvvFormObservable, a footer
 * listener, a PaymentCardItem and a plain View.OnClickListener. The caller sets these after the
 * binding is created so that layout expressions and click handling have their objects. The view
 * fields are final and are set once in the constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.edittext.UniversalEditText;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.CvvFormObservable;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;

public abstract class PaymentFormBinding extends ViewDataBinding {
  public final UPRRoundedCornerButton submitButton;

  public final FrameLayout loadingLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final UniversalEditText editText;

  protected CvvFormObservable mBaseObservable;

  protected FooterListener mFooter;

  protected PaymentCardItem mWalletViewModel;

  /**
   * A plain View.OnClickListener, so any click handler can be supplied without the binding
   * depending on a particular screen type.
   */
  protected View.OnClickListener mClickListener;

  protected PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRRoundedCornerButton submitButton, FrameLayout loadingLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, UniversalEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.editText = editText;
  }

  public abstract void setBaseObservable(CvvFormObservable baseObservable);

  public abstract void setFooter(FooterListener footer);

  public abstract void setWalletViewModel(PaymentCardItem walletViewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
