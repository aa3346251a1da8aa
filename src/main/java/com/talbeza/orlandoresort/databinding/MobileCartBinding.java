/*
 * Keeps the four containers and two text views of a mobile food cart section, and declares the
 * cart listener and cart totals model as bindable variables. A subclass fills the views from the
 * totals and wires the listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartEntriesListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel;

public abstract class MobileCartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  /**
   * The listener receives the cart section's actions and the totals model supplies the values
   * shown.
   */
  @Bindable
  protected CartEntriesListener cartCallbacks;

  @Bindable
  protected CartTotalsModel cartModel;

  protected MobileCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutOne, LinearLayout layoutTwo, TextView textOne, TextView textTwo,
      LinearLayout layoutThree, LinearLayout layoutFour) {
    // Views are stored in the order their parameters arrive, after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
  }
}
