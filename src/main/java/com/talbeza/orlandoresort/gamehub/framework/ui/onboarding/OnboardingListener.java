/*
 * Step callbacks for moving to the next or the previous onboarding step.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.onboarding;

public interface OnboardingListener {
    void onNext();
    void onBack();
}
