/*
 * View contract for onboarding: it shows a whole OnboardingStep page or a single OnboardingAction
 * item, and it also receives ItemAdapter listener events.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.onboarding;

import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingAction;
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingStep;
import com.solranex.core.binding.ItemAdapter;

public interface OnboardingView extends ItemAdapter.Listener {
    void showPage(OnboardingStep onboardingStep);
    void showItem(OnboardingAction onboardingAction);
}
