/*
 * Resolves analytics values for dynamic UI components, sends them to AnalyticsTracker, and decides
 * whether a component's prerequisites are met. Each configured analytics field carries a source
 * key and a default value. The select helpers return the default when the source is the static
 * key, and the caller's runtime content otherwise. trackClick and trackPage pass every field
 * through these helpers before making one tracker call. isEnabledFor reads app resources, login
 * state and park state, and never touches analytics.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import android.content.Context
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalyticsType
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicClickAnalyticsContent
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalyticsContent
import com.talbeza.orlandoresort.utils.dynamicui.model.PageAnalyticsType
import com.talbeza.orlandoresort.utils.dynamicui.model.Prerequisite
import com.solranex.analytics.AnalyticsTracker

object DynamicUiAnalytics {

    /**
     * Returns eventDefaultValue only when the source equals the static click key; any other
     * source, null included, takes content. For example, source static, default "buy" and content
     * "x" give "buy", while an unknown source gives "x".
     */
    private fun selectClickValue(eventSourceKey: String?, eventDefaultValue: String?, content: String?): String? {
        return when (eventSourceKey) {
            ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key -> eventDefaultValue
            else -> content
        }
    }

    private fun selectPageValue(eventSourceKey: String?, eventDefaultValue: String?, content: String?): String? {
        return when (eventSourceKey) {
            PageAnalyticsType.STATIC_PAGE_ANALYTICS.key -> eventDefaultValue
            else -> content
        }
    }

    /**
     * Returns true when prerequisite is null; otherwise every configured check must pass.
     */
    fun isEnabledFor(prerequisite: Prerequisite?, context: Context): Boolean {
        var meetsFeature = true
        var meetsPark = true

        prerequisite?.let {
            val requiredFeatures = it.requiredFeatures
            val isLoggedIn = it.loggedIn
            val userInPark = it.userInPark

            // The feature list counts only when loggedIn is also set. With loggedIn null,
            // requiredFeatures is ignored and meetsFeature stays true.
            requiredFeatures?.let { list ->
                if (isLoggedIn != null) {
                    val userFeatures = context.resources.getStringArray(R.array.supported_features).toList()
                    // Fails if any required feature is absent from supported_features or if the
                    // login state differs from the required one; an empty list always passes
                    // containsAll.
                    meetsFeature = userFeatures.containsAll(list) && isLoggedIn == AccountState.isLoggedIn()
                }
            }

            // Requires the current in-park state to equal userInPark exactly, so false demands
            // that the user is outside the park.
            userInPark?.let { inPark ->
                meetsPark = inPark == AppStateManager.getInstance().isUserInPark()
            }
        }
        return meetsFeature && meetsPark
    }

    fun trackClick(
        clickAnalytics: ClickAnalytics?,
        analyticsTracker: AnalyticsTracker,
        content: DynamicClickAnalyticsContent? = null) {
        clickAnalytics?.let {
            var clickEvent: String? = null
            val map = HashMap<String, String>()

            // Every listed event key maps to the same resolved name, and that value is reused
            // below as the action name. With events null or empty, the tracker gets a null name
            // and an empty map.
            clickAnalytics.events?.forEach { adobeEvent ->
                clickEvent = selectClickValue(
                    clickAnalytics.eventName?.source,
                    clickAnalytics.eventName?.defaultValue,
                    content?.eventName)
                clickEvent?.let { event ->
                    map[adobeEvent] = event
                }
            }

            analyticsTracker.trackAction(
                null,
                clickEvent,
                clickAnalytics.identifiers?.toIntArray(),
                selectClickValue(
                    clickAnalytics.userPagename?.source,
                    clickAnalytics.userPagename?.defaultValue,
                    content?.userPagename),
                map)
        }
    }

    fun trackPage(
        pageAnalytics: PageAnalytics?,
        analyticsTracker: AnalyticsTracker,
        content: PageAnalyticsContent?) {
        pageAnalytics?.let {
            val contentGroup = selectPageValue(
                pageAnalytics.contentGroup?.source,
                pageAnalytics.contentGroup?.defaultValue,
                content?.contentGroup)

            val contentFocus = selectPageValue(
                pageAnalytics.contentFocus?.source,
                pageAnalytics.contentFocus?.defaultValue,
                content?.contentFocus)

            val contentSub1 = selectPageValue(
                pageAnalytics.contentSub1?.source,
                pageAnalytics.contentSub1?.defaultValue,
                content?.contentSub1)

            val pageName = selectPageValue(
                pageAnalytics.userPagename?.source,
                pageAnalytics.userPagename?.defaultValue,
                content?.userPagename)

            // pageName fills two slots, the sixth and the last; the remaining slots are fixed to
            // null or false.
            analyticsTracker.trackPageView(
                contentGroup,
                contentFocus,
                contentSub1,
                null,
                null,
                pageName,
                null,
                null,
                null,
                false,
                pageName)
        }
    }
}
