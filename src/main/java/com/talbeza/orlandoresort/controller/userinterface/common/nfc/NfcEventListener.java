package com.talbeza.orlandoresort.controller.userinterface.common.nfc;

/**
 * Interface definition that NFC events can be captured through.
 */
public interface NfcEventListener {
    /**
     * Handles the callback for this interface.
     */
    void onEvent();
}
