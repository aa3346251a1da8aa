/*
 * Turns lists of PointOfInterestInfo into the binding items that list and swim-lane screens show:
 * event cards, game hub takeover cards, POI cards and, on request, section header items placed
 * between cards. buildCards chooses the event path or the POI path. buildPoiCards walks the data
 * in input order and builds each card through createPoiCard. With headers on, it asks
 * createHeaderPair for a label keyed by the sort type, and it carries the last header text from
 * card to card so a header item is added only where that text changes. createPoiCard picks its
 * teaser banner from reservation data through lotteryBanner or queueBanner, and all text comes
 * from the LocalizedStrings passed in.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.ValueProvider
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AttractionHeaderLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AttractionTypeLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FilterLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiAnnotationLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiListHeaderLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiRideLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.ShowTypeLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.VirtualLineLabel
import com.talbeza.orlandoresort.controller.userinterface.itinerary.ItineraryFavorites
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiCardResConfig
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiCircleBadgeHelper
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.data.ReservationQueueResult
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels.ResListingStatusLabel
import com.talbeza.orlandoresort.gamehub.framework.constant.TakeoverCardStrings
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGamePOICardBaseObservable
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.gamehub.GameHubPage
import com.solranex.coredatalayer.model.pointofinterest.DiningDetails
import com.solranex.coredatalayer.model.pointofinterest.PoiAssetType
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest3
import com.solranex.coredatalayer.model.pointofinterest.swimlane.SwimLaneData
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.globaldesign.baseobservable.swimlane.EventCardItemBaseObservable
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable
import com.solranex.globaldesign.model.BannerConfig
import com.solranex.globaldesign.model.UprPoiCardDataConfig
import com.solranex.ridereservation.network.queues.enums.QueueStatus
import com.solranex.uprlocalization.LocalizedStrings
import timber.log.Timber
import java.util.Locale
import kotlin.math.abs

/**
 * Keeps no mutable state; the only stored value is the lazily built typeLabels map, so the
 * builders can be called in any order and any number of times.
 */
object PoiCardFactory {

    /**
     * Build cards for a swim lane.
     *
     * @param uprContentProvider
     * @param pointOfInterestData data model list
     * @param poiCardResConfig card display configuration
     * @param facade
     * @param imgCutoutStyle cut out image style may not be supported for all poi item view
     *      implementations.
     * @param cardType decides whether event cards or POI cards are built
     * @return list of ui data models
     */

    fun buildCards(
        uprContentProvider: LocalizedStrings,
        pointOfInterestData: List<PointOfInterestInfo>?,
        poiCardResConfig: PoiCardResConfig,
        facade: CoreDataLayer,
        imgCutoutStyle: Int,
        cardType: SwimLane.CardType2
    ): List<IdentifiableBindingItem> = when (cardType) {
        // The event path reads only the data list and the cutout style; the strings, card config
        // and facade are not used for event cards.
        SwimLane.CardType2.EVENT -> createSwimlaneItems(pointOfInterestData, imgCutoutStyle)
        // POI and DEFAULT lanes pass sortType -1 and categoryId 0 with headers off. No location is
        // built, because only sortType 2 builds one, and createHeaderPair is never reached, so
        // categoryId 0 only goes on to createPoiCard.
        SwimLane.CardType2.POI,
        SwimLane.CardType2.DEFAULT -> buildPoiCards(
            uprContentProvider,
            pointOfInterestData,
            poiCardResConfig,
            -1,
            0,
            facade,
            imgCutoutStyle,
            false
        )
    }

