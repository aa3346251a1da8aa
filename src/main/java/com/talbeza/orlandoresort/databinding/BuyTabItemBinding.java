/*
 * Keeps a buy-tab row's two icons and its title and subtitle views, and declares the row's view
 * model and listener as bindable variables for a subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.events.BuyTabItemListener;
import com.talbeza.orlandoresort.controller.userinterface.events.BuyTabItemViewModel;

public abstract class BuyTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The view model supplies the row's content and the listener receives its clicks once a subclass
   * applies them.
   */
  @Bindable
  protected BuyTabItemViewModel buyTabItem;

  @Bindable
  protected BuyTabItemListener buyTabCallbacks;

  protected BuyTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText) {
    // The views arrive already found; this constructor only records them after the base setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
