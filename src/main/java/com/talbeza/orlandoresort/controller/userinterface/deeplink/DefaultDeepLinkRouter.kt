/*
 * Turns each deep-link route into a DeepLinkDestination.UriDestination, mostly by passing the
 * incoming Uri through unchanged. Only the map and login routes rewrite it, appending a query
 * parameter that carries extra state for whoever later reads the destination. No shown method here
 * reads its Context argument.
 */
package com.talbeza.orlandoresort.controller.userinterface.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination

class DefaultDeepLinkRouter : DeepLinkRouter {

    override fun openDashboard(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openUpdatePreferences(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openMap(context: Context, exploreConfig: ExploreConfig, uri: Uri):
            DeepLinkDestination.UriDestination {
        // The ExploreConfig goes into the query as JSON under "destination_explore_config", and
        // Uri.Builder percent-encodes it. Whoever reads the destination must parse the same key
        // with a compatible Gson mapping. appendQueryParameter adds rather than replaces, so a Uri
        // that already has this key ends up with two.
        val newUri = uri.buildUpon()
            .appendQueryParameter(
                "destination_explore_config",
                Gson().toJson(exploreConfig)
            )
            .build()
        return DeepLinkDestination.UriDestination(newUri)
    }

    override fun openHome(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openHomeTab(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openDashboardTab(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openLogin(context: Context, uri: Uri, intent: Intent?, navUri: Uri?):
            DeepLinkDestination.UriDestination {
        // With a null navUri the original Uri is returned untouched; otherwise navUri's string
        // form is appended as "nav_uri". The intent parameter plays no part in the result.
        val newUri = navUri
            ?.let { uri.buildUpon().appendQueryParameter("nav_uri", navUri.toString()).build() }
            ?: uri
        return DeepLinkDestination.UriDestination(newUri)
    }

    override fun openDashboardUrl(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openDashboardLink(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

    override fun openHomeLink(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)


    /**
     * This is the only route that takes no Uri; its destination comes from createExtraIntent with
     * two fixed strings.
     */
    override fun openHomeWithExtra(context: Context) =
        createExtraIntent("SIMPLE_INTENT_TAG", "SUPER_NINTENDO_WORLD")

    override fun openDashboardDeepLink(context: Context, uri: Uri) =
        DeepLinkDestination.UriDestination(uri)

}
