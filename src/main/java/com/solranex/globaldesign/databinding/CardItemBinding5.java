/*
 * Declares the binding for a card item layout: public final references to its background, card,
 * image, icon, title and subtitle texts and two constraint layouts, with no bound variables, plus
 * static inflate methods. Callers inflate through the three-argument method, which supplies the
 * default binding component, and then use the returned views directly.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class CardItemBinding5 extends ViewDataBinding {
  // views

  public final android.view.View background;

  public final androidx.cardview.widget.CardView cardView;

  public final android.widget.ImageView image;

  public final android.widget.TextView titleText;

  public final android.widget.ImageView icon;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final android.widget.TextView subtitleText;

  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  protected CardItemBinding5(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
        , android.view.View background
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView image
        , android.widget.TextView titleText
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        ) {
            super(bindingComponent, root, localFieldCount);
            this.background = background;
            this.cardView = cardView;
            this.image = image;
            this.titleText = titleText;
            this.icon = icon;
            this.contentLayout = contentLayout;
            this.subtitleText = subtitleText;
            this.footerLayout = footerLayout;
        }

  // Inflates and Binds

  @NonNull
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which stays null unless one
    // was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull

  @Deprecated
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.CARD_ITEM_5 and returns the binding created for it; attachToRoot keeps
    // its LayoutInflater meaning, adding the view to root when true.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.CARD_ITEM_5, root, attachToRoot, component);
  }
}
