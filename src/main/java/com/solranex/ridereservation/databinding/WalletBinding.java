/*
 * Abstract binding base with no view references; it only holds a QR description item in a
 * protected field for subclasses.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailQrDescriptionBaseObservable;

public abstract class WalletBinding extends ViewDataBinding {
  protected ItemDetailQrDescriptionBaseObservable mWallet;

  protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
