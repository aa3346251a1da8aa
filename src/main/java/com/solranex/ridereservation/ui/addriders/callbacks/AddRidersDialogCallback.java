/*
 * Two-button dialog callback: one method for confirming, one for cancelling.
 */
package com.solranex.ridereservation.ui.addriders.callbacks;

public interface AddRidersDialogCallback {
  
  void onConfirm();
  
  void onCancel();
}
