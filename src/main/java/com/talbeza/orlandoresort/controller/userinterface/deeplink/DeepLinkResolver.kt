/*
 * Translates an incoming URI into a DeepLinkDestination built through the given DeepLinkRouter.
 * resolve first checks two special cases on the full URI: pass links on the ticket store host and
 * one fixed chat page. It then matches the encoded path against the regex fields in a fixed order,
 * and the first match decides the route. Query parameters, the last path segment, the fragment and
 * login state steer some branches, and the ticket checks read the ticket store URL from
 * CoreDataLayer state. A null URI, a null path or a path matching no pattern yields an error
 * destination from createError, not null.
 */
package com.talbeza.orlandoresort.controller.userinterface.deeplink

import android.content.Context
import android.net.Uri
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab
import com.talbeza.orlandoresort.controller.userinterface.common.labels.MapLabels
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletActivity
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.parkservices.ParkServiceUrls
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.uprlocalization.LocalizedStrings
import timber.log.Timber
import java.util.Locale

object DeepLinkResolver {
    // Maps an incoming deep link to the destination it opens; links that cannot be handled resolve to an error destination.
    fun resolve(
        coreDataLayerFacade: CoreDataLayer,
        uprContentProvider: LocalizedStrings,
        context: Context,
        uri: Uri?,
        uprDeeplinkRoute: DeepLinkRouter
    ): DeepLinkDestination {

        // Pass links are tested before any path matching. Product must equal a PassType value
        // exactly, case included, and the host must be the ticket store's. So Product=VIP on that
        // host opens the full URI as tickets in the BUY tab whatever its path.
        uri?.let {
            Timber.d(it.toString())

            val productParam = it.getQueryParameter("Product")
            if ((productParam == PassType.ONE_DAY_PASS.value || productParam == PassType.ANNUAL_PASSES.value) &&
                isTicketsHost(coreDataLayerFacade, context, it)) {
                return uprDeeplinkRoute.wrapInBottomNav(BottomNavTab.BUY, uprDeeplinkRoute.openTickets(context, uprContentProvider, it.toString()))
            } else if (it.toString() == "https://chat.satis.fi/?pageID=7496") {
                // Only an exact string match with this one chat page qualifies; any other chat URI
                // falls through to path matching.
                return uprDeeplinkRoute.openCustomTab(context, it.toString())
            }
        }

        // The encoded path keeps its percent-escapes, so the patterns are matched against the path
        // as received, not decoded.
        val encodedPath = uri?.encodedPath

        // Each pattern is tested with Regex.matches, which needs the whole path to match, and the
        // first true branch wins. A dot in a pattern matches any character, so /web/en/us/park-map
        // passes /web/../../park-map while /web/en-us/park-map does not.
        var resolution: DeepLinkDestination? =
            if (uri == null || encodedPath == null) null else when {
                // Both ticket paths open the store URL from state, not the incoming URI; without a
                // stored URL the result is an error.
                PurchaseTicketsNew.matches(encodedPath) || PurchaseTickets.matches(encodedPath) -> {
                    coreDataLayerFacade.getState(context).ticketWebStoreUrl?.let {
                        uprDeeplinkRoute.wrapInBottomNav(
                            BottomNavTab.BUY,
                            uprDeeplinkRoute.openTickets(context, uprContentProvider, it)
                        )
                    } ?: uprDeeplinkRoute.createError("Tickets URL is null")
                }

                ParkMap.matches(encodedPath) -> {

                    // Lowercasing with Locale.US lets Dining or DINING match the lowercase keys
                    // below.
                    val experience = uri.getQueryParameter("attraction_experience")?.lowercase(Locale.US)

                    val exploreConfigBuilder =
                        when {
                            // Rides take their title from view-type: exactly list gives the
                            // navigation label, and anything else, absent or unreadable, gives the
                            // map title. Each experience passes its own number (42, 43, 48) along
                            // with the title.
                            experience == AttractionExperience.RIDE.key || experience == AttractionExperience.RIDE_ATTRACTIONS.key -> {

                                val viewType =
                                    try {
                                        uri.getQueryParameter("view-type")
                                    } catch (e: Exception) {
                                        null
                                    }

                                ExploreConfig.ExploreConfigBuilder(
                                    uprContentProvider.getString(
                                        if ("list" != viewType) {
                                            MapLabels.MAP_TITLE.key
                                        } else {
                                            "com.solranex.navigation.universal_studios"
                                        }
                                    ),
                                    42
                                )
                            }

                            experience == AttractionExperience.DINING.key -> ExploreConfig.ExploreConfigBuilder(uprContentProvider.getString("com.solranex.navigation.things_to_do.dining"), 43)

                            experience == AttractionExperience.SHOWS.key -> ExploreConfig.ExploreConfigBuilder(uprContentProvider.getString("com.solranex.navigation.universal_studios"), 48)

                            else -> {
                                // An unknown or missing experience gives a null builder, which
                                // becomes the park-map error below.
                                Timber.d("Invalid query params for attraction experience")
                                null
                            }
                        }

                    // view-type is read again here for every experience, so only an exact list
                    // value starts the screen in list mode. Example:
                    // attraction_experience=Rides-Attractions&view-type=list lowercases to
                    // rides-attractions, takes the navigation label as title, defaults to list and
                    // opens in the MAP tab.
                    exploreConfigBuilder?.let { builder ->

                        val viewType =
                            try {
                                uri.getQueryParameter("view-type")
                            } catch (e: Exception) {
                                null
                            }

                        builder.setDefaultToList("list" == viewType)

                        val exploreConfig = builder.build()
                        uprDeeplinkRoute.wrapInBottomNav(BottomNavTab.MAP, uprDeeplinkRoute.openMap(context, exploreConfig, uri))
                    } ?: uprDeeplinkRoute.createError("Invalid query parameter for park maps")
                }

                CalendarAndHours.matches(encodedPath) -> {
                    uprDeeplinkRoute.openHomeTab(context, uri)
                }
                BlackoutCalendar.matches(encodedPath) -> {
                    uprDeeplinkRoute.openDashboard(context, uri)
                }
                Itineraries.matches(encodedPath) -> {
                    uprDeeplinkRoute.openDashboardTab(context, uri)
                }

                EventSeries.matches(encodedPath) -> {
                    uprDeeplinkRoute.openEventSeries(context, coreDataLayerFacade, uri.getQueryParameter("id"))
                }

                MyProfile.matches(encodedPath) -> {
                    uprDeeplinkRoute.openProfile(context)
                }

                // Wallet needs a signed-in account; otherwise login opens with a WalletActivity
                // intent to follow and the original URI as the destination.
                Wallet.matches(encodedPath) -> {
                    if (AccountState.isLoggedIn()) {
                        uprDeeplinkRoute.openDashboardDeepLink(context, uri)
                    } else {
                        uprDeeplinkRoute.openLogin(context, Uri.parse("https://www.resort.example/account/en/us/account-management/login"), WalletActivity.newIntent(context), uri)
                    }
                }

                ParkNotifications.matches(encodedPath) -> {
                    uprDeeplinkRoute.openDashboardUrl(context, uri)
                }
                MyContactPreferences.matches(encodedPath) -> {
                    // Same rule as the wallet, but without a follow-up intent; only the
                    // destination URI is passed.
                    if (AccountState.isLoggedIn()) {
                        uprDeeplinkRoute.openUpdatePreferences(context, uri)
                    } else {
                        uprDeeplinkRoute.openLogin(context, Uri.parse("https://www.resort.example/account/en/us/account-management/login"), destinationUri = uri)
                    }
                }
                ParkingReminder.matches(encodedPath) -> {
                    uprDeeplinkRoute.openDashboardLink(context, uri)
                }
                ContactUs.matches(encodedPath) -> {
                    uprDeeplinkRoute.openGuestServices(context)
                }
                GuestRelationsLocations.matches(encodedPath) -> {
                    uprDeeplinkRoute.openExplore(context, uprContentProvider)
                }

                CitywalkFaq.matches(encodedPath) -> {
                    uprDeeplinkRoute.openFaq(context, coreDataLayerFacade, uprContentProvider)
                }

                CreateAccount.matches(encodedPath) -> {
                    uprDeeplinkRoute.openAccountRegister(context)
                }
                Login.matches(encodedPath) -> {
                    // The incoming URI itself is given as the login address, with no follow-up
                    // intent or destination.
                    uprDeeplinkRoute.openLogin(context, uri, null, null)
                }

                Onboarding.matches(encodedPath) -> {
                    uprDeeplinkRoute.openOnboarding(context)
                }

                Privacy.matches(encodedPath) -> {
                    // Any path starting with /privacy lands here, and the last path segment picks
                    // the page. /privacy gives the policy. /privacy/cookies needs a fragment
                    // containing the accordion header value and then opens the incoming URI
                    // itself. Any other segment is an error.
                    when (uri.lastPathSegment) {
                        PrivacyPage.PRIVACY_POLICY.key -> {
                            uprDeeplinkRoute.openCustomTab(context, ParkServiceUrls.getPrivacyUri().toString())
                        }

                        PrivacyPage.CA_NOTICE.key -> {
                            uprDeeplinkRoute.openCustomTab(context, ParkServiceUrls.getCcpaUri().toString())
                        }

                        PrivacyPage.NBCU_PRIVACY_FAQ.key -> {
                            uprDeeplinkRoute.openCustomTab(context, ParkServiceUrls.getPrivacyFaqUri().toString())
                        }
                        PrivacyPage.AD_CHOICES.key -> {
                            if (uri.encodedFragment?.contains(AccordionHeader.ACCORDION_HEADER.value) == true) {
                                uprDeeplinkRoute.openCustomTab(context, uri.toString())
                            } else {
                                uprDeeplinkRoute.createError("Invalid encoded path segment for for Ad choices")
                            }
                        }
                        else -> {
                            uprDeeplinkRoute.createError("Invalid last path segment for privacy")
                        }
                    }
                }

                DoNotSellMyInformation.matches(encodedPath) -> {
                    // Builds a destination from two fixed tag strings and reads nothing from the
                    // URI.
                    uprDeeplinkRoute.createExtraIntent(
                        "SIMPLE_INTENT_TAG",
                        "Privacy_Legal"
                    )
                }

                PrivacyUSHFAQ.matches(encodedPath) -> {
                    // This and the next two branches open a URL built by ParkServiceUrls from a
                    // fixed path and the data layer, ignoring the incoming host.
                    uprDeeplinkRoute.openCustomTab(context, ParkServiceUrls.buildParkUrl(ParkServiceUrls.getPrivacyFaqPath(), coreDataLayerFacade, context).toString())
                }

                TermsOfService.matches(encodedPath) -> {
                    uprDeeplinkRoute.openCustomTab(context, ParkServiceUrls.buildParkUrl("MobileApp/TermsOfService", coreDataLayerFacade, context).toString())
                }

                CopyRight.matches(encodedPath) -> {
                    uprDeeplinkRoute.openCustomTab(context, ParkServiceUrls.buildParkUrl("MobileApp/Copyright", coreDataLayerFacade, context).toString())
                }
                Help.matches(encodedPath) -> {
                    uprDeeplinkRoute.openHome(context, uri)
                }
                PrivacyAndLegal.matches(encodedPath) -> {
                    uprDeeplinkRoute.openHomeLink(context, uri)
                }
                WaitTimeAlerts.matches(encodedPath) -> {
                    uprDeeplinkRoute.openAlerts(context)
                }
                DebugOptions.matches(encodedPath) -> {
                    uprDeeplinkRoute.openDebugOptions(context)
                }
                SNW.matches(encodedPath) -> {
                    uprDeeplinkRoute.openHomeWithExtra(context)
                }
                UniversalPlay.matches(encodedPath) -> {
                    uprDeeplinkRoute.openGameHub(context, uri)
                }

                else -> uprDeeplinkRoute.createError("Unknown encoded path in uri: ${uri.encodedPath}")
            }

        // A null URI or path leaves resolution null, and this replaces it with an error so the
        // method always returns a destination.
        if (resolution == null) {
            resolution = uprDeeplinkRoute.createError("Encoded path is null in uri: $uri")
        }

        return resolution
    }

