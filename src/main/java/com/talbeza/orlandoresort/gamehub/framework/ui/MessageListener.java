/*
 * Callback contract: receive a message string, or learn that the message was dismissed.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui;

public interface MessageListener {
    void onMessage(String message);

    void onDismiss();

}
