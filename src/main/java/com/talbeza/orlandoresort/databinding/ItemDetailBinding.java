/*
 * Binds a single ImageView to a DiningMenuItemViewModel and to its nested
 * DiningMenuItemClickListener type. No setters are declared, so both variables are set only from
 * subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.detail.items.DiningMenuItemViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public final ImageView image;

  protected DiningMenuItemViewModel.DiningMenuItemClickListener mItemHandler;

  protected DiningMenuItemViewModel mItem;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