    /**
     * Returns true only for an http or https URI whose host equals the stored ticket store host,
     * both compared ignoring case. A missing store URL, or one without a host, gives false.
     */
    private fun isTicketsHost(coreDataLayerFacade: CoreDataLayer, context: Context, uri: Uri): Boolean {
        val ticketsHost = coreDataLayerFacade.getState(context).ticketWebStoreUrl?.let { Uri.parse(it).host } ?: return false
        val scheme = uri.scheme
        return (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)) &&
            uri.host.equals(ticketsHost, ignoreCase = true)
    }

    /**
     * Patterns must match the whole encoded path. Each dot matches any single character, so every
     * .. stands for any two characters, and the .* in EventSeries and Privacy allows any suffix.
     */
    private val PurchaseTicketsNew: Regex = Regex("/PurchaseTicketsLite.aspx")
    private val PurchaseTickets: Regex = Regex("/PurchaseTickets.aspx")

    private val ParkMap: Regex = Regex("/web/../../park-map")
    private val CalendarAndHours: Regex = Regex("/web/../../calendar-and-hours")
    private val BlackoutCalendar: Regex = Regex("/web/../../pass-members/black-out-calendars")

    private val PrivacyUSHFAQ: Regex = Regex("/MobileApp/PrivacyUSHFAQ.html")
    private val CopyRight: Regex = Regex("/web/../../copyright-trademark")
    private val TermsOfService: Regex = Regex("/web/../../terms-of-service")

    private val Itineraries: Regex = Regex("/applinks/itineraries")
    private val EventSeries: Regex = Regex("/applinks/event-series.*")

    private val MyProfile: Regex = Regex("/account/../../account-management/my-profile")
    private val Wallet: Regex = Regex("/account/../../account-management/wallet")

    private val ParkNotifications: Regex = Regex("/applinks/park-notifications")
    private val MyContactPreferences: Regex = Regex("/account/../../account-management/my-contact-preferences")
    private val ParkingReminder: Regex = Regex("/applinks/parking-reminder")

    private val ContactUs: Regex = Regex("/applinks/contact-us")
    private val GuestRelationsLocations: Regex = Regex("/applinks/guest-relations-locations")

    private val CitywalkFaq: Regex = Regex("/web/../../faqs/citywalk-re-opening")

    private val CreateAccount: Regex = Regex("/account/../../account-management/create-account")
    private val Login: Regex = Regex("/account/../../account-management/login")

    private val Onboarding: Regex = Regex("/applinks/onboarding")
    private val Privacy: Regex = Regex("/privacy.*")
    private val DoNotSellMyInformation: Regex = Regex("/applinks/do-not-sell-my-personal-information")
    private val Help: Regex = Regex("/applinks/help")
    private val PrivacyAndLegal: Regex = Regex("/applinks/privacy-and-legal")
    private val WaitTimeAlerts: Regex = Regex("/applinks/wait-time-alerts")
    private val DebugOptions: Regex = Regex("/applinks/debug-options")
    private val SNW: Regex = Regex("/applinks/snw")
    private val UniversalPlay: Regex = Regex("/applinks/universal-play")

    /**
     * Keys are compared, case included, with the URI's last path segment in the privacy branch.
     */
    enum class PrivacyPage(val key: String) {
        PRIVACY_POLICY("privacy"),
        CA_NOTICE("california-consumer-privacy-act"),
        NBCU_PRIVACY_FAQ("privacy-faqs"),
        AD_CHOICES("cookies")
    }

    /**
     * Looked for anywhere in the encoded fragment of an ad-choices link.
     */
    enum class AccordionHeader(val value: String) {
        ACCORDION_HEADER("accordionheader2")
    }

    /**
     * Values are compared exactly with the Product query parameter before any path matching.
     */
    enum class PassType(val value: String) {
        ONE_DAY_PASS("VIP"),
        ANNUAL_PASSES("CNP")
    }

    /**
     * Keys must stay lowercase because the incoming experience is lowercased before comparison;
     * RIDE and RIDE_ATTRACTIONS lead to the same branch.
     */
    enum class AttractionExperience(val key: String) {
        RIDE_ATTRACTIONS("rides-attractions"),
        RIDE("attractions"),
        SHOWS("shows"),
        DINING("dining")
    }
}
