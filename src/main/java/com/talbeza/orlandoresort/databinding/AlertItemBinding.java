/*
 * Keeps direct references to an alert row's title, message, action area, icon and container, plus
 * the alert item and its listener as bindable variables. It only stores what its caller supplies.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItem;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertItemListener;

public abstract class AlertItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout container;

  /**
   * Both variables are protected, so a subclass assigns them and applies them to the views when
   * its bindings run.
   */
  @Bindable
  protected AlertItemListener alertCallbacks;

  @Bindable
  protected AlertItem alertItem;

  protected AlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, LinearLayout actionsLayout, ImageView iconImage,
      FrameLayout container) {
    // The base class must be built before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionsLayout = actionsLayout;
    this.iconImage = iconImage;
    this.container = container;
  }
}
