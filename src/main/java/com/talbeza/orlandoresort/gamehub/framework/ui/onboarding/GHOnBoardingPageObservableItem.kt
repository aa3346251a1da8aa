/*
 * Holds the title, description, image and two call-to-action labels and actions for one onboarding
 * page, and tells the binding adapter which row layout to inflate for it; being a data class, two
 * pages with equal fields compare equal.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.onboarding

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingAction
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingStep
import com.solranex.core.binding.BaseBindingItem

data class GHOnBoardingPageObservableItem(val pageType: OnboardingStep,
                              val title: String,
                              val description: String,
                              val imgResId: Int,
                              val primaryCTALabel: String,
                              val primaryCTAType: OnboardingAction,
                              val secondaryCTALabel: String,
                              val secondaryCTAType: OnboardingAction
) : BaseBindingItem() {

    override fun getLayoutId() =
            R.layout.item_gh_ob_page

    fun hasSecondaryCTA(): Boolean {
        // A secondary button counts as present only when its action is not NONE; the label is not
        // checked, so a non-empty label paired with NONE is still reported as absent.
        return secondaryCTAType != OnboardingAction.NONE
    }

}
