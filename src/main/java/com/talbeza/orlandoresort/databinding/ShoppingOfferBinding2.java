/*
 * Abstract data binding with no view fields that carries one ErrorStateItemsModel as its offer
 * view model. Subclasses receive it through setOfferViewModel and bind it into the layout.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.ErrorStateItemsModel;

public abstract class ShoppingOfferBinding2 extends ViewDataBinding {
  protected ErrorStateItemsModel mOfferViewModel;

  protected ShoppingOfferBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOfferViewModel(ErrorStateItemsModel offerViewModel);
}
