/*
 * Abstract data-binding base that keeps an ItemDetailsPOINameBaseObservable as its view model and
 * passes the binding component, root view and local field count to ViewDataBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsPOINameBaseObservable;

public abstract class AbstractWalletBinding extends ViewDataBinding {

  protected ItemDetailsPOINameBaseObservable viewModel;

  protected AbstractWalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

}
