package com.talbeza.orlandoresort.gamehub.business.data.onboarding.model

import androidx.annotation.DrawableRes

/**
 * One onboarding page: its texts, image and up to two calls to action (NONE for no second one).
 */
data class OnboardingPage(
    val step: OnboardingStep,
    val title: String,
    @DrawableRes val image: Int,
    val description: String,
    val ctaText: String,
    val ctaAction: OnboardingAction,
    val ctaText2: String,
    val ctaAction2: OnboardingAction
)
