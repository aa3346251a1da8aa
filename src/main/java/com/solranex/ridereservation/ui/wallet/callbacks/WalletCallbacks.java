/*
 * Diff-adapter listener for the wallet screen: add card, remove card, refresh, back, and selection
 * of a WalletItem.
 */
package com.solranex.ridereservation.ui.wallet.callbacks;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.ridereservation.ui.wallet.interfaces.WalletItem;

public interface WalletCallbacks extends DiffAdapter.DiffListener {
  void onAddCard();

  void onRemoveCard();

  void onRefresh();

  void onItemSelected(WalletItem item);

  void onBackPressed();
}
