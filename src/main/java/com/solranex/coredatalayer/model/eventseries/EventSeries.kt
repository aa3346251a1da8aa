package com.solranex.coredatalayer.model.eventseries

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

/**
 * An event series as the event-series feed sends it and as table_event_series keeps it. The nested
 * points of interest, events and related series are reduced to their ids when the series is saved,
 * and its dates go to table_event_series_times.
 */
class EventSeries : GsonObject() {

    /**
     * How the home page shows a series, as homepageDisplayType holds it.
     */
    enum class EventSeriesMode(val type: String) {
        SWIMLANE("swimlane"),
        HERO("hero"),
        CARD("card"),
        QUICKLINK("quicklink")
    }

    /**
     * A point of interest, event or series that a series refers to; events carry their dates.
     */
    class Reference(
        @SerializedName("Id") val id: Long? = null,
        @SerializedName("EventSeriesTimes") val eventSeriesTimes: List<EventSeriesDate>? = null
    )

    @SerializedName("Id") var id: Long? = null
    @SerializedName("MblDisplayName") var displayName: String? = null
    @SerializedName("MblShortDescription") var shortDescription: String? = null
    @SerializedName("DatePlaceholder") var datePlaceholder: String? = null
    @SerializedName("RequiresAnnualPass") var requiresAnnualPass: Boolean? = null
    @SerializedName("RequireSeparateTicket") var requireSeparateTicket: Boolean? = null
    @SerializedName("Disclaimer") var disclaimer: String? = null
    @SerializedName("BuyNowUrl") var buyNowUrl: String? = null
    @SerializedName("EventListDisplayName") var eventListDisplayName: String? = null
    @SerializedName("AttractionListDisplayName") var attractionListDisplayName: String? = null
    @SerializedName("VenueId") var venueId: Long? = null
    @SerializedName("DetailImageUrls") var detailImageUrls: List<String>? = null
    @SerializedName("ListImageUrl") var listImageUrl: String? = null
    @SerializedName("ThumbnailImageUrl") var thumbnailImageUrl: String? = null
    @SerializedName("UrlEndpoint") var urlEndpoint: String? = null
    @SerializedName("IsDisplayInNavigation") var displayInNavigation: Boolean? = null
    @SerializedName("NavigationIconLink") var navigationIconLink: String? = null
    @SerializedName("HeroImageUrl") var heroImageUrl: String? = null
    @SerializedName("TicketedEventDetails") var ticketedEventDetails: String? = null
    @SerializedName("HideStickyHeader") var hideStickyHeader: Boolean? = null
    @SerializedName("CustomMapTileId") var customMapTileId: Long? = null
    @SerializedName("ExternalLinks") var externalLinks: List<ExternalLink>? = null
    @SerializedName("QuickLinks") var quickLinks: List<QuickLink>? = null
    @SerializedName("CommerceExtrasSubCategory") var commerceExtrasSubCategory: String? = null
    var flags: Int = 0
    var sortOrder: Int = 0
    var eventIds: List<Long>? = null
    var poiIds: List<Long>? = null
    var eventSeriesIds: List<Long>? = null
    @SerializedName("PhotoFrameExperienceIds") var photoFrameExperienceIds: List<Long>? = null
    @SerializedName("HomepageDisplayType") var homepageDisplayType: String? = null
    @SerializedName("ShowEventSeriesTitle") var showEventSeriesTitle: Boolean? = null
    @SerializedName("HomepageEligible") var homepageEligible: Boolean? = null
    @SerializedName("CardType") var cardType: String? = null
    @SerializedName("BuyButton") var buyButton: PurchaseOption? = null

    @SerializedName("ShouldBadgeApplication") var shouldBadgeApplication: Boolean? = null
    @SerializedName("PointsOfInterest") var pointsOfInterest: List<Reference>? = null
    @SerializedName("Events") var events: List<Reference>? = null
    @SerializedName("RelatedEventSeries") var relatedEventSeries: List<Reference>? = null
    @SerializedName("EventSeriesDates") var eventSeriesDates: List<EventSeriesDate>? = null

    companion object {
        /**
         * The text that homepageDisplayType holds for a mode; null for no mode.
         */
        @JvmStatic
        fun toTypeString(mode: EventSeriesMode?): String? = mode?.type
    }
}
