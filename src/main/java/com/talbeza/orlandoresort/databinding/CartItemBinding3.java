/*
 * Declares the views and variables of a shopping-cart item layout, so subclasses can bind a
 * PromoCodeItem, a TridionConfig and a ShoppingCartView handler to eight child views. The
 * constructor only stores the views it is given and passes the framework arguments to
 * ViewDataBinding. Binding logic lives in subclasses, which read the three protected variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.PromoCodeItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.imageview.SquareImageView;

public abstract class CartItemBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final SquareImageView primaryImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SquareImageView secondaryImage;

  @NonNull
  public final TextView totalText;

  /**
   * Item currently bound to this row; subclasses set and read it.
   */
  protected PromoCodeItem mCartItem;

  protected TridionConfig mTridionConfig;

  /**
   * Receiver of cart actions from this row, held for subclass bindings.
   */
  protected ShoppingCartView mCartActions;

  /**
   * Views come in already resolved in layout order; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected CartItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView priceText, ImageView thumbnailImage, EditText quantityInput,
      SquareImageView primaryImage, TextView nameText, SquareImageView secondaryImage,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.thumbnailImage = thumbnailImage;
    this.quantityInput = quantityInput;
    this.primaryImage = primaryImage;
    this.nameText = nameText;
    this.secondaryImage = secondaryImage;
    this.totalText = totalText;
  }
}
