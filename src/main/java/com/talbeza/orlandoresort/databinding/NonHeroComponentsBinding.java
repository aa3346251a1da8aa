/*
 * Abstract base that nests two GamificationBinding4 bindings, primary and secondary, and has no
 * bindable values of its own.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NonHeroComponentsBinding extends ViewDataBinding {
  @NonNull
  public final GamificationBinding4 primary;

  @NonNull
  public final GamificationBinding4 secondary;

  /**
   * Both arguments share a type, so passing them in swapped order compiles unnoticed.
   */
  protected NonHeroComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GamificationBinding4 primary, GamificationBinding4 secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primary = primary;
    this.secondary = secondary;
  }
}
