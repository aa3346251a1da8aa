package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout included as the wallet list's overlay (WalletListBinding2.includedOverlay).
 */
public abstract class WalletListOverlayBinding extends ViewDataBinding {

  protected WalletListOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
