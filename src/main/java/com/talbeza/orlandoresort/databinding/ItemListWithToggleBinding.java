/*
 * Keeps a list row's toggle switch and label, with a click listener and a row observable declared
 * as bindable variables for a subclass to connect.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleBaseObservable;
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleClickListener;

public abstract class ItemListWithToggleBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected ItemListWithToggleClickListener itemClickListener;

  /**
   * The observable supplies the row's data and the listener receives its clicks once a subclass
   * binds them.
   */
  @Bindable
  protected ItemListWithToggleBaseObservable itemObservable;

  protected ItemListWithToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial toggleSwitch, TextView labelText) {
    // The switch and label arrive already located; the base class is built before they are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
  }
}
