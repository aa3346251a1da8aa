/*
 * Declares no view references. It has only a MenuHeaderItem slot and an abstract setViewModel
 * through which a subclass receives that item. The constructor forwards its arguments to
 * ViewDataBinding unchanged.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.MenuHeaderItem;

public abstract class GamificationBinding2 extends ViewDataBinding {
  protected MenuHeaderItem mGamificationViewModel;

  protected GamificationBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(MenuHeaderItem viewModel);
}
