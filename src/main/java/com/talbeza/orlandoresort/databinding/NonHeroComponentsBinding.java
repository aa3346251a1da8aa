package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NonHeroComponentsBinding extends ViewDataBinding {
  @NonNull
  public final GamificationBinding primary;

  @NonNull
  public final GamificationBinding secondary;

  /**
   * primary and secondary share the GamificationBinding type, so swapped arguments compile and
   * bind the wrong slot.
   */
  protected NonHeroComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GamificationBinding primary, GamificationBinding secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primary = primary;
    this.secondary = secondary;
  }
}
