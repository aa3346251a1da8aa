/*
 * Assembles the ordered onboarding pages shown to a player: intro, then an optional sign-in page,
 * then sync. Each page pairs localized text, looked up by key through the LocalizedStrings
 * provider while the page is built, with a drawable and the actions its buttons trigger. The
 * fields hold only keys, images and actions, so the text reflects the provider's strings as of
 * each buildPages call.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.onboarding.local

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingAction
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingStep
import com.talbeza.orlandoresort.gamehub.framework.constant.LandingPageStrings
import com.talbeza.orlandoresort.gamehub.framework.constant.OnboardingStrings
import com.solranex.uprlocalization.LocalizedStrings

internal class OnboardingPagesFactory(
    private val uprContentProvider: LocalizedStrings
) {

    /**
     * These fields hold string keys, not text. The lookup happens in the page builders.
     */
    private val introTitle = OnboardingStrings.INTRO_PAGE_TITLE.key
    private val introImage = R.drawable.onboarding_evergreen
    private val introDescription = OnboardingStrings.INTRO_PAGE_DESCRIPTION.key
    private val introCtaText = OnboardingStrings.CTA_NEXT.key
    private val introNextAction = OnboardingAction.NEXT
    private val noneAction = OnboardingAction.NONE

    private val authTitle = OnboardingStrings.AUTH_PAGE_TITLE.key
    private val authImage = R.drawable.onboarding_sing_in
    private val authDescription = OnboardingStrings.AUTH_PAGE_DESCRIPTION.key
    private val authStartCta = LandingPageStrings.AUTH_CARD_CTA_START.key
    private val authSignInAction = OnboardingAction.SIGN_IN
    private val authEndCta = LandingPageStrings.AUTH_CARD_CTA_END.key
    private val authCreateAccountAction = OnboardingAction.CREATE_ACCOUNT

    private val syncTitle = OnboardingStrings.SYNC_PAGE_TITLE.key
    private val syncImage = R.drawable.onboarding_wearables_usj_ush
    private val syncDescription = OnboardingStrings.SYNC_PAGE_DESCRIPTION.key
    private val syncDoneCta = OnboardingStrings.CTA_DONE.key
    private val syncDoneAction = OnboardingAction.DONE
    /**
     * This is the same NONE action, so the sync page's second slot matches the intro page's.
     */
    private val syncNextAction = noneAction

    /**
     * Returns pages in display order. With includeAuth true the result is INTRO, AUTH, SYNC; with
     * false it is INTRO, SYNC, so the sync page is always last.
     */
    fun buildPages(
        includeAuth: Boolean
    ): List<OnboardingPage> = mutableListOf<OnboardingPage>().apply {
        add(introPage())

        if (includeAuth) add(authPage())

        add(syncPage())
    }

    /**
     * The intro and sync pages each carry one real call to action. Their second slot is an empty
     * label paired with OnboardingAction.NONE.
     */
    private fun introPage(): OnboardingPage = OnboardingPage(
        step = OnboardingStep.INTRO,
        title = uprContentProvider.getString(introTitle),
        image = introImage,
        description = uprContentProvider.getString(introDescription),
        ctaText = uprContentProvider.getString(introCtaText),
        ctaAction = introNextAction,
        ctaText2 = "",
        ctaAction2 = noneAction
    )

    /**
     * Only the auth page fills both slots: SIGN_IN first and CREATE_ACCOUNT second. Both labels
     * come from the landing-page auth card keys.
     */
    private fun authPage(): OnboardingPage = OnboardingPage(
        step = OnboardingStep.AUTH,
        title = uprContentProvider.getString(authTitle),
        image = authImage,
        description = uprContentProvider.getString(authDescription),
        ctaText = uprContentProvider.getString(authStartCta),
        ctaAction = authSignInAction,
        ctaText2 = uprContentProvider.getString(authEndCta),
        ctaAction2 = authCreateAccountAction
    )

    private fun syncPage(): OnboardingPage = OnboardingPage(
        step = OnboardingStep.SYNC,
        title = uprContentProvider.getString(syncTitle),
        image = syncImage,
        description = uprContentProvider.getString(syncDescription),
        ctaText = uprContentProvider.getString(syncDoneCta),
        ctaAction = syncDoneAction,
        ctaText2 = "",
        ctaAction2 = syncNextAction
    )
}