    /**
     * Build a card configuration from a list of POIs.
     *
     * @param uprContentProvider
     * @param pointOfInterestData data model list
     * @param poiCardResConfig card display configuration
     * @param sortType sort order, which decides the section headers
     * @param categoryId category used to label the section headers
     * @param facade
     * @param imgCutoutStyle cut out image style may not be supported for all poi item view
     * implementations.
     * @param showHeaders whether section headers are inserted between the cards
     * @return list of ui data models
     */
    fun buildPoiCards(
        uprContentProvider: LocalizedStrings,
        pointOfInterestData: List<PointOfInterestInfo>?,
        poiCardResConfig: PoiCardResConfig,
        sortType: Int,
        categoryId: Int,
        facade: CoreDataLayer,
        imgCutoutStyle: Int,
        showHeaders: Boolean
    ): List<IdentifiableBindingItem> {
        // Items are appended in input order, and each header item sits directly before the first
        // card of its group.
        val list: MutableList<IdentifiableBindingItem> = ArrayList()

        // A null list gives an empty result rather than null; an empty list also falls through to
        // an empty result.
        if (pointOfInterestData == null) {
            Timber.d(" pointOfInterestDataProviderList is null.")
            return list
        }

        // Holds the header text of the last card that was kept. It starts as null, so the first
        // card whose header text is non-null always gets a header item in front of it.
        var header: String? = null

        for (poi in pointOfInterestData) {
            // Handle "GameHubPageType.DETAIL_PAGE" items.
            val swim = poi as? SwimLaneData

            // Detail-page swim lanes become game takeover cards and skip the header logic
            // completely, so they neither change the carried header text nor get a header item of
            // their own.
            if (swim != null && swim.gameHubType == GameHubPage.DETAIL_PAGE) {
                // Retrieve the URL from the "HOME_PAGE_SWIM_LANE_ASSET" in the [SwimLaneData.images] collection.
                val homeScreenAsset = swim.images?.firstOrNull { it.imageType == PoiAssetType.HOME_PAGE_SWIM_LANE_ASSET.type }
                // A missing queueId becomes id 0L, and a missing name or colour becomes an empty
                // string, so a game card is always built.
                val gameItem = ItemGamePOICardBaseObservable(
                    poi.queueId ?: 0L,
                    poi.name ?: "",
                    uprContentProvider.getString(TakeoverCardStrings.HEADER.key),
                    homeScreenAsset?.url ?: "",
                    uprContentProvider.getString(TakeoverCardStrings.SEE_MORE.key),
                    swim.primaryColorLighter ?: "",
                    swim.primaryColorVariant ?: "",
                    orientation = imgCutoutStyle
                )

                // Add the new "Game" item to our list.
                list.add(gameItem)
            } else {
                // Handle all other [GameHubType] values as normal "POI" items.
                val item: PoiCardItemBaseObservable = createPoiCard(
                    uprContentProvider,
                    poi,
                    poiCardResConfig,
                    categoryId,
                    facade,
                    imgCutoutStyle,
                    swim?.gameHubType != GameHubPage.LANDING_PAGE
                ) ?: continue

                // Only non-null cards get this far. createPoiCard returns null when queueId or
                // venueId is missing, and the continue above then skips that POI with no header
                // work, which leaves the carried header text unchanged. isNotLandingPage is false
                // only for SwimLaneData whose game hub type is LANDING_PAGE; plain POIs pass true.
                var poiLocation: Location? = null
                var location: Location? = null
                // Sorting by distance needs both locations.
                if (sortType == 2) {
                    // This location is built with distance as its longitude and rating as its
                    // latitude, and it stays null if either value is null.
                    val distance = poi.distance
                    val rating = poi.rating

                    if (distance != null && rating != null) {
                        poiLocation = Location(LocationManager.GPS_PROVIDER).apply {
                            this.longitude = distance
                            this.latitude = rating
                        }
                    }

                    // The second location uses latitude and longitude; both locations go into
                    // LocationConfig, whose userLocation and poiLocation createHeaderPair reads
                    // for the distance sort.
                    val latitude = poi.latitude
                    val longitude = poi.longitude

                    if (latitude != null && longitude != null) {
                        location = Location(LocationManager.GPS_PROVIDER).apply {
                            this.latitude = latitude
                            this.longitude = longitude
                        }
                    }
                }

                // For any type other than ride, show or parade, both values stay null. The
                // wait-time sort then files the card under the unknown label, and the show-time
                // sort files it under the unavailable label.
                var waitTime: Int? = null
                var showTime: String? = null

                // The type id is read from sortOrder and compared with the PoiType ids, the same
                // way createPoiCard does.
                val poiType = poi.sortOrder
                if (poiType == PointOfInterest.PoiType.RIDE.id) {
                    waitTime = poi.capacity
                } else if (poiType == PointOfInterest.PoiType.SHOW.id || poiType == PointOfInterest.PoiType.PARADE.id) {
                    waitTime = poi.capacity
                    // The facade text for the queue id is sorted on only if it has the exact
                    // HH:MM:SS form; any other text falls into the show-time-unavailable group.
                    showTime = facade.getTextById(poi.queueId)
                }

                // The returned pair gives the text to remember for the next card and, only when
                // that text changed, a header item to insert.
                if (showHeaders) {
                    val result = createHeaderPair(
                        header,
                        uprContentProvider,
                        item,
                        poiCardResConfig,
                        sortType,
                        categoryId,
                        poi.startTime,
                        LocationConfig(poiLocation, location),
                        showTime,
                        waitTime
                    )
                    // The remembered text is updated even when no header item comes back; in the
                    // show-time case it is the old text, so the next card is still compared with
                    // the last header actually shown.
                    header = result.first
                    if (result.second != null)
                        list.add(result.second!!)
                }
                // The card is added after any header item, so the header leads its group.
                list.add(item)
            }
        }
        return list
    }

