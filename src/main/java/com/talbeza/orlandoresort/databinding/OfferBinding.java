/*
 * Binds an offer layout to an OffersBindingModel. It exposes no view fields, so code reaches the
 * views only through the model's expressions or the root view from the base class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OffersBindingModel;

public abstract class OfferBinding extends ViewDataBinding {
  @Bindable
  protected OffersBindingModel offerViewModel;

  protected OfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOfferViewModel(@Nullable OffersBindingModel offerViewModel);
}
