/*
 * Supplies onboarding pages by building a new OnboardingPagesFactory on every call, so page text
 * is looked up from the localized strings at call time. includeAuth decides whether the sign-in
 * page is included.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.onboarding.local

import com.talbeza.orlandoresort.gamehub.business.data.onboarding.local.OnboardingLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage
import com.solranex.uprlocalization.LocalizedStrings

class OnboardingLocalDataSourceImpl(
    private val uprContentProvider: LocalizedStrings
) : OnboardingLocalDataSource {
    override fun getOnboardingSteps(includeAuth: Boolean): List<OnboardingPage> = OnboardingPagesFactory(uprContentProvider).buildPages(includeAuth)
}
