package com.talbeza.orlandoresort.controller.userinterface.virtualline.utils

import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType
import com.solranex.analytics.AnalyticsTracker

/**
 * The Virtual Line analytics for tracking user interactions.
 */
object VirtualLineAnalytics {

    /**
     * Track when the user needs to turn on location services.
     * @param analyticsTracker The analytics tracker
     */
    fun trackTurnOnLocationServices(analyticsTracker: AnalyticsTracker) {
        // These page views send no events, product string or eVars, and the action text serves as
        // both the link name and the page name.
        val action = "VL Turn on Location Services"
        val section = "Virtual Line"
        val category = "Virtual Line"
        val subSection = "Reservation"

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
            area = null,
            category = category,
            subCategory = subSection,
            park = null,
            section = section,
            productId = null,
            productName = productString,
            extras = eVars,
            useFullPath = false,
            userPageName = action)
    }

    /**
     * Track when a user hits the maximum reservations available.
     * @param analyticsTracker The analytics tracker
     */
    fun trackMaximumReservationsHit(analyticsTracker: AnalyticsTracker) {
        // Uses the same section, category and subsection as the other dialogs; only the action
        // text differs.
        val action = "Maximum Reservations Hit"
        val section = "Virtual Line"
        val category = "Virtual Line"
        val subSection = "Reservation"

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
            area = null,
            category = category,
            subCategory = subSection,
            park = null,
            section = section,
            productId = null,
            productName = productString,
            extras = eVars,
            useFullPath = false,
            userPageName = action)
    }

    /**
     * Track when the concurrent reservation time selected dialog is shown.
     * @param analyticsTracker The analytics tracker
     */
    fun trackConcurrentReservationDialog(analyticsTracker: AnalyticsTracker) {
        val action = "Concurrent Reservation Time Selected Dialogue Box"
        val section = "Virtual Line"
        val category = "Virtual Line"
        val subSection = "Reservation"

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
            area = null,
            category = category,
            subCategory = subSection,
            park = null,
            section = section,
            productId = null,
            productName = productString,
            extras = eVars,
            useFullPath = false,
            userPageName = action)
    }

    /**
     * Track when a user confirms a reservation.
     * @param analyticsTracker The analytics tracker
     * @param isNewReservation Whether this is a new reservation or modify reservation
     */
    fun trackConfirmReservation(analyticsTracker: AnalyticsTracker, isNewReservation: Boolean) {
        val pageName: String?
        val linkName: String?

        if (isNewReservation) {
            pageName = "Make Virtual Line Reservation Page"
            linkName = "Virtual Line Confirm Reservation (New Appointment) Click"
        } else {
            pageName = "Modify Virtual Line Reservation Page"
            linkName = "Virtual Line Confirm Reservation (Modify Appointment) Click"
        }

        val eVars = mapOf(
            "event124" to linkName,
            "eVar84" to linkName
        )

        // Unlike the page views, this is sent through trackAction with event number 124.
        analyticsTracker.trackAction(
            attraction = null,
            actionClick = linkName,
            events = intArrayOf(124),
            pageName = pageName,
            extras = eVars
        )
    }

    /**
     * Track when a user selects a return time for a new/modify reservation; rerack is not tracked.
     * @param analyticsTracker The analytics tracker
     * @param flowType The VL flow type
     */
    fun trackSelectReturnTime(analyticsTracker: AnalyticsTracker, flowType: VLFlowType) {
        // Rerack flows return before anything is sent.
        if (flowType == VLFlowType.RERACK_RESERVATION) {
            return
        }

        val action = "VL Select Return Time"
        val section = "Virtual Line"
        val category = "Virtual Line"
        // Any flow other than modify that reaches this point is reported as a new reservation.
        val subSection = if (flowType == VLFlowType.MODIFY_RESERVATION) "Modify Res" else "New Res"

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
                area = null,
                category = category,
                subCategory = subSection,
                park = null,
                section = section,
                productId = null,
                productName = productString,
                extras = eVars,
                useFullPath = false,
                userPageName = action)
    }

    /**
     * Track when a user searches for a reservation.
     * @param analyticsTracker The analytics tracker
     * @param poiName The name of the POI
     */
    fun trackSearchReservations(analyticsTracker: AnalyticsTracker, poiName: String) {
        // This is the only method here that passes the caller's POI name on to the tracker.
        val pageName = "Make Virtual Line Reservation"
        val linkName = "Virtual Line Search Reservations Click"

        val eVars = mapOf(
            "event124" to linkName,
            "eVar84" to linkName
        )

        analyticsTracker.trackAction(
            attraction = poiName,
            actionClick = linkName,
            events = intArrayOf(124),
            pageName = pageName,
            extras = eVars
        )
    }

    /**
     * Track when there is no inventory available; rerack is not tracked.
     * @param analyticsTracker The analytics tracker
     * @param flowType The VL flow type
     */
    fun trackNoInventoryAvailable(analyticsTracker: AnalyticsTracker, flowType: VLFlowType) {
        // As with return-time selection, rerack sends nothing.
        if (flowType == VLFlowType.RERACK_RESERVATION) {
            return
        }

        val action = "VL No Inventory Available"
        val section = "Virtual Line"
        val category = "Virtual Line"
        // This uses the same modify-or-new split as trackSelectReturnTime.
        val subSection = if (flowType == VLFlowType.MODIFY_RESERVATION) "Modify Res" else "New Res"

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
                area = null,
                category = category,
                subCategory = subSection,
                park = null,
                section = section,
                productId = null,
                productName = productString,
                extras = eVars,
                useFullPath = false,
                userPageName = action)
    }

    /**
     * Track when user needs to be in park.
     * @param analyticsTracker The analytics tracker
     */
    fun trackNotInParkDialog(analyticsTracker: AnalyticsTracker) {
        // Unlike the flow-specific views, this dialog always reports the generic Reservation
        // subsection.
        val action = "VL Not In Park Dialogue Box"
        val section = "Virtual Line"
        val category = "Virtual Line"
        val subSection = "Reservation"

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
            area = null,
            category = category,
            subCategory = subSection,
            park = null,
            section = section,
            productId = null,
            productName = productString,
            extras = eVars,
            useFullPath = false,
            userPageName = action)
    }

    /**
     * Track when a time slot is sold out.
     * @param analyticsTracker The analytics tracker
     * @param isNewReservation Whether this is a new reservation or modify reservation
     */
    fun trackTimeSlotSoldOut(analyticsTracker: AnalyticsTracker, isNewReservation: Boolean) {
        val action: String
        val section = "Virtual Line"
        val category = "Virtual Line"
        val subSection = "Reservation"

        // The flag picks only the action text, which is also sent as the page name; the subsection
        // stays Reservation.
        action = if (isNewReservation) {
            "VL Time Slot Sold Out (New Appointment)"
        } else {
            "VL Time Slot Sold Out (Modify Appointment)"
        }

        var events: IntArray? = null
        var productString: String? = null
        var eVars: MutableMap<String, String>? = null

        analyticsTracker.trackPageView(attraction = null,
            area = null,
            category = category,
            subCategory = subSection,
            park = null,
            section = section,
            productId = null,
            productName = productString,
            extras = eVars,
            useFullPath = false,
            userPageName = action)
    }
}
