/*
 * Holds a single ToggleButton for a layout with no variables, storing it when constructed.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Forwards the framework arguments and keeps the toggle button it is given.
   */
  protected ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
  }
}
