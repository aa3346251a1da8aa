/*
 * Assigns the repository straight into the activity's package-visible field, so it can be supplied
 * without a setter.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import com.talbeza.orlandoresort.network.onboarding.OnBoardingRepository;

public final class OnBoardingActivityInjector {
    public static void injectRepository(OnBoardingActivity target, OnBoardingRepository onBoardingRepository) {
        target.onBoardingRepository = onBoardingRepository;
    }
}
