/*
 * Marker type with no methods; WalletCallbacks.onItemSelected receives instances of it.
 */
package com.solranex.ridereservation.ui.wallet.interfaces;

public interface WalletItem {
}
