/*
 * Enumerates three onboarding steps, declared in the order INTRO, AUTH, SYNC.
 */
package com.talbeza.orlandoresort.gamehub.business.data.onboarding.model;

public enum OnboardingStep {
    INTRO,
    AUTH,
    SYNC
}