    /**
     * Returns the header text for the card together with a header item when the text differs from the
     * previous header.
     */
    private fun createHeaderPair(oldPoiHeader: String?,
                                 uprContentProvider: LocalizedStrings,
                                 pointOfInterestCard: PoiCardItemBaseObservable,
                                 poiCardResConfig: PoiCardResConfig,
                                 sortType: Int,
                                 categoryId: Int,
                                 poiAttributeMask: Long,
                                 poiLocationConfig: LocationConfig,
                                 timeString: String?,
                                 waitTime: Int?
                        ): Pair<String?, IdentifiableBindingItem?> {
        // Starts as the previous header text. Each sort branch overwrites it and decides whether a
        // new ExploreHeaderItem is needed by comparing with oldPoiHeader.
        var headerString: String? = oldPoiHeader
        val headerPair: Pair<String?, IdentifiableBindingItem?>
        // Used as the header item's id. It starts as the sort type's text and is replaced by the
        // chosen label key once a label is found.
        var headerId: String

        when (sortType) {
            // Distance
            2 -> {
                headerId = sortType.toString()
                // With no user location there is no distance to bucket, so no header item is made
                // and the previous text is passed on unchanged.
                val userLocation: Location? = poiLocationConfig.userLocation

                if (userLocation != null) {
                    // distanceTo returns metres, and multiplying by 3.28084 gives feet; for
                    // example, 150 m becomes about 492.1 ft, and that value is compared with each
                    // bucket's maxDistance.
                    val distanceFeet = abs(userLocation.distanceTo(poiLocationConfig.poiLocation)) * 3.28084
                    var poiHeader: String? = null

                    // Picks the first bucket, in declaration order, whose maxDistance is at least
                    // the distance, so the buckets have to be declared from nearest to farthest
                    // for the closest group to win.
                    for (distanceBucket in DistanceBucket.values()) {
                        if (distanceFeet <= distanceBucket.maxDistance) {
                            val distanceLabel = distanceBucket.label
                            headerId = distanceLabel
                            poiHeader = uprContentProvider.getString(distanceLabel)
                            break
                        }
                    }

                    // A distance beyond every bucket falls back to the VERY_FAR label, so a user
                    // location always yields some distance header.
                    if (poiHeader == null) {
                        val distanceLabel = DistanceBucket.VERY_FAR.label
                        headerId = distanceLabel
                        poiHeader = uprContentProvider.getString(distanceLabel)
                    }

                    headerString = poiHeader

                    // POIs in the same bucket one after another share a single header; only a
                    // change of bucket text inserts a new item.
                    if (headerString != oldPoiHeader) {
                        headerPair = Pair(
                            headerString,
                            ExploreHeaderItem(
                                headerId,
                                headerString,
                                poiCardResConfig.poiListSectionHeaderBackground
                            )
                        )
                    }
                    else {
                    headerPair = Pair(headerString, null)
                    }
                }
                else {
                    headerPair = Pair(headerString, null)
                }
            }
            // Alphabetical
            1, 5 -> {
                // Sort types 1 and 5 use one fixed label for every card, so in a single pass only
                // the first card gets a header item, unless the previous text was different.
                headerId = FilterLabel.SORT_TYPE_A_TO_Z.key
                val poiHeader: String? = uprContentProvider.getString(FilterLabel.SORT_TYPE_A_TO_Z.key)

                headerString = poiHeader
                if (headerString != oldPoiHeader) {
                    headerPair = Pair(
                        headerString,
                        ExploreHeaderItem(
                            headerId,
                            headerString,
                            poiCardResConfig.poiListSectionHeaderBackground
                        )
                    )
                }
                else {
                    headerPair = Pair(headerString, null)
                }
            }
            // Wait time
            3 -> {
                headerId = sortType.toString()
                var poiHeader: String? = null

                // A null or non-negative value goes through the minute buckets. A negative value
                // is treated as a wait-state code and handled in the when below.
                if (waitTime == null || waitTime >= 0) {
                    // Takes the first bucket, in declaration order, whose minutes are at least the
                    // wait; a null wait never matches because of the null check.
                    for (timeBucket in WaitTimeBucket.values()) {
                        if (waitTime != null && waitTime <= timeBucket.minutes) {
                            val timeLabel = timeBucket.label
                            headerId = timeLabel
                            poiHeader = uprContentProvider.getString(timeLabel)
                            break
                        }
                    }
                    Timber.d("getPoiHeaderString: wait time missed by waitTime = %s", waitTime)
                    // Both a null wait and a wait above every bucket end here with the unknown
                    // label.
                    if (poiHeader == null) {
                        val timeLabel = PoiListHeaderLabel.WAIT_TIME_UNKNOWN
                        headerId = timeLabel.key
                        poiHeader = uprContentProvider.getString(timeLabel.key)
                    }
                } else {
                    // Negative codes map as follows: NO_WAIT gives the instant label,
                    // NOT_AVAILABLE gives the unknown label, CLOSED_FOR_CAPACITY gives the
                    // capacity label, and any other value goes to the closed branch.
                    poiHeader = when (waitTime) {
                        PoiAttributeState.WaitState.NO_WAIT.value -> {
                            val timeLabel = PoiListHeaderLabel.WAIT_TIME_INSTANT
                            headerId = timeLabel.key
                            uprContentProvider.getString(timeLabel.key)
                        }
                        PoiAttributeState.WaitState.NOT_AVAILABLE.value -> {
                            val timeLabel = PoiListHeaderLabel.WAIT_TIME_UNKNOWN
                            headerId = timeLabel.key
                            uprContentProvider.getString(timeLabel.key)
                        }
                        PoiAttributeState.WaitState.CLOSED_FOR_CAPACITY.value -> {
                            val timeLabel = PoiListHeaderLabel.WAIT_TIME_CAPACITY
                            headerId = timeLabel.key
                            uprContentProvider.getString(timeLabel.key)
                        }
                        else -> {
                            // Both arms of the check below return the WAIT_TIME_CLOSED text.
                            // Weather, long-term, temporary and any other unlisted negative code
                            // therefore all share the closed header.
                            val isClosedWeatherOrLongTerm =
                                waitTime == PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.value || waitTime == PoiAttributeState.WaitState.CLOSED_LONG_TERM.value
                            val isClosedTemp = isClosedWeatherOrLongTerm || waitTime == PoiAttributeState.WaitState.CLOSED_TEMP.value
                            val timeLabel = PoiListHeaderLabel.WAIT_TIME_CLOSED
                            headerId = timeLabel.key
                            if (isClosedTemp)
                                uprContentProvider.getString(timeLabel.key)
                            else
                                uprContentProvider.getString(timeLabel.key)
                        }
                    }
                }

                headerString = poiHeader
                if (headerString != oldPoiHeader) {
                    headerPair = Pair(
                        headerString,
                        ExploreHeaderItem(
                            headerId,
                            headerString,
                            poiCardResConfig.poiListSectionHeaderBackground
                        )
                    )
                }
                else {
                headerPair = Pair(headerString, null)
                }
            }
            // Show time
            4 -> {
                var poiHeader: String? = null
                headerId = sortType.toString()

                // The time text must be exactly two digits, colon, two digits, colon, two digits.
                // A null value, or a value such as "9:30:00", goes to the unavailable label
                // instead.
                if (timeString != null && timeString.matches("^(\\d\\d:\\d\\d:\\d\\d)$".toRegex())) {
                    // The helper turns the time text into minutes before the show using the
                    // current content locale.
                    val minutesBeforeShow = PoiBadgeHelper.getMinutesBeforeShowTime(
                        timeString,
                        Locale.forLanguageTag(uprContentProvider.currentLocale)
                    )
                    // Takes the first bucket, in declaration order, where the show is still ahead
                    // and within the bucket's minutes. A show at zero minutes, a show already
                    // started, or one beyond the last bucket leaves the header null.
                    for (showTimeBucket in ShowTimeBucket.values()) {
                        if (minutesBeforeShow > 0 && minutesBeforeShow <= showTimeBucket.minutes) {
                            Timber.i("getPoiHeaderString: minutesBeforeShow = $minutesBeforeShow showTimes.value = ${showTimeBucket.minutes}")
                            val showTimeLabel = showTimeBucket.label
                            headerId = showTimeLabel
                            poiHeader = uprContentProvider.getString(showTimeLabel)
                            break
                        }
                    }
                } else {
                    val showTimeLabel = PoiListHeaderLabel.SHOW_TIME_UNAVAILABLE
                    headerId = showTimeLabel.key
                    poiHeader = uprContentProvider.getString(showTimeLabel.key)
                }

                headerString = poiHeader
                // When no bucket matched, the previous text is kept and no item is added, so the
                // card joins the group above it.
                if (headerString != null && headerString != oldPoiHeader) {
                    headerPair = Pair(
                        headerString,
                        ExploreHeaderItem(
                            headerId,
                            headerString,
                            poiCardResConfig.poiListSectionHeaderBackground
                        )
                    )
                }
                else {
                headerPair = Pair(oldPoiHeader, null)
                }
            }
            else -> {

                var headerLabel: String? = null
                headerId = sortType.toString()
                // poiAttributeMask here is the value buildPoiCards passes from the POI's
                // startTime, and the type id comes from the card that was already built.
                val poiTypeLabel = getPoiTypeLabel(categoryId, pointOfInterestCard.poiTypeId, poiAttributeMask)

                if ( poiTypeLabel != null ) {
                    headerId = poiTypeLabel
                    headerLabel = uprContentProvider.getString(poiTypeLabel)
                }

                headerString = headerLabel
                // If no label key is found, the header text is null, and it is compared with the
                // previous text just like a found label.
                if (headerString != oldPoiHeader) {
                    headerPair = Pair(
                        headerString,
                        ExploreHeaderItem(
                            headerId,
                            headerString,
                            poiCardResConfig.poiListSectionHeaderBackground
                        )
                    )
                }
                else {
                    headerPair = Pair(headerString, null)
                }
            }
        }

        // Every branch assigns headerPair exactly once before this return, which the val
        // declaration requires.
        return headerPair
    }

