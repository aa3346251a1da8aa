/*
 * Enumerates five onboarding action values, NONE among them.
 */
package com.talbeza.orlandoresort.gamehub.business.data.onboarding.model;

public enum OnboardingAction {
    SIGN_IN,
    CREATE_ACCOUNT,
    DONE,
    NEXT,
    NONE
}
