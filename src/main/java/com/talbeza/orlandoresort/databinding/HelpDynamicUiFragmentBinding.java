/*
 * Binds the help screen's item list to a HelpListViewModel, which is passed in through
 * setDynamicUiViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpListViewModel;

public abstract class HelpDynamicUiFragmentBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  /**
   * Not assigned in this class, so it is null until a subclass stores a model.
   */
  protected HelpListViewModel mDynamicUiViewModel;

  protected HelpDynamicUiFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setDynamicUiViewModel(
      HelpListViewModel dynamicUiViewModel);
}