    /**
     * Maps PoiType ids to label keys. Types missing from the map, such as lockers, rentals and
     * gateways, fall back to GUEST_AMENITIES wherever the map is read.
     */
    private val typeLabels: Map<Int, String> by lazy {
        hashMapOf(
            PointOfInterest.PoiType.RIDE.id to AttractionTypeLabels.RIDE.key,
            PointOfInterest.PoiType.DINING.id to AttractionTypeLabels.RESTAURANT.key,
            PointOfInterest.PoiType.SHOW.id to AttractionTypeLabels.SHOW.key,
            PointOfInterest.PoiType.PARADE.id to AttractionTypeLabels.PARADE.key,
            PointOfInterest.PoiType.SHOP.id to AttractionTypeLabels.SHOP.key,
            PointOfInterest.PoiType.ENTERTAINMENT.id to AttractionTypeLabels.NIGHTLIFE.key,
            PointOfInterest.PoiType.HOTEL.id to AttractionTypeLabels.HOTEL.key,
            PointOfInterest.PoiType.EVENT.id to AttractionTypeLabels.EVENT.key
        )
    }

    /**
     * Returns a label key, not display text. Within each category the flag checks run in order and
     * the first match wins; for example, a ride mask with both THRILL and WATER set gives
     * TYPE_THRILL.
     */
    @SuppressLint("SwitchIntDef")
    private fun getPoiTypeLabel(categoryId: Int, poiType: Int, poiAttributeMask: Long): String? {
        // The category decides whether the label comes from the POI's attributes or from its type.
        return when (categoryId) {
            // Categories 4 and 23 label rides by attribute flag in this order: thrill, water,
            // 3D/4D, kids, and otherwise the plain ride label.
            4, 23 -> when {
                PointOfInterest.hasSubType(poiAttributeMask, PoiAttributeState.RideAttribute.THRILL.value) -> PoiRideLabel.TYPE_THRILL.key
                PointOfInterest.hasSubType(poiAttributeMask, PoiAttributeState.RideAttribute.WATER.value) -> PoiRideLabel.TYPE_WATER.key
                PointOfInterest.hasSubType(poiAttributeMask, PoiAttributeState.RideAttribute.VIDEO_3D_4D.value) -> PoiRideLabel.TYPE_3D_4D.key
                PointOfInterest.hasSubType(poiAttributeMask, PoiAttributeState.RideAttribute.KID_FRIENDLY.value) -> PoiRideLabel.TYPE_KIDS.key
                else -> AttractionTypeLabels.RIDE.key
            }
            // Category 5 labels shows by genre flag, and a show with no listed genre gets the
            // plain show label.
            5 -> when {
                PointOfInterest.hasSubType(poiAttributeMask, PointOfInterest3.ShowGenre.ACTION.flag) -> ShowTypeLabel.TYPE_ACTION.key
                PointOfInterest.hasSubType(poiAttributeMask, PointOfInterest3.ShowGenre.COMEDY.flag) -> ShowTypeLabel.TYPE_COMEDY.key
                PointOfInterest.hasSubType(poiAttributeMask, PointOfInterest3.ShowGenre.MUSIC.flag) -> ShowTypeLabel.TYPE_MUSIC.key
                PointOfInterest.hasSubType(poiAttributeMask, PointOfInterest3.ShowGenre.PARADE.flag) -> ShowTypeLabel.TYPE_PARADE.key
                PointOfInterest.hasSubType(poiAttributeMask, PointOfInterest3.ShowGenre.CHARACTER.flag) -> ShowTypeLabel.TYPE_CHARACTER.key
                else -> AttractionTypeLabels.SHOW.key
            }
            // Category 6 checks fine, then casual, then quick-service dining flags before falling
            // back to the restaurant label.
            6 -> when {
                PointOfInterest.hasSubType(poiAttributeMask, DiningDetails.Option.FINE_DINING.flag) -> RestaurantLabel.TYPE_FINE.key
                PointOfInterest.hasSubType(poiAttributeMask, DiningDetails.Option.CASUAL_DINING.flag) -> RestaurantLabel.TYPE_CASUAL.key
                PointOfInterest.hasSubType(poiAttributeMask, DiningDetails.Option.QUICK_SERVICE.flag) -> RestaurantLabel.TYPE_QUICK_SERVICE.key
                else -> AttractionTypeLabels.RESTAURANT.key
            }
            // Category 36 checks the gateway and general-location type ids before any attribute
            // flag, so those types never get a haunted house, maze or scare zone label.
            36 -> when {
                poiType == PointOfInterest.PoiType.GATEWAY.id -> AttractionTypeLabels.GATEWAY.key
                poiType == PointOfInterest.PoiType.GEN_LOCATION.id -> AttractionTypeLabels.GENERAL_LOCATION.key
                PointOfInterest.hasSubType(poiAttributeMask, PoiAttributeState.RideAttribute.HHN_HOUSE.value) -> PoiRideLabel.TYPE_HAUNTED_HOUSE.key
                PointOfInterest.hasSubType(poiAttributeMask, PoiAttributeState.RideAttribute.HHN_MAZE.value) -> PoiRideLabel.TYPE_MAZE.key
                PointOfInterest.hasSubType(poiAttributeMask, PointOfInterest3.ShowGenre.HHN_SCAREZONE.flag) -> ShowTypeLabel.TYPE_SCAREZONE.key
                else -> {
                    // The provider gives the ATTRACTION key for rides, shows and parades and the
                    // mapped type label for everything else. The result of AppConfig.resolve on
                    // that provider is what gets returned.
                    val typeLabel = typeLabels[poiType] ?: AttractionHeaderLabels.GUEST_AMENITIES.key
                    AppConfig.resolve(object : ValueProvider<String> {
                        override fun getValue(): String =
                            if (poiType != PointOfInterest.PoiType.RIDE.id && poiType != PointOfInterest.PoiType.SHOW.id && poiType != PointOfInterest.PoiType.PARADE.id)
                                typeLabel
                            else
                                AttractionHeaderLabels.ATTRACTION.key
                    })
                }
            }
            // These twelve categories use the same provider rule as the category 36 fallback; for
            // example, a dining POI in category 41 offers the RESTAURANT key.
            22, 41, 42, 43, 44, 47, 48, 50, 51, 52, 53, 54 -> {
                val typeLabel = typeLabels[poiType] ?: AttractionHeaderLabels.GUEST_AMENITIES.key
                AppConfig.resolve(object : ValueProvider<String> {
                    override fun getValue(): String =
                        if (poiType != PointOfInterest.PoiType.RIDE.id && poiType != PointOfInterest.PoiType.SHOW.id && poiType != PointOfInterest.PoiType.PARADE.id)
                            typeLabel
                        else
                            AttractionHeaderLabels.ATTRACTION.key
                })
            }
            else -> typeLabels[poiType] ?: AttractionHeaderLabels.GUEST_AMENITIES.key
        }
    }

