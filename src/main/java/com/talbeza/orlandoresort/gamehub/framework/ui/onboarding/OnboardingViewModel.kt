/*
 * Wraps an ItemAdapter built around the onboarding view callback and feeds it page items one at a
 * time, while pageType is a mutable slot for the current step that these methods never read.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.onboarding

import androidx.databinding.BaseObservable
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingStep
import com.solranex.core.binding.ItemAdapter

class OnboardingViewModel(private val callback: OnboardingView,
                          var pageType: OnboardingStep? = null) : BaseObservable() {

    val adapter = ItemAdapter(callback)

    fun addItems(items : List<GHOnBoardingPageObservableItem>) {
        // Items are appended in list order, and an empty list leaves the adapter unchanged.
        items.forEach { adapter.addItem(it) }
    }

}
