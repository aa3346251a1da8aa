/*
 * Unchecked exception carrying a message about a failed gamification call.
 */
package com.talbeza.orlandoresort.network.gamification.exception;

public class GamificationException extends RuntimeException {

    public GamificationException(String errorMessage) {
        super(errorMessage);
    }
}
