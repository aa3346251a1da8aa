/*
 * Declares where onboarding pages come from; the returned list depends on the showAuth flag.
 */
package com.talbeza.orlandoresort.gamehub.business.data.onboarding.local;

import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage;

import java.util.List;

public interface OnboardingLocalDataSource {

    List<OnboardingPage> getOnboardingSteps(boolean showAuth);
}
