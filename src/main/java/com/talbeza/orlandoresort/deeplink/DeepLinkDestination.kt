/*
 * A closed set of parcelable routing results. Each subclass wraps the thing to open: an intent, a
 * list of intents, a URI, a text message, an already resolved intent, or a tab paired with a
 * nested destination.
 */
package com.talbeza.orlandoresort.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab
import kotlinx.parcelize.Parcelize

sealed class DeepLinkDestination : Parcelable {
    @Parcelize
    class IntentDestination(val intent: Intent) : DeepLinkDestination()

    @Parcelize
    class IntentListDestination(val intents: List<Intent>) : DeepLinkDestination()

    /**
     * Pairs a bottom navigation tab with another destination; DeepLinkRouter reads the child only
     * when it is an IntentDestination.
     */
    @Parcelize
    class BottomNavDestination(
        val bottomNavTab: BottomNavTab,
        val deeplinkDestinationModel: DeepLinkDestination
    ) : DeepLinkDestination()

    @Parcelize
    class UriDestination(val deeplinkUri: Uri) : DeepLinkDestination()

    @Parcelize
    class MessageDestination(private val message: String) : DeepLinkDestination()

    @Parcelize
    class ResolvedIntentDestination(val intent: Intent) : DeepLinkDestination()
}
