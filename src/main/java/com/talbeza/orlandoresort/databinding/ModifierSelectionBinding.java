/*
 * Holds no views, only a protected ModifierGroupViewModel slot; the constructor passes its three
 * arguments straight to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class ModifierSelectionBinding extends androidx.databinding.ViewDataBinding {
  protected com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifierGroupViewModel mModifierViewModel;

  protected ModifierSelectionBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
