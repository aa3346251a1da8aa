/*
 * Static helpers that build onboarding intents; the reminder and typed launches are delegated to
 * OnBoardingActivity.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class OnBoardingIntents {
    
    // ===========================================================
    // Methods - Public - Static
    // ===========================================================
    
    public static Intent createLaunchIntent(Context context) {

        return OnBoardingActivity.createReminderIntent(context);
    }

    public static Intent createTypedIntent(Context context, int flowType, int launchingFrom) {

        return OnBoardingActivity.createIntent(context, flowType, launchingFrom);
    }

    /**
     * Builds no intent: it logs, ignores all its arguments and always returns null, so callers
     * must cope with a null intent.
     */
    public static Intent createUnsupportedIntent (Context context, int flowType, int launchingFrom, Boolean isKids) {

        Timber.d("Error occurred: Can't launch onboarding in Hollywood.");
        return null;
    }
}
