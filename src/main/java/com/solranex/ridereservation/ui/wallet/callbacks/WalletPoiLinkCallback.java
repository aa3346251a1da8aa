/*
 * Diff-adapter listener that is told the id of a linked POI.
 */
package com.solranex.ridereservation.ui.wallet.callbacks;

import com.solranex.core.binding.DiffAdapter;

public interface WalletPoiLinkCallback extends DiffAdapter.DiffListener {
  void onPoiLinked(String poiId);
}
