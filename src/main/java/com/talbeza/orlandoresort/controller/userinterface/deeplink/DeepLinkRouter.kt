/*
 * Builds the navigation targets for incoming deep links and returns each one as a
 * DeepLinkDestination. Nothing here starts an activity; the caller receives the destination.
 * Members without a body depend on the implementation, and the default methods build their intents
 * directly. Results take four shapes: an IntentDestination holding one intent, a
 * MessageDestination from createError carrying error text, a BottomNavDestination from
 * wrapInBottomNav, and a ResolvedIntentDestination from createExtraIntent. openFaq and
 * openEventSeries fall back to createError when their data is missing. openGameHub can hand off to
 * the implementation's openHomeWithExtra.
 */
package com.talbeza.orlandoresort.controller.userinterface.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.talbeza.orlandoresort.config.BuildConfigUtils
import com.talbeza.orlandoresort.controller.userinterface.account.AccountRegisterActivity
import com.talbeza.orlandoresort.controller.userinterface.account.ViewProfileActivity
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab
import com.talbeza.orlandoresort.controller.userinterface.common.labels.BuyTicketsLabel
import com.talbeza.orlandoresort.controller.userinterface.debug.DebugOptionsActivity
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalJSBridgeWebViewActivity
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.help.GuestServicesActivity
import com.talbeza.orlandoresort.controller.userinterface.link.DeepLinkIntents
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingIntents
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity
import com.talbeza.orlandoresort.utils.web.CustomTabUtils
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Implementers must supply the members without bodies, which are mostly tab openers that take the
 * incoming Uri so it can be forwarded. They may also override any default.
 */
interface DeepLinkRouter {

    fun openHome(context: Context, uri: Uri): DeepLinkDestination
    fun openDashboard(context: Context, uri: Uri): DeepLinkDestination

    fun openHomeTab(context: Context, uri: Uri): DeepLinkDestination
    fun openDashboardTab(context: Context, uri: Uri): DeepLinkDestination
    fun openHomeWithExtra(context: Context): DeepLinkDestination
    fun openDashboardUrl(context: Context, uri: Uri): DeepLinkDestination
    fun openDashboardLink(context: Context, uri: Uri): DeepLinkDestination
    fun openHomeLink(context: Context, uri: Uri): DeepLinkDestination
    fun openDashboardDeepLink(context: Context, uri: Uri): DeepLinkDestination

    fun openUpdatePreferences(context: Context, uri: Uri): DeepLinkDestination
    fun openMap(context: Context, exploreConfig: ExploreConfig, uri: Uri): DeepLinkDestination
    /**
     * Both intent and destinationUri default to null, so callers can request a plain login with
     * only context and uri.
     */
    fun openLogin(context: Context, uri: Uri, intent: Intent? = null, destinationUri: Uri? = null): DeepLinkDestination

    fun openTickets(
        context: Context,
        localizedStrings: LocalizedStrings,
        buyTicketsUrl: String
    ): DeepLinkDestination.IntentDestination {
        // The build-config switch decides between the in-app JS-bridge web view, titled with the
        // localized buy-tickets label, and a custom tab. Both branches wrap a single intent, which
        // is why the return type is narrowed to IntentDestination.
        if (BuildConfigUtils.useJsBridge()) {
            val universalWebViewIntent = UniversalJSBridgeWebViewActivity.newInstanceIntent(
                context,
                localizedStrings.getString(BuyTicketsLabel.HOLLYWOOD_BUY_TICKETS_TITLE.key),
                buyTicketsUrl,
                null
            )
            return DeepLinkDestination.IntentDestination(universalWebViewIntent)
        } else {
            val intent = CustomTabUtils.createCustomTabIntent(context, buyTicketsUrl)
            return DeepLinkDestination.IntentDestination(intent)
        }
    }

    fun openFaq(
        context: Context,
        coreDataLayer: CoreDataLayer,
        uprContentProvider: LocalizedStrings
    ): DeepLinkDestination {
        // The FAQ URL is read from the core data layer state at call time, so a state without a
        // URL yields an error destination rather than an intent.
        val coreDataLayerState = coreDataLayer.getState(context)
        val faqUrl = coreDataLayerState.faqPageUrl
        val destination = if (faqUrl != null) {
            val faqIntent = UniversalJSBridgeWebViewActivity.newInstanceIntent(
                context,
                uprContentProvider.getString("com.solranex.navigation.faqs"),
                faqUrl,
                null
            )
            DeepLinkDestination.IntentDestination(faqIntent)
        } else {
            null
        }
        // The elvis only fires on the null-URL branch and turns it into a MessageDestination
        // carrying "FAQ Url is null.".
        return destination ?: createError("FAQ Url is null.")
    }

    fun wrapInBottomNav(
        bottomNavTab: BottomNavTab,
        destinationModel: DeepLinkDestination
    ): DeepLinkDestination.BottomNavDestination {
        // Only pairs the tab with an already built destination; no intent is created here.
        return DeepLinkDestination.BottomNavDestination(bottomNavTab, destinationModel)
    }

