/*
 * Binds a combined offer and wallet item layout with many views: two images, two AppCompatTextView
 * texts, eleven TextViews, a RecyclerView, four UPRGDSButton buttons, three ConstraintLayout
 * containers and a FrameLayout. It takes four bindable inputs, each with its own abstract setter:
 * a WalletItemsAdapter.OnTicketListener, an OfferDetailsViewModel, a PaymentCardItem and a plain
 * View.OnClickListener. The setters accept null. Java leaves an unassigned field null, so an input
 * that is never set stays null for the layout expressions.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferDetailsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.solranex.globaldesign.view.button.UPRGDSButton;

public abstract class OfferWalletItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UPRGDSButton primaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UPRGDSButton secondaryButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final UPRGDSButton ctaButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final UPRGDSButton actionButton;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * textOne to textNine are positional names. Check the layout before changing which text goes
   * into which field.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  /**
   * Typed as the adapter's nested listener interface, so any implementer of it can be passed in.
   */
  @Bindable
  protected WalletItemsAdapter.OnTicketListener walletHandler;

  @Bindable
  protected OfferDetailsViewModel offerHandler;

  @Bindable
  protected PaymentCardItem walletViewModel;

  /**
   * A framework click listener, separate from the typed handlers above. Any view the layout wires
   * it to passes itself to onClick(View).
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The 24 views arrive positionally. Many neighbours share a type, for example textOne and
   * textTwo. If a caller swaps two of them, the code still compiles but binds the wrong views.
   */
  protected OfferWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AppCompatTextView title, RecyclerView recyclerView,
      UPRGDSButton primaryButton, ConstraintLayout container, TextView label,
      AppCompatTextView subtitle, ConstraintLayout detailsContainer, ImageView icon,
      UPRGDSButton secondaryButton, TextView priceText, UPRGDSButton ctaButton, FrameLayout frame,
      UPRGDSButton actionButton, ConstraintLayout footer, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.container = container;
    this.label = label;
    this.subtitle = subtitle;
    this.detailsContainer = detailsContainer;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.priceText = priceText;
    this.ctaButton = ctaButton;
    this.frame = frame;
    this.actionButton = actionButton;
    this.footer = footer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  /**
   * Each of the four setters accepts null, as annotated.
   */
  public abstract void setWalletHandler(
      @Nullable WalletItemsAdapter.OnTicketListener walletHandler);

  public abstract void setOfferHandler(@Nullable OfferDetailsViewModel offerHandler);

  public abstract void setWalletViewModel(@Nullable PaymentCardItem walletViewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
