/*
 * Maps an incoming URI to a DeepLinkDestination by first classifying it by scheme and app state,
 * then taking one of four paths. Custom-scheme links are turned into an intent through
 * DeepLinkIntents, while https links go through DeepLinkResolver. When the app is closed, the
 * intent is handed to a new DeepLinkRouterImpl's openWithBottomNav, and its return value becomes
 * the result. When the app is active, the destination is returned directly, and the caller's
 * DeepLinkSource matters only on the active app-link path.
 */
package com.talbeza.orlandoresort.deeplink

import android.content.Context
import android.net.Uri
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DefaultDeepLinkRouter
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkResolver
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkRouter as DeepLinkRoute
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkRouterImpl
import com.talbeza.orlandoresort.controller.userinterface.link.DeepLinkIntents
import timber.log.Timber

object DeepLinkRouter {

    /**
     * Callable from Java as a static method. With the defaults, a bare call with an https or null
     * URI resolves through the INTERNAL router.
     */
    @JvmStatic
    fun resolveDeepLink(
        coreDataLayerFacade: CoreDataLayer,
        uprContentProvider: LocalizedStrings,
        context: Context,
        uri: Uri?,
        isAppActive: Boolean = true,
        deepLinkType: DeepLinkSource = DeepLinkSource.INTERNAL
    ): DeepLinkDestination {
        return when (classifyUri(uri, isAppActive)) {
            DeepLinkKind.DEEP_LINKS_APP_ACTIVE -> {
                val intent = DeepLinkIntents.getDeepLinkingIntent(coreDataLayerFacade, context, uri)
                DeepLinkDestination.IntentDestination(intent)
            }

            DeepLinkKind.DEEP_LINKS_APP_CLOSED -> {
                val intent = DeepLinkIntents.getDeepLinkingIntent(coreDataLayerFacade, context, uri)

                // A new router is built for each call, and whatever openWithBottomNav returns is
                // the destination.
                val deepLinkRouter = DeepLinkRouterImpl()
                deepLinkRouter.openWithBottomNav(context, intent)
            }

            DeepLinkKind.APP_LINKS_APP_CLOSED -> {
                val deepLinkRouter = DeepLinkRouterImpl()
                val deepLinkDestinationModel = DeepLinkResolver.resolve(
                    coreDataLayerFacade,
                    uprContentProvider,
                    context,
                    uri,
                    deepLinkRouter
                )
                // Only an intent can be passed on: a direct IntentDestination, or a
                // BottomNavDestination whose child is one. Anything else yields null, which
                // openWithBottomNav still receives.
                val intent = when (deepLinkDestinationModel) {
                    is DeepLinkDestination.IntentDestination -> deepLinkDestinationModel.intent
                    is DeepLinkDestination.BottomNavDestination -> {
                        when (val childDestination = deepLinkDestinationModel.deeplinkDestinationModel) {
                            is DeepLinkDestination.IntentDestination -> childDestination.intent
                            else -> null
                        }
                    }

                    else -> null
                }

                deepLinkRouter.openWithBottomNav(context, intent)
            }

            DeepLinkKind.APP_LINKS_APP_ACTIVE -> {
                // The resolver gets the router tied to deepLinkType, so EXTERNAL uses
                // DeepLinkRouterImpl and INTERNAL uses DefaultDeepLinkRouter.
                DeepLinkResolver.resolve(
                    coreDataLayerFacade,
                    uprContentProvider,
                    context,
                    uri,
                    deepLinkType.toRoute()
                )
            }
        }
    }

    enum class DeepLinkSource(val route: DeepLinkRoute) {
        /**
         * Each constant holds one router instance, created once and shared by every call.
         */
        EXTERNAL(DeepLinkRouterImpl()), INTERNAL(DefaultDeepLinkRouter())
    }

    enum class DeepLinkKind {
        DEEP_LINKS_APP_ACTIVE, DEEP_LINKS_APP_CLOSED, APP_LINKS_APP_ACTIVE, APP_LINKS_APP_CLOSED
    }

    // Unknown or missing schemes, and app links while the app is active, fall back to APP_LINKS_APP_ACTIVE
    private fun classifyUri(data: Uri?, isAppActive: Boolean): DeepLinkKind = when (data?.scheme) {
        null -> {
            Timber.d("Invalid URI")
            DeepLinkKind.APP_LINKS_APP_ACTIVE
        }

        "universal-hollywood" -> {
            if (isAppActive) DeepLinkKind.DEEP_LINKS_APP_ACTIVE else DeepLinkKind.DEEP_LINKS_APP_CLOSED
        }

        "https" -> {
            // Matching is exact string equality, so "HTTPS" in upper case falls to the else
            // branch.
            if (isAppActive) DeepLinkKind.APP_LINKS_APP_ACTIVE else DeepLinkKind.APP_LINKS_APP_CLOSED
        }

        else -> {
            Timber.d("Invalid URI")
            DeepLinkKind.APP_LINKS_APP_ACTIVE
        }
    }

    /**
     * Both constants return their own stored route.
     */
    private fun DeepLinkSource.toRoute(): DeepLinkRoute = when(this) {
        DeepLinkSource.EXTERNAL, DeepLinkSource.INTERNAL -> this.route
    }
}
