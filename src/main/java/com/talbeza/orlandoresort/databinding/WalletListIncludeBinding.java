package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout included as the wallet list's content (WalletListBinding2.includedContent).
 */
public abstract class WalletListIncludeBinding extends ViewDataBinding {

  protected WalletListIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
