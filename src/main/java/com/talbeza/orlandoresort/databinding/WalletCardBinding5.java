/*
 * Binds a wallet ticket or pass card. It holds top and bottom RelativeLayout panels, left and
 * right LinearLayout columns, a card image and logo, title, subtitle and footer texts, and a
 * CardView. A TicketsAndPassesViewModel and a WalletStepCallback are the bindable inputs. Both are
 * @Bindable fields with no setters declared in this class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletStepCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel;

public abstract class WalletCardBinding5 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView footerText;

  /**
   * walletViewModel and walletCallbacks reuse names found in WalletDetailBinding, and
   * walletViewModel also appears in OfferWalletItemBinding. Property ids come from field names, so
   * these share ids while their types differ per layout.
   */
  @Bindable
  protected TicketsAndPassesViewModel walletViewModel;

  @Bindable
  protected WalletStepCallback walletCallbacks;

  protected WalletCardBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topPanel, RelativeLayout bottomPanel, LinearLayout leftColumn,
      LinearLayout rightColumn, ImageView cardImage, TextView cardTitle, ImageView logoImage,
      TextView cardSubtitle, CardView card, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.logoImage = logoImage;
    this.cardSubtitle = cardSubtitle;
    this.card = card;
    this.footerText = footerText;
  }
}