    /**
     * Reads all card strings and the header colour from resources once. The result is passed into
     * buildCards, buildPoiCards and createPoiCard, and createHeaderPair reads its header
     * background from it.
     */
    fun createCardResConfig(context: Context): PoiCardResConfig {

        var backgroundRes = 0
        try {
            // This stores a resolved colour value, not a resource id. If the colour resource is
            // missing it stays 0.
            backgroundRes = ContextCompat.getColor(context, R.color.poi_list_section_header_background_gray)
        }
        catch (rnfe: Resources.NotFoundException) {
            Timber.d("Color not found")
        }

        val venueNameHotel = context.getString(R.string.poi_list_item_venue_name_hotel)
        val favoriteButtonOffContentDescription = context.getString(R.string.favorite_toggle_button_off_formatted_content_description)
        val favoriteButtonOnContentDescription = context.getString(R.string.favorite_toggle_button_on_formatted_content_description)
        val circleBadgeNoWait = context.getString(R.string.poi_circle_badge_no_wait)
        val circleBadgeVirtualLineAvailable = context.getString(R.string.poi_circle_badge_virtual_line)
        val locateButtonContentDescription = context.getString(R.string.locate_content_description)
        // The arguments are positional, so their order must match the PoiCardResConfig constructor
        // exactly.
        return PoiCardResConfig(
            venueNameHotel,
            favoriteButtonOffContentDescription,
            favoriteButtonOnContentDescription,
            circleBadgeNoWait,
            circleBadgeVirtualLineAvailable,
            locateButtonContentDescription,
            backgroundRes)
    }

