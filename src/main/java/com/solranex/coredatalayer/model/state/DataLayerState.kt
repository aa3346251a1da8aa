/*
 * Holds the app's runtime configuration state as a Gson-serializable data class and fills it from
 * a network ConfigResponse. applyConfig copies the values shared by all resorts first. It then
 * picks one resort's set of values by lowercasing configuration.parkServicesToken and matching it
 * against each ResortCity cityParam. getDefaultMapTileSet reads the mapTileSets list that
 * applyConfig stores. The companion's resolveGeofence uses the same resort matching, but it works
 * directly on the response and changes no instance.
 */
package com.solranex.coredatalayer.model.state

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.constants.ResortCity
import com.solranex.coredatalayer.model.common.LatLon
import com.solranex.coredatalayer.model.feedback.GuestFeedbackTypeItem
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity
import com.solranex.coredatalayer.network.response.ConfigResponse
import com.solranex.coredatalayer.network.response.GsonObject
import com.solranex.coredatalayer.network.response.MapConfig
import java.util.Locale

data class DataLayerState(
    @SerializedName("token")
    var token: String? = null,

    @SerializedName("resortGeoFence")
    var resortGeoFence: List<LatLon>? = null,

    @SerializedName("servicesBaseUrl")
    var servicesBaseUrl: String? = null,

    @SerializedName("waitTimeUpdateIntervalInSec")
    var waitTimeUpdateIntervalInSec: Long? = null,

    @SerializedName("expressPassUrl")
    var expressPassUrl: String? = null,

    @SerializedName("EnableMFO")
    var enabledMFO: String? = null,

    @SerializedName("MFORequiredVersion")
    var mfoRequiredVersion: String? = null,

    @SerializedName("featuredItems")
    var featuredItems: List<Long>? = null,

    @SerializedName("guestServicesPhoneNumber")
    var guestServicesPhoneNumber: String? = null,

    @SerializedName("guestServicesEmailAddress")
    var guestServicesEmailAddress: String? = null,

    @SerializedName("inParkWifiNetworkName")
    var inParkWifiNetworkName: String? = null,

    @SerializedName("riderGuidePdfUrl")
    var riderGuidePdfUrl: String? = null,

    @SerializedName("TicketWebstoreUrl")
    var ticketWebStoreUrl: String? = null,

    @SerializedName("GuestServicesDescription")
    var guestServiceDescription: String? = null,

    @SerializedName("GuestServicesDisplayEmail")
    var guestServicesDisplayEmail: String? = null,

    @SerializedName("GuestServicesTwitterUrl")
    var guestServicesTwitterUrl: String? = null,

    @SerializedName("GuestServicesDefaultShareText")
    var guestServicesDefaultShareText: String? = null,

    @SerializedName("faqPageUrl")
    var faqPageUrl: String? = null,

    @SerializedName("featuredOfferItems")
    var featuredOfferItems: List<Long>? = null,

    @SerializedName("ShowTimeUpdateIntervalInSec")
    var showTimeUpdateIntervalInSec: Long? = null,

    @SerializedName("venueHoursUpdateIntervalInSec")
    var venueHoursUpdateIntervalInSec: Long? = null,

    @SerializedName("TicketHHNWebstoreUrl")
    var ticketHHNWebstoreUrl: String? = null,
    @SerializedName("guestFeedbackTypeItem")
    var guestFeedbackTypeItem: GuestFeedbackTypeItem? = null,
    @SerializedName("CCPAUrl")
    var ccpaURL: String? = null,
    @SerializedName("DefaultEventsToEventSeries")
    var isDefaultEventsToEventSeries: Boolean? = false,
    @SerializedName("MapTileSets")
    var mapTileSets: List<MapConfig>? = null,
    @SerializedName("GPSLatLongIntervalInSec")
    var gpsIntervalInSeconds: Long? = null,
    @SerializedName("LatLongTransFreq")
    var gpsTransmissionFreq: Int? = null,
    @SerializedName("QueuePollingIntervalInSec")
    var queuePollingIntervalInSec: Long? = null,
    @SerializedName("No")
    var snwFlag: Boolean = false,
    @SerializedName("VirtualLineMaxActiveReservations")
    var vlMaxActiveReservations: Int? = 1,
    @SerializedName("VLReservationAllowTimeOverlap")
    var vlReservationAllowTimeOverlap: Boolean? = false,
    @SerializedName("MDVPSalesCatalogId")
    var salesCatalogId: String? = null,
    @SerializedName("MDVPTicketSubCatalogName")
    var ticketSubCatalogName: String? = null,
    @SerializedName("MDVPExpressSubCatalogName")
    var expressSubCatalogName: String? = null,
    @SerializedName("MDVPExtrasSubCatalogName")
    var extrasSubCatalogName: String? = null,
    @SerializedName("MDVPEnableGSS")
    var enableGss: Boolean? = null,
    @SerializedName("EventSeriesUpdateIntervalInSec")
    var eventSeriesUpdateIntervalInSec: Long? = null,
    @SerializedName("InParkEventSeries")
    var inParkEventSeries: List<Long>? = null,
    @SerializedName("OutOfParkEventSeries")
    var outOfParkEventSeries: List<Long>? = null,
    @SerializedName("DefaultServiceIdentifier")
    var defaultServiceIdentifier: String? = null
) : GsonObject() {

    // Mutates this instance in place; a null config returns early, so every previously stored
    // value is kept.
    fun applyConfig(config: ConfigResponse?, configuration: AppConfiguration) {
        if (config == null) {
            return
        }
        // These shared values are copied as-is, so a null in the response overwrites an earlier
        // non-null value, e.g. a response without servicesBaseUrl clears the stored one.
        token = config.token
        servicesBaseUrl = config.servicesBaseUrl
        ccpaURL = config.ccpaUrl
        mapTileSets = config.mapTileSets
        gpsIntervalInSeconds = config.gpsIntervalInSeconds
        gpsTransmissionFreq = config.gpsTransmissionFreq
        queuePollingIntervalInSec = config.queuePollingIntervalInSec
        snwFlag = config.snwFlag
        vlMaxActiveReservations = config.vlMaxActiveReservations
        // A missing overlap setting becomes false, matching the property's default, unlike
        // vlMaxActiveReservations on the line above, which is copied without a fallback.
        vlReservationAllowTimeOverlap = config.vlReservationAllowTimeOverlap ?: false
        salesCatalogId = config.salesCatalogId
        ticketSubCatalogName = config.ticketSubCatalogName
        expressSubCatalogName = config.expressSubCatalogName
        extrasSubCatalogName = config.extrasSubCatalogName
        enableGss = config.enableGss
        eventSeriesUpdateIntervalInSec = config.eventSeriesUpdateIntervalInSec
        inParkEventSeries = config.inParkEventSeries
        outOfParkEventSeries = config.outOfParkEventSeries
        // Resort-specific values are picked by the configured resort
        val cityParam = configuration.parkServicesToken.lowercase(Locale.US)
        // The branches are exclusive; when the token matches no city, no resort-specific field is
        // assigned and each keeps whatever the instance already held.
        if (cityParam == ResortCity.ORLANDO.cityParam) {
            resortGeoFence = config.resortGeoFence

            expressPassUrl = config.expressPassUrl
            featuredItems = config.featuredItems

            guestServicesEmailAddress = config.guestServicesEmailAddress
            guestServicesPhoneNumber = config.guestServicesPhoneNumber
            // A missing Wi-Fi name becomes an empty string here and in the Hollywood branch, while
            // the Japan branch passes null through.
            inParkWifiNetworkName = config.inParkWifiNetworkName ?: ""
            ticketWebStoreUrl = config.ticketWebStoreUrl
            guestServiceDescription = config.guestServiceDescription
            guestServicesDefaultShareText = config.guestServicesDefaultShareText
            guestServicesDisplayEmail = config.guestServicesDisplayEmail
            guestServicesTwitterUrl = config.guestServicesTwitterUrl
            // Orlando clears featuredOfferItems and, unlike the other two branches, never assigns
            // faqPageUrl, so a previously stored FAQ URL survives.
            featuredOfferItems = null
            ticketHHNWebstoreUrl = config.ticketHHNWebstoreUrl
            waitTimeUpdateIntervalInSec = config.waitTimeUpdateIntervalInSec
            // Only the Orlando branch sets enabledMFO, mfoRequiredVersion and
            // isDefaultEventsToEventSeries; the Hollywood and Japan branches leave these three
            // untouched.
            enabledMFO = config.enabledMFO
            mfoRequiredVersion = config.mfoRequiredVersion
            showTimeUpdateIntervalInSec = config.showTimeUpdateIntervalInSec
            venueHoursUpdateIntervalInSec = config.venueHoursUpdateIntervalInSec
            isDefaultEventsToEventSeries = config.isDefaultEventsToEventSeries
        } else if (cityParam == ResortCity.HOLLYWOOD.cityParam) {
            // Hollywood reads the hollywood-prefixed response fields for the same set of targets
            // as Orlando, minus the MFO fields and isDefaultEventsToEventSeries, plus faqPageUrl.
            resortGeoFence = config.hollywoodResortGeoFence

            expressPassUrl = config.hollywoodExpressPassUrl
            featuredItems = config.hollywoodFeaturedItems

            guestServicesEmailAddress = config.hollywoodGuestServicesEmailAddress
            guestServicesPhoneNumber = config.hollywoodGuestServicesPhoneNumber
            inParkWifiNetworkName = config.hollywoodInParkWifiNetworkName ?: ""
            ticketWebStoreUrl = config.hollywoodTicketWebStoreUrl
            guestServiceDescription = config.hollywoodGuestServiceDescription
            guestServicesDefaultShareText = config.hollywoodGuestServicesDefaultShareText
            guestServicesDisplayEmail = config.hollywoodGuestServicesDisplayEmail
            guestServicesTwitterUrl = config.hollywoodGuestServicesTwitterUrl
            faqPageUrl = config.hollywoodFaqPageUrl
            featuredOfferItems = config.hollywoodFeaturedOfferItems
            ticketHHNWebstoreUrl = config.hollywoodTicketHHNWebstoreUrl
            waitTimeUpdateIntervalInSec = config.hollywoodWaitTimeUpdateIntervalInSec
            showTimeUpdateIntervalInSec = config.hollywoodShowTimeUpdateIntervalInSec
            venueHoursUpdateIntervalInSec = config.hollywoodVenueHoursUpdateIntervalInSec
        } else if (cityParam == ResortCity.JAPAN.cityParam) {
            // Japan fills the same targets as Hollywood from the japan-prefixed response fields.
            resortGeoFence = config.japanResortGeoFence

            expressPassUrl = config.japanExpressPassUrl
            featuredItems = config.japanFeaturedItems

            guestServicesEmailAddress = config.japanGuestServicesEmailAddress
            guestServicesPhoneNumber = config.japanGuestServicesPhoneNumber
            inParkWifiNetworkName = config.japanInParkWifiNetworkName
            ticketWebStoreUrl = config.japanTicketWebStoreUrl
            guestServiceDescription = config.japanGuestServiceDescription
            guestServicesDefaultShareText = config.japanGuestServicesDefaultShareText
            guestServicesDisplayEmail = config.japanGuestServicesDisplayEmail
            guestServicesTwitterUrl = config.japanGuestServicesTwitterUrl
            faqPageUrl = config.japanFaqPageUrl
            featuredOfferItems = config.japanFeaturedOfferItems
            ticketHHNWebstoreUrl = config.japanTicketHHNWebstoreUrl
            waitTimeUpdateIntervalInSec = config.japanWaitTimeUpdateIntervalInSec
            showTimeUpdateIntervalInSec = config.japanShowTimeUpdateIntervalInSec
            venueHoursUpdateIntervalInSec = config.japanVenueHoursUpdateIntervalInSec
        }
        // Placed after the branches so feedback types are applied for every resort, including a
        // token that matched none.
        guestFeedbackTypeItem = config.guestFeedbackTypeItem
    }

    // Returns the first tile set whose type equals "default" ignoring case, e.g. types
    // ["satellite", "Default", "DEFAULT"] yield the second entry. Returns null when mapTileSets is
    // null, empty or has no match, so callers must handle a missing default.
    fun getDefaultMapTileSet(): MapConfig? {
        return mapTileSets?.firstOrNull {
            // The safe call covers null list elements: a null element gives a null type,
            // String?.equals returns false for it, and it is skipped.
            it?.type.equals(
                "default",
                ignoreCase = true
            )
        }
    }

    // Holds resolution logic that needs only the response and the app configuration, not a
    // DataLayerState instance.
    companion object {
        /**
         * Builds the geofence entity for the configured resort, named by the configured resort
         * geofence ID. Returns null when config is null, when the token matches no resort, or when
         * the response has no geofence for that resort.
         */
        fun resolveGeofence(
            config: ConfigResponse?,
            configuration: AppConfiguration
        ): GeofenceLocationEntity? {
            // Read before the resort lookup, so the configured geofence ID is used as the name
            // whichever resort is selected.
            val geofenceName = configuration.geofences.resortGeofenceID.geofenceID
            // Uses the same Locale.US lowercasing and cityParam values as applyConfig, so a given
            // token selects the same resort in both places.
            val latLon = when (configuration.parkServicesToken.lowercase(Locale.US)) {
                ResortCity.ORLANDO.cityParam -> config?.orlandoGeofence
                ResortCity.HOLLYWOOD.cityParam -> config?.hollywoodGeofence
                ResortCity.JAPAN.cityParam -> config?.japanGeofence
                else -> null
            }
            // Conversion happens only when a LatLon was found; otherwise null is returned
            // unchanged.
            return latLon?.toGeoFenceEntity(geofenceName)
        }
    }
}
