/*
 * Abstract data-binding holder for a card built from a CardView, two RelativeLayouts, a
 * LinearLayout, two icons and two texts. It adds NullWalletViewModel and WalletSlotCallback slots
 * for subclasses. Construction forwards to ViewDataBinding and stores all eight views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.NullWalletViewModel;

public abstract class WalletCardBinding7 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  protected NullWalletViewModel mCardViewModel;

  protected WalletSlotCallback mCardCallbacks;

  /**
   * Parameter order is badge, card view, content, detail, left icon, card layout, right icon,
   * title, which differs from the fields. With two RelativeLayouts and two ImageViews among them,
   * a swap compiles and binds the wrong view.
   */
  protected WalletCardBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeLayout, CardView cardView, LinearLayout contentLayout,
      TextView detailText, ImageView leftIcon, RelativeLayout cardLayout, ImageView rightIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.leftIcon = leftIcon;
    this.cardLayout = cardLayout;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }
}
