package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletSectionHeader;

/**
 * Base binding that holds a ItemWalletSectionHeader and declares no views or setters.
 */
public abstract class WalletDetailBinding2 extends ViewDataBinding {
  protected ItemWalletSectionHeader mWalletItem;

  protected WalletDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
