/*
 * Binds a shopping list footer item: a title, a SquareImageView product image, a price text, add
 * and remove buttons and a quantity text. A ShoppingListFooterViewModel and a ShoppingListListener
 * are the bindable inputs. Both are @Bindable fields without setters in this class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.ShoppingListListener;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListFooterViewModel;
import com.talbeza.orlandoresort.view.imageview.SquareImageView;

public abstract class ShoppingListFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SquareImageView productImage;

  @NonNull
  public final TextView priceText;

  /**
   * Both buttons are public final fields, so code can also reach them directly, not only through
   * the bound listener.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView quantityText;

  @Bindable
  protected ShoppingListListener shoppingListHandler;

  @Bindable
  protected ShoppingListFooterViewModel footerViewModel;

  protected ShoppingListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SquareImageView productImage, TextView priceText, Button addButton,
      Button removeButton, TextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.productImage = productImage;
    this.priceText = priceText;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.quantityText = quantityText;
  }
}