    fun openAccountRegister(context: Context): DeepLinkDestination {
        // FLAG_ACTIVITY_CLEAR_TOP means that if the registration activity is already in the task,
        // the activities above it are closed instead of stacking a second instance.
        val intent = AccountRegisterActivity.newInstanceIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return DeepLinkDestination.IntentDestination(intent)
    }

    fun createError(message: String): DeepLinkDestination.MessageDestination {
        return DeepLinkDestination.MessageDestination(message)
    }

    fun openAlerts(context: Context): DeepLinkDestination {
        val alertsIntent = Intent(context, AlertsListActivity::class.java)
        return DeepLinkDestination.IntentDestination(alertsIntent)
    }

    fun openOnboarding(context: Context): DeepLinkDestination {
        val intent = OnBoardingIntents.createTypedIntent(
            context,
            0,
            0
        )
        return DeepLinkDestination.IntentDestination(intent)
    }

    fun openDebugOptions(context: Context): DeepLinkDestination.IntentDestination {
        val intent = Intent(context, DebugOptionsActivity::class.java)
        return DeepLinkDestination.IntentDestination(intent)
    }

    fun openProfile(context: Context): DeepLinkDestination {
        val intent = Intent(context, ViewProfileActivity::class.java)
        return DeepLinkDestination.IntentDestination(intent)
    }

    fun openGuestServices(context: Context): DeepLinkDestination {
        val intent = GuestServicesActivity.createIntent(context)
        return DeepLinkDestination.IntentDestination(intent)
    }

    fun openGameHub(context: Context, uri: Uri): DeepLinkDestination {
        // Three cases are possible. If both id and launch are present and launch equals "true",
        // ignoring case, the id is dropped and openHomeWithExtra is used. If only id is present,
        // or launch has another value, the dashboard opens for that id. With no id at all, the
        // dashboard opens with null. For example, ?id=5&launch=TRUE goes home, while
        // ?id=5&launch=false opens the dashboard with "5".
        if (uri.queryParameterNames.contains("id")
            && uri.queryParameterNames.contains("launch")
            && uri.getQueryParameter("launch").equals("true", true)
        ) {
            return openHomeWithExtra(context)
        } else if (uri.queryParameterNames.contains("id")) {
            val intent = GHDashboardActivity.createIntent(context, uri.getQueryParameter("id"), true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return DeepLinkDestination.IntentDestination(intent)
        }

        val dashboardIntent = GHDashboardActivity.createIntent(context, null)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return DeepLinkDestination.IntentDestination(dashboardIntent)
    }

    fun createExtraIntent(
        key: String,
        value: String
    ): DeepLinkDestination.ResolvedIntentDestination {
        // The intent has no component or action, only the single string extra, so it is marked
        // resolved and is meant to be carried inside another destination.
        val intent = Intent()
            .putExtra(key, value)
        return DeepLinkDestination.ResolvedIntentDestination(intent)
    }

    fun openCustomTab(
        context: Context,
        url: String
    ): DeepLinkDestination.IntentDestination {
        return DeepLinkDestination.IntentDestination(
            CustomTabUtils.createCustomTabIntent(context, url)
        )
    }

    fun openEventSeries(context: Context, coreDataLayer: CoreDataLayer, eventSeriesId: String?): DeepLinkDestination {
        // A null id fails immediately. A non-null id is looked up in the core data layer, and an
        // unknown id yields an error naming that id.
        return if (eventSeriesId != null) {
            val eventSeries = DeepLinkIntents.getEventSeries(coreDataLayer, eventSeriesId)
            val eventSeriesDetailIntent = if (eventSeries != null) {
                // The found model is turned into a bundle by
                // EventSeriesDetailActivity.newInstance, and that bundle is attached as extras to
                // an explicit intent for the detail screen.
                val eventSeriesDetailBundle = EventSeriesDetailActivity.newInstance(eventSeries)
                DeepLinkDestination.IntentDestination(
                    Intent(context, EventSeriesDetailActivity::class.java).putExtras(eventSeriesDetailBundle)
                )
            } else {
                createError("No Model for eventSeries Id: $eventSeriesId")
            }
            eventSeriesDetailIntent
        } else {
            createError("EventSeries Id is null")
        }
    }

    fun openExplore(
        context: Context,
        uprContentProvider: LocalizedStrings
    ): DeepLinkDestination {
        // The explore screen title comes from a localized string key, so its text depends on the
        // loaded content.
        val title = uprContentProvider.getString("com.solranex.navigation.guest_services.guest_services_locations")
        val exploreConfig = ExploreConfig.ExploreConfigBuilder(title, 10)
            .build()
        val intent = ExploreActivity.createIntent(context, exploreConfig)
        return DeepLinkDestination.IntentDestination(intent)
    }
}
