/*
 * Binds a park hours row, made of an icon, a title and a subtitle. It takes a ParkHoursItem and
 * that class's nested Listener as bindable inputs, with no setters declared here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem;

public abstract class HoursBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ParkHoursItem hoursHandler;

  /**
   * Typed as the nested ParkHoursItem.Listener interface, so any implementer can be supplied; it
   * need not be the item bound above.
   */
  @Bindable
  protected ParkHoursItem.Listener hoursItemHandler;

  protected HoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
