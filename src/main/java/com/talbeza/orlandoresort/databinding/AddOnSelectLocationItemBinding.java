/*
 * Binds a location-selection item layout to an AddOnSelectLocationItemViewModel; it exposes no
 * view fields, only the model and the root view from the base class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel;

public abstract class AddOnSelectLocationItemBinding extends ViewDataBinding {
  @Bindable
  protected AddOnSelectLocationItemViewModel viewModel;

  protected AddOnSelectLocationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AddOnSelectLocationItemViewModel viewModel);
}
