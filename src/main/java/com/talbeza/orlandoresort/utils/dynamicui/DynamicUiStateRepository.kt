/*
 * Loads dynamic UI page states from JSON asset files named by PageType keys and keeps each result
 * in an in-memory map for the life of the process. getState returns the cached state when present.
 * Otherwise it parses the asset through loadState, which returns null on any read or parse error.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import com.google.gson.Gson
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import timber.log.Timber

object DynamicUiStateRepository {
    /**
     * Values may be null, but getOrPut treats a stored null as absent. A page whose load failed is
     * therefore retried on every getState call rather than cached as a failure.
     */
    private val stateCache: HashMap<PageType, DynamicUiState?> = hashMapOf()

    @Suppress("SpellCheckingInspection")
    enum class PageType(val key: String) {
        ACCOUNT_DASHBOARD(key = "DashboardResponse.json"),
        PRIVACY_AND_LEGAL(key = "PrivacyAndLegalResponse.json"),
        FAQ(key = "FAQResponse.json"),
        CONTACT_GUEST_SERVICES(key = "ContactGuestServicesResponse.json"),
        HELP(key = "HelpResponse.json"),
        INFORMATION_AND_SUPPORT("InformationAndSupportPage.json"),
        UNAVAILABLE_OFFERS("UnavailableOffersResponse.json"),
        OFFER_FAILURE("OffersFailureResponse.json"),
        ORDER_CONFIRMATION("OrderConfirmationResponse.json"),
        PRODUCT_OFFER_CARD("ProductOfferCard.json"),
        EXPRESS_PASS("ExpressPass.json"),
        UNKNOWN("UNKNOWN"),
        BUY_LANDING(key = "BuyLanding.json"),
    }

    private fun loadState(pageType: PageType): DynamicUiState? {
        return try {
            // Uses the application context, so callers need not supply one.
            val context = UniversalOrlandoApplication.getAppContext()
            val jsonString = context.assets.open(pageType.key).bufferedReader().use { it.readText() }
            Gson().fromJson(jsonString, DynamicUiState::class.java)
        } catch (e: Exception) {
            Timber.e(e, "exception while converting to DynamicUIState")
            null
        }
    }

    fun getState(pageType: PageType): DynamicUiState? {
        // On a miss the asset is read and parsed on the calling thread.
        return stateCache.getOrPut(pageType) { loadState(pageType) }
    }
}
