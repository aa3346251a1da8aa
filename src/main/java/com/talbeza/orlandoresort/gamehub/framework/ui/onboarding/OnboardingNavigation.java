/*
 * Callbacks for moving backward or forward through onboarding.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.onboarding;

public interface OnboardingNavigation {
    void onPrevious();
    void onForward();
}
