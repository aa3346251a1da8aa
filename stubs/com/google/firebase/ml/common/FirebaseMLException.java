/*
 * Stand-in for Firebase ML Kit's exception (com.google.firebase:firebase-ml-vision, which no
 * registry serves). Only what the project's code uses.
 */
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {

    public FirebaseMLException(String message) {
        super(message);
    }
}
