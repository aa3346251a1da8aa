/*
 * Builds the SetupItem for setup step type 0, 1 or 2. The title, voice-over prefix and complete
 * and incomplete labels come from TridionConfig. The checked state comes from the matching
 * OnboardingAvailability getter: entitlements, payment method or universal PIN. The type is stored
 * as the badge res, the value OnBoardingSetupFragment.onStepAction switches on when a step is
 * tapped. The drawable for each step goes into the step index.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.setup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.onboarding.OnboardingAvailability;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import timber.log.Timber;

class SetupStepFactory {

    /**
     * Any type other than 0, 1 or 2 is logged and returns null, so callers must cope with a
     * missing item.
     */
    static SetupItem createStep(int type, OnboardingAvailability progressState) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        switch (type) {

            // Tickets-linked step, checked when entitlements are available.
            case 0:

                return new SetupItem.Builder()
                        .withTitle(tridionConfig.getOnBoardingSetupProgressTicketsLinked())
                        .withBadgeRes(type)
                        .withStepIndex(R.drawable.ic_generic_tickets)
                        .withChecked(progressState.getEntitlementsAvailable())
                        .withPrefix(tridionConfig.getOnBoardingSetupProgressTicketsLinkedVoiceOver())
                        .withCheckedLabel(tridionConfig.getOnBoardingSetupProgressCompleteVoiceOver())
                        .withUncheckedLabel(tridionConfig.getOnBoardingSetupProgressStepIncompleteVoiceOver())
                        .withBadgeRes(type).build();


            // Payment step, checked when a payment method is available.
            case 1:
                return new SetupItem.Builder()
                        .withTitle(tridionConfig.getOnBoardingSetupProgressPayment())
                        .withBadgeRes(type)
                        .withStepIndex(R.drawable.ic_credit_card)
                        .withChecked(progressState.getPaymentMethodAvailable())
                        .withPrefix(tridionConfig.getOnBoardingSetupPaymentVoiceOver())
                        .withCheckedLabel(tridionConfig.getOnBoardingSetupProgressCompleteVoiceOver())
                        .withUncheckedLabel(tridionConfig.getOnBoardingSetupProgressStepIncompleteVoiceOver())
                        .withBadgeRes(type).build();

            // PIN step, checked when the universal PIN is available. Every step shares the same
            // complete and incomplete voice-over labels.
            case 2:
                return new SetupItem.Builder()
                        .withTitle(tridionConfig.getOnBoardingSetupProgressPin())
                        .withBadgeRes(type)
                        .withStepIndex(R.drawable.ic_pin_asterisk)
                        .withChecked(progressState.getUniversalPinAvailable())
                        .withPrefix(tridionConfig.getOnBoardingSetupProgressPinVoiceOver())
                        .withCheckedLabel(tridionConfig.getOnBoardingSetupProgressCompleteVoiceOver())
                        .withUncheckedLabel(tridionConfig.getOnBoardingSetupProgressStepIncompleteVoiceOver())
                        .withBadgeRes(type).build();

            default:
                Timber.d("Unhandled OnBoardingSetup flow type");
                return null;
        }
    }
}
