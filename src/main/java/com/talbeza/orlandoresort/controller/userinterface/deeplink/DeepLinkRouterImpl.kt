/*
 * Supplies the abstract members of DeepLinkRouter. Most of them route into BottomNavActivity
 * through createDeeplinkIntent, passing a tab along with the incoming Uri so that the bottom-nav
 * screen handles the rest. openMap encodes its ExploreConfig into that Uri as JSON.
 * openHomeWithExtra embeds the extra-only intent built by the inherited createExtraIntent.
 * openLogin and openUpdatePreferences target account activities directly instead.
 */
package com.talbeza.orlandoresort.controller.userinterface.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.talbeza.orlandoresort.controller.userinterface.account.AccountLoginActivity
import com.talbeza.orlandoresort.controller.userinterface.account.UpdatePreferencesActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination

class DeepLinkRouterImpl : DeepLinkRouter {

    // Stacks the bottom nav screen below the given intent, if any
    fun openWithBottomNav(context: Context, intent: Intent?): DeepLinkDestination.IntentListDestination {
        // The bottom-nav intent is always first in the list; a null intent leaves a one-element
        // list.
        val intents = mutableListOf(BottomNavActivity.createIntent(context))
        if (intent != null) {
            intents.add(intent)
        }
        return DeepLinkDestination.IntentListDestination(intents)
    }

    /**
     * openHome, openHomeTab and openHomeLink build identical intents, and every DASHBOARD opener
     * below does the same with the DASHBOARD tab.
     */
    override fun openHome(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.HOME, uri)
    )

    override fun openDashboard(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.DASHBOARD, uri)
    )

    override fun openMap(context: Context, exploreConfig: ExploreConfig, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.MAP, uri.buildUpon()
            .appendQueryParameter("destination_explore_config", Gson().toJson(exploreConfig))
            .build())
    )

    /**
     * Opens the preferences screen on its own intent, not inside the bottom nav.
     */
    override fun openUpdatePreferences(context: Context, uri: Uri) =
        DeepLinkDestination.IntentDestination(UpdatePreferencesActivity.createIntent(context))

    override fun openHomeTab(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.HOME, uri)
    )

    override fun openDashboardTab(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.DASHBOARD, uri)
    )

    override fun openDashboardUrl(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.DASHBOARD, uri)
    )

    override fun openDashboardLink(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.DASHBOARD, uri)
    )

    override fun openHomeLink(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.HOME, uri)
    )

    /**
     * The extra-only intent is passed to createDestinationIntent with the HOME tab. This is where
     * openGameHub's id-plus-launch=true case ends up.
     */
    override fun openHomeWithExtra(context: Context) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDestinationIntent(
            context,
            BottomNavTab.HOME,
            createExtraIntent("SIMPLE_INTENT_TAG", "SUPER_NINTENDO_WORLD"),
        )
    )

    override fun openLogin(context: Context, uri: Uri, intent: Intent?, destinationUri: Uri?): DeepLinkDestination {
        // When a follow-up intent is given, login is built to continue to it; the elvis supplies
        // the plain login intent when none was passed.
        val loginIntent = if (intent != null) {
            AccountLoginActivity.newInstanceIntentWithDestination(context, intent)
        } else {
            null
        } ?: AccountLoginActivity.newInstanceIntent(context)

        return DeepLinkDestination.IntentDestination(loginIntent)
    }

    override fun openDashboardDeepLink(context: Context, uri: Uri) = DeepLinkDestination.IntentDestination(
        BottomNavActivity.createDeeplinkIntent(context, BottomNavTab.DASHBOARD, uri)
    )
}
