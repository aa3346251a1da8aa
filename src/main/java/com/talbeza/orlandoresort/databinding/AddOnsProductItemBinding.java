/*
 * Holds the views of one add-on product row and two bindable variables, the product item and its
 * callbacks, for a subclass to bind. Minus and plus buttons, image, name, price, quantity,
 * subtotal, description, status and a separator are handed in already located. The constructor
 * lets the base class set up the root before it stores them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;

public abstract class AddOnsProductItemBinding extends ViewDataBinding {
  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View separator;

  /**
   * Both bindable variables are protected and have no setter in this class, so a subclass assigns
   * them and writes them into the views.
   */
  @Bindable
  protected AddOnsShoppingProductItem product;

  @Bindable
  protected AddOnsCallbacks addOnsCallbacks;

  protected AddOnsProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button minusButton, Button plusButton, ImageView productImage, LinearLayout detailsLayout,
      TextView nameText, TextView priceText, TextView quantityText, TextView subtotalText,
      TextView descriptionText, TextView statusText, View separator) {
    // The base constructor runs first; _localFieldCount tells it how many observable slots to
    // reserve for change listeners on bound variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productImage = productImage;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.subtotalText = subtotalText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.separator = separator;
  }
}
