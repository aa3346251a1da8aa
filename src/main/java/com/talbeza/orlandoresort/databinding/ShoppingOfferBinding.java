/*
 * Offer binding with no view fields, only an OfferItemsModel, which callers pass in through
 * setViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferItemsModel;

public abstract class ShoppingOfferBinding extends ViewDataBinding {
  protected OfferItemsModel mViewModel;

  protected ShoppingOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(OfferItemsModel viewModel);
}
