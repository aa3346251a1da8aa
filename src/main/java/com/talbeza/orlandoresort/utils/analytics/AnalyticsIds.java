/*
 * Returns the application ID set in the default FirebaseApp's options.
 */
package com.talbeza.orlandoresort.utils.analytics;

import com.google.firebase.FirebaseApp;

public class AnalyticsIds {

    public static String getInstanceId() {
        return FirebaseApp.getInstance().getOptions().getApplicationId();
    }
}