    /**
     * create a dashboard row parameter
     *
     * @param uprContentProvider
     * @param pointOfInterestData data
     * @param poiCardResConfig card display configuration
     * @param categoryId
     * @param facade
     * @param imgCutoutStyle cut out image style may not be supported for all poi item view
     * implementations.
     * @param isNotLandingPage false for items of a game hub landing page
     * @param reservationData
     * @return dashboard row parameter or null if the passed in [PointOfInterestInfo] object has an invalid ID or Venue ID.
     */
    fun createPoiCard(
        uprContentProvider: LocalizedStrings,
        pointOfInterestData: PointOfInterestInfo,
        poiCardResConfig: PoiCardResConfig,
        categoryId: Int,
        facade: CoreDataLayer,
        imgCutoutStyle: Int,
        isNotLandingPage: Boolean = true,
        reservationData: Any? = null
    ): PoiCardItemBaseObservable? {
        // The card fields come from these members as named: the type from sortOrder, the subtitle
        // from phone, the favourite state from new, and the status text from status.
        val poiType = pointOfInterestData.sortOrder
        val title = pointOfInterestData.name
        val subtitle = pointOfInterestData.phone
        // The favourite button shows as on only when the flag is exactly true; a null value counts
        // as off.
        var showFavoriteButtonOn = pointOfInterestData.new
        // Whether the favourite toggle is active depends only on the type id, through
        // ItineraryFavorites.
        val isFavoriteToggleable = ItineraryFavorites.isFavoritableType(poiType)
        var details = pointOfInterestData.description
        val venueId = pointOfInterestData.venueId
        pointOfInterestData.startTime
        var stat = pointOfInterestData.status
        val showFavoriteButton = showFavoriteButtonOn == true

        // These defaults stand for types that set nothing below. They are all passed to
        // createCircleBadge, which receives null capacity, not seasonal, and no website or
        // schedule.
        var capacity: Int? = null
        var seasonal = false
        var website: String? = null
        var showSchedule: String? = null
        var headline = ""

        // For hotels the details text is always replaced by the configured hotel venue name.
        if (poiType == PointOfInterest.PoiType.HOTEL.id) {
            details = poiCardResConfig.poiVenueNameHotel
        }
        // Venue 13825 combines the details with the status.
        if (venueId == 13825L && !details.isNullOrEmpty() && !stat.isNullOrEmpty()) {
            // The annotation is formatted with details first and status second. Because the next
            // step copies details into stat for every venue other than 10251, this combined text
            // also becomes the header title.
            details = uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_VENUE_LABEL.key, details, stat)
        }
        // The header shows the status for venue 10251 and the details everywhere else.
        if (venueId != 10251L || stat.isNullOrEmpty()) {
            // For venue 10251 with an empty status, the details are still used. When details are
            // null as well, the header title ends up empty.
            stat = details
        }

