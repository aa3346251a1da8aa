/*
 * Binds a detail layout with a root LinearLayout, a title and an item list, and receives a
 * UniversalPlayAdapter through setInteractiveViewModel into its protected slot.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayAdapter;

public abstract class InteractiveDetailBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout root;

  public final RecyclerView itemList;

  protected UniversalPlayAdapter mInteractiveViewModel;

  /**
   * root comes first in the parameter list although titleText is declared first, so callers supply
   * views in this parameter order.
   */
  protected InteractiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView titleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.itemList = itemList;
  }

  public abstract void setInteractiveViewModel(UniversalPlayAdapter interactiveViewModel);
}
