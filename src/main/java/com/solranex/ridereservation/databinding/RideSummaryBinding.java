/*
 * Abstract data-binding base that holds public final references to 18 views of one layout, plus
 * two protected binding variables. The views range from constraint helpers (a Barrier and a
 * Guideline) to image and text views. Its constructor only stores what it is given; finding the
 * views, choosing the observable slot count and binding values are left to a subclass.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletCardBaseObservable;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks;

public abstract class RideSummaryBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final View separatorView;

  public final CardView cardView;

  public final ImageView iconView;

  public final ConstraintLayout contentLayout;

  public final Guideline guideline;

  public final ConstraintLayout footerLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final TextView amountText;

  public final TextView detailText;

  public final TextView routeText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView timeText;

  public final TextView seatText;

  public final TextView noteText;

  /**
   * Binding variables kept protected so a subclass's setters and executeBindings can assign and
   * read them; both start null.
   */
  protected ItemWalletCardBaseObservable mObservable;

  protected WalletCallbacks mHandler;

  /**
   * Each view field is assigned from the parameter in the same position, so a subclass must pass
   * views in this order. Swapping two views of the same type, such as two TextViews, still
   * compiles but binds the wrong view.
   */
  protected RideSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View separatorView, CardView cardView, ImageView iconView,
      ConstraintLayout contentLayout, Guideline guideline, ConstraintLayout footerLayout,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView amountText,
      TextView detailText, TextView routeText, TextView priceText, TextView statusText,
      TextView timeText, TextView seatText, TextView noteText) {
    // _localFieldCount sets how many observable slots ViewDataBinding keeps for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.separatorView = separatorView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.footerLayout = footerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.amountText = amountText;
    this.detailText = detailText;
    this.routeText = routeText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.seatText = seatText;
    this.noteText = noteText;
  }
}