        // Rides feed capacity, seasonal and website into the circle badge. When there is no
        // website, the earliest future date from venues takes its place.
        if (poiType == PointOfInterest.PoiType.RIDE.id) {
            capacity = pointOfInterestData.capacity
            seasonal = pointOfInterestData.seasonal == true
            website = pointOfInterestData.website ?: PoiBadgeHelper.formatEarliestFutureDate(pointOfInterestData.venues)

            // The headline is built only when capacity is present and both code and imageUrl are
            // non-empty. For example, code "A" and imageUrl "B" give "A B"; in every other case it
            // stays empty.
            headline =
                if (pointOfInterestData.capacity != null) {
                    if (!pointOfInterestData.code.isNullOrEmpty() && !pointOfInterestData.imageUrl.isNullOrEmpty())
                        pointOfInterestData.code + " " + pointOfInterestData.imageUrl
                    else
                        ""
                } else {
                    ""
                }

        } else if (poiType == PointOfInterest.PoiType.SHOW.id || poiType == PointOfInterest.PoiType.PARADE.id) {
            if (poiType == PointOfInterest.PoiType.SHOW.id) {
                // A featured show gets the continuous-until-close text, and its tags are not read
                // at all.
                headline = if (pointOfInterestData.featured == true) {
                    uprContentProvider.getString(PoiDetailLabel.SHOW_CONTINUOUS_TILL_CLOSE.key)
                } else {
                    val showTimes = pointOfInterestData.tags
                    if (!showTimes.isNullOrEmpty()) {
                        // Tags are treated as show times, and only upcoming ones are kept, using
                        // the content locale.
                        val upcomingShows = PoiBadgeHelper.getUpcomingStartTimes(showTimes, Locale.forLanguageTag(uprContentProvider.currentLocale))

                        if (!upcomingShows.isNullOrEmpty()) {
                            // The upcoming times are joined with a comma and a space, so ["1",
                            // "2"] becomes "1, 2" inside the annotation. No upcoming times gives
                            // the no-upcoming-shows text, and empty tags give no headline.
                            val commaSeparatedTimeString = TextUtils.join(", ", upcomingShows)
                            uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_UPCOMING_SHOWS.key, commaSeparatedTimeString)
                        }
                        else
                        {
                            uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_NO_UPCOMING_SHOWS.key)
                        }
                    }
                    else
                    {
                        ""
                    }
                }
            } else {
                // Parades get no headline, but they still share the capacity, seasonal and
                // schedule data with shows below.
                headline = ""
            }

            capacity = pointOfInterestData.capacity
            seasonal = pointOfInterestData.seasonal == true
            // The schedule text comes from the facade by queue id, the same lookup buildPoiCards
            // uses for the show-time sort.
            showSchedule = facade.getTextById(pointOfInterestData.queueId)
        } else if (poiType == PointOfInterest.PoiType.DINING.id) {
            headline = ""

            // The visible flag alone can turn on the vegetarian annotation, even when both
            // AppConfig options are off.
            var vegetarianAndOmnivoreOptions = pointOfInterestData.visible

            // Some configurations also look for a vegetarian sub-type.
            if (AppConfig.isDiningOptionsEnabled() || AppConfig.isDiningAlternateEnabled()) {
                // Each entry of images is compared as a sub-type name, ignoring case, so
                // "Vegetarian" matches; a null list is treated as empty.
                for (subType in pointOfInterestData.images ?: listOf()) {
                    if (subType.lowercase(Locale.US) == "vegetarian") {
                        vegetarianAndOmnivoreOptions = true
                        break
                    }
                }
            }

            if (vegetarianAndOmnivoreOptions == true) {
                headline = uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_DINING_VEGETARIAN_OPTIONS.key)
            }
        } else if (poiType == PointOfInterest.PoiType.LOCKERS.id) {
            headline = ""
            // Lockers get the free-during-ride text only when favorite is exactly true.
            if (pointOfInterestData.favorite == true) {
                headline = uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_LOCKER_FREE_DURING_RIDE.key)
            }
        } else if (poiType == PointOfInterest.PoiType.SHOP.id) {
            headline = ""
            // The express pass text wins over package pick-up when both flags are true.
            if (pointOfInterestData.accessible == true) {
                headline = uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_SHOP_EXPRESS_PASS.key)
            } else if (pointOfInterestData.active == true) {
                headline = uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_SHOP_PACKAGE_PICK_UP.key)
            }
        } else if (poiType == PointOfInterest.PoiType.RENTALS.id) {
            // Rentals always get the deposit and photo ID text, with no flag check.
            headline =
                uprContentProvider.getString(PoiAnnotationLabels.ANNOTATION_RENTAL_DEPOSIT_PHOTO_ID.key)
        } else if (poiType == PointOfInterest.PoiType.GATEWAY.id) {
            // Gateways show their address as the headline, or an empty headline when there is
            // none.
            headline = pointOfInterestData.address ?: ""
        } else {
            headline = ""
        }

        val showFavoriteButtonOffFormattedContentDescription: String = poiCardResConfig.poiFavoriteButtonOffContentDesc
        val showFavoriteButtonOnFormattedContentDescription: String = poiCardResConfig.poiFavoriteButtonOnContentDesc
        val locateButtonContentDescription: String = poiCardResConfig.poiLocateContentDesc
        val poiSeqId = pointOfInterestData.queueId
        // The header title is the status text uppercased with the content locale's rules. A null
        // status gives an empty title.
        val headerTitle = stat?.uppercase(Locale.forLanguageTag(uprContentProvider.currentLocale)) ?: ""

        // Both ids are required; if either is null, no card is built and the caller skips this
        // POI.
        if (poiSeqId != null && venueId != null) {

            // The badge is built from the type, public flag and the type-specific values gathered
            // above.
            val circleBadgeData = PoiCircleBadgeHelper.createCircleBadge(poiCardResConfig, poiType, pointOfInterestData.public, capacity, seasonal, website, showSchedule, uprContentProvider)

            // Handle banner configurations: reservation data decides the banner when present, otherwise the virtual line flag does.
            val teaserBannerData: Pair<BannerConfig?, Boolean> = if (reservationData is ReservationQueueResult) {
                // Reservation data drives the banner only when it is a ReservationQueueResult. The
                // lottery flag decides which status table is used.
                val isInLottery = reservationData.isInLottery
                val reservationQueueStatus = reservationData.queueStatus

                if (isInLottery)
                    lotteryBanner(reservationQueueStatus, uprContentProvider)
                else
                    queueBanner(reservationQueueStatus, uprContentProvider)
            }
            else
            {
                // Without reservation data, the grey unavailable virtual-line banner is shown only
                // when enabled is exactly true. The Boolean half of the pair is always true in
                // this case.
                var bannerConfig: BannerConfig? = null
                if (pointOfInterestData.enabled == true) {
                    val bannerString: String = uprContentProvider.getString(VirtualLineLabel.STATUS_BANNER_UNAVAILABLE.key)
                    bannerConfig = BannerConfig(
                        bannerString,
                        R.color.darker_grey,
                        R.color.virtual_line_banner_color,
                        R.drawable.ic_virtual_line_icon,
                        R.color.darker_grey
                    )
                }

                Pair(bannerConfig, true)
            }

            // The Boolean half of the banner pair is passed as the last positional argument. The
            // argument order must match the UprPoiCardDataConfig constructor.
            val uprPoiCardDataConfig = UprPoiCardDataConfig(
                poiSeqId,
                poiType,
                venueId,
                headerTitle,
                title ?: "",
                subtitle,
                headline,
                R.drawable.ic_location_resort_filled,
                showFavoriteButton,
                isFavoriteToggleable,
                showFavoriteButtonOffFormattedContentDescription,
                showFavoriteButtonOnFormattedContentDescription,
                locateButtonContentDescription,
                R.drawable.state_list_favorite_toggle_button,
                isNotLandingPage,
                teaserBannerData.second
            )

            // The banner half of the pair goes to the card, and the reservation data is passed on
            // unchanged, whatever its type.
            val poiCardItemBaseObservable = PoiCardItemBaseObservable(
                uprPoiCardDataConfig,
                circleBadgeData,
                teaserBannerData.first,
                imgCutoutStyle,
                reservationData
            )
            return poiCardItemBaseObservable
        } else {
            Timber.d("Invalid item. poiId = null && venueId = null.")
            return null
        }
    }


    /**
     * A null list gives an empty result, and entries that createSwimlaneItem rejects are left out
     * without affecting the others.
     */
    private fun createSwimlaneItems(
        poiInfoList: List<PointOfInterestInfo>?,
        imageCutOutStyle: Int
    ): List<IdentifiableBindingItem> {
        val listCardItems = ArrayList<IdentifiableBindingItem>()
        if (poiInfoList == null) return listCardItems
        for (poiInfo in poiInfoList) {
            val swimlanePoiCard = createSwimlaneItem(poiInfo, imageCutOutStyle) ?: continue
            listCardItems.add(swimlanePoiCard)
        }
        return listCardItems
    }

    private fun createSwimlaneItem(
        pointOfInterestInfo: PointOfInterestInfo,
        imageCutOutStyle: Int
    ): EventCardItemBaseObservable? {
        // The event card id is taken from updatedAt, and -1 marks an entry that produces no card.
        val poiId = pointOfInterestInfo.updatedAt
        return if (poiId != -1L) EventCardItemBaseObservable(
            poiId,
            pointOfInterestInfo.subtitle ?: "",
            pointOfInterestInfo.category,
            R.drawable.locate_default,
            orientation = imageCutOutStyle
        ) else
            null
    }

    /**
     * Builds the banner for lottery queues. The four open statuses share the red kiosk banner with
     * an info icon and count as available. Closed, sold-out, complete and no-ticket statuses use
     * the alert icon and count as unavailable.
     */
    private fun lotteryBanner(
        reservationQueueStatus: QueueStatus?,
        uprContentProvider: LocalizedStrings
    ): Pair<BannerConfig?, Boolean> {
        var bannerConfig: BannerConfig? = null
        var isReservationAvailable = true

        when (reservationQueueStatus) {
            QueueStatus.AVAILABLE -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_KIOSK.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.info_grey,
                    R.color.white
                )
                isReservationAvailable = true
            }
            QueueStatus.LOTTERY_ON -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_KIOSK.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.info_grey,
                    R.color.white
                )
                isReservationAvailable = true
            }
            QueueStatus.AVAILABLE_MOBILE_ONLY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_KIOSK.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.info_grey,
                    R.color.white
                )
                isReservationAvailable = true
            }
            QueueStatus.AVAILABLE_KIOSK_ONLY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_KIOSK.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.info_grey,
                    R.color.white
                )
                isReservationAvailable = true
            }
            QueueStatus.CLOSED_ALL_DAY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_CLOSED_ALL_DAY.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.CLOSED_TEMPORARILY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_TEMP_CLOSED.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            // Sold out and lottery complete show the same lottery-complete text.
            QueueStatus.SOLD_OUT -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_COMPLETE.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.LOTTERY_COMPLETE -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_COMPLETE.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.NO_NUMBERED_TICKET -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.LOTTERY_NO_TIMED_ENTRY.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            else -> {
                // Any other status, including null, gives no banner and counts as available.
                Timber.d("PointOfInterestUtils: Unknown queue status. Unable to set banner UI elements.")

                bannerConfig = null
                isReservationAvailable = true
            }
        }

        return Pair(bannerConfig, isReservationAvailable)
    }

    /**
     * Builds the banner for standard queues. Unlike the lottery table, kiosk-only here counts as
     * unavailable, and LOTTERY_ON and LOTTERY_COMPLETE have no case of their own.
     */
    private fun queueBanner(
        reservationQueueStatus: QueueStatus?,
        uprContentProvider: LocalizedStrings
    ): Pair<BannerConfig?, Boolean> {
        var bannerConfig: BannerConfig? = null
        var isReservationAvailable = true

        when (reservationQueueStatus) {
            // A fully available queue needs no banner.
            QueueStatus.AVAILABLE -> {
                Timber.d("Queue status is available.")

                bannerConfig = null
                isReservationAvailable = true
            }
            // Mobile-only is the only status here with a yellow banner and dark text, and it still
            // counts as available.
            QueueStatus.AVAILABLE_MOBILE_ONLY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.MOBILE_ONLY.key),
                    R.color.dark_gray,
                    R.color.rr_reservation_yellow,
                    R.drawable.info_grey,
                    R.color.dark_gray
                )
                isReservationAvailable = true
            }
            QueueStatus.AVAILABLE_KIOSK_ONLY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.KIOSK.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.CLOSED_ALL_DAY -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.CLOSED.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.CLOSED_TEMPORARILY -> {

                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.TEMP_CLOSED.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.SOLD_OUT -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.SOLD_OUT.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            QueueStatus.NO_NUMBERED_TICKET -> {
                bannerConfig = BannerConfig(
                    uprContentProvider.getString(ResListingStatusLabel.NO_NUMBERED_TICKET.key),
                    R.color.white,
                    R.color.rr_reservation_red,
                    R.drawable.rr_ic_alert_icon,
                    R.color.white
                )
                isReservationAvailable = false
            }
            else -> {
                // Any status not listed above, including null, LOTTERY_ON and LOTTERY_COMPLETE,
                // gives no banner and counts as available.
                Timber.d("PointOfInterestUtils: Unknown queue status. Unable to set banner UI elements.")

                bannerConfig = null
                isReservationAvailable = true
            }
        }

        return Pair(bannerConfig, isReservationAvailable)
    }


}
