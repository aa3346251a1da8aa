/*
 * Abstract base for a wallet payment card row with card and chip icons plus number, name and
 * expiry text, bound to a PaymentCardItem and a WalletItemsAdapter.OnTicketListener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;

public abstract class WalletFolioCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView chipIcon;

  @Bindable
  protected WalletItemsAdapter.OnTicketListener event;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardExpiry;

  @Bindable
  protected PaymentCardItem viewModel;

  /**
   * The icons come before the texts, then number, name and expiry; the three texts share a type,
   * so a swap compiles but shows the wrong value.
   */
  protected WalletFolioCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIcon, ImageView chipIcon, TextView tvCardNumber, TextView tvCardName,
      TextView tvCardExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.chipIcon = chipIcon;
    this.tvCardNumber = tvCardNumber;
    this.tvCardName = tvCardName;
    this.tvCardExpiry = tvCardExpiry;
  }

  /**
   * Both setters are abstract, which lets callers set event and viewModel through this base type.
   */
  public abstract void setEvent(@Nullable WalletItemsAdapter.OnTicketListener event);

  public abstract void setViewModel(@Nullable PaymentCardItem viewModel);
}
