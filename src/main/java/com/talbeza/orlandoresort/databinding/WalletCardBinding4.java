/*
 * Binds a wallet card that mixes header and details layouts, a ticket table with two table rows,
 * QR and logo images, and date, time, venue, name, price and status texts inside a CardView. Its
 * state comes from a PaymentMethodViewModel, and actions go to a WalletFormCallback, each passed
 * in through its own abstract setter. The seventeen view fields are final and are set once in the
 * constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletFormCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentMethodViewModel;

public abstract class WalletCardBinding4 extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView headerText;

  public final LinearLayout detailsLayout;

  /**
   * The table that holds firstRow and secondRow below; those rows are kept as separate fields so
   * each can be reached directly.
   */
  public final TableLayout ticketTable;

  public final RelativeLayout footerLayout;

  public final ImageView qrImage;

  public final ImageView logoImage;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView venueText;

  public final CardView cardView;

  public final ImageView iconImage;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView statusText;

  /**
   * Row fields are exposed on their own, so code can show or hide a row without walking the
   * table's children.
   */
  public final TableRow firstRow;

  public final TableRow secondRow;

  /**
   * The card's display state; null until setViewModel runs.
   */
  protected PaymentMethodViewModel mViewModel;

  /**
   * Receives the card's actions; null until setCallbacks runs.
   */
  protected WalletFormCallback mCallbacks;

  /**
   * Several parameters share the TextView and ImageView types, so argument order alone decides
   * which view lands in which field; a mismatch still compiles.
   */
  protected WalletCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView headerText, LinearLayout detailsLayout,
      TableLayout ticketTable, RelativeLayout footerLayout, ImageView qrImage, ImageView logoImage,
      TextView dateText, TextView timeText, TextView venueText, CardView cardView,
      ImageView iconImage, TextView nameText, TextView priceText, TextView statusText,
      TableRow firstRow, TableRow secondRow) {
    // The root and observed-field count go to ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.detailsLayout = detailsLayout;
    this.ticketTable = ticketTable;
    this.footerLayout = footerLayout;
    this.qrImage = qrImage;
    this.logoImage = logoImage;
    this.dateText = dateText;
    this.timeText = timeText;
    this.venueText = venueText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  /**
   * Assigns the state that the card's texts and images read.
   */
  public abstract void setViewModel(PaymentMethodViewModel viewModel);

  /**
   * Assigns the handler for the card's actions, separately from the view model.
   */
  public abstract void setCallbacks(WalletFormCallback callbacks);
}
