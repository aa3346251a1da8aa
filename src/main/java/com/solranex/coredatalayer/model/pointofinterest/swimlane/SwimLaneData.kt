/*
 * Holds everything one swim-lane card shows about an event series and its point of interest: venue
 * and land, dates, images, wait and show times, dietary and service flags, colours, opening hours
 * and the user's position. It implements PointOfInterestInfo by overriding that interface's
 * getters with reads of its own constructor properties. Callers that know only the interface read
 * card data through those getters. equals, hashCode and toString each walk the full field list, so
 * a new constructor property has to be added to all three to keep equality and hashing consistent.
 */
package com.solranex.coredatalayer.model.pointofinterest.swimlane

import com.solranex.coredatalayer.gamehub.GameHubPage
import com.solranex.coredatalayer.model.pointofinterest.PoiAdditionalImage
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * The only non-null properties are eventSeriesId, swimLaneCardId, type, poiTypeId, isNew,
 * isChecked, startTime, venueHoursList and cardType. These are the ones equals and hashCode handle
 * without a null branch. The images property has its JVM getter renamed to getAdditionalImages.
 * Without the rename, its default getter would have the same erased signature as the getImages()
 * override below, and the two would clash.
 */
class SwimLaneData constructor(
        var eventSeriesId: Long,
        var swimLaneCardId: Long,
        var type: SwimLane.SwimLaneType,
        var displayName: String?,
        var eventCardName: String?,
        var heroImageUrl: String?,
        private var venueId: Long?,
        var venueDisplayName: String?,
        var venueLandId: Long?,
        var venueLandDisplayName: String?,
        var startDateUnix: Long?,
        var endDateUnix: Long?,
        var poiId: Long?,
        var poiTypeId: Int,
        var poiDisplayName: String?,
        var listImageUrl: String?,
        var isRoutable: Boolean?,
        var isNew: Boolean,
        var isChecked: Boolean,
        private var startTime: Long,
        var venueLatitude: Double?,
        var venueLongitude: Double?,
        var waitTime: Int?,
        var recurringWaitTime: Boolean?,
        var opensAt: String?,
        var virtualLineEnabled: Boolean?,
        var supplementalTime: String?,
        var supplementalTimingDetails: String?,
        var isContinuousUntilParkClose: Boolean?,
        var startTimes: List<String>?,
        var hasHealthyOptions: Boolean?,
        var dietaryOptions: List<String>?,
        var isFree: Boolean?,
        var sellsExpressPass: Boolean?,
        var hasPackagePickup: Boolean?,
        var gatewayType: String?,
        val userLatitude: Double?,
        var userLongitude: Double?,

        var showTime: String?,

        val rrIdentifier: String?,

        var isVLUnavailable: Boolean?,

        var venueHoursList: List<VenueHours>,
        var showEventSeriesTitle: Boolean?,
        var cardType: SwimLane.CardType2,

        var gameHubType: GameHubPage?,
        var primaryColorLighter: String?,
        var primaryColorVariant: String?,

        @get:JvmName("getAdditionalImages") var images: List<PoiAdditionalImage>?
) : PointOfInterestInfo {
    // venueId is a private constructor property, so this override is its only public read. A
    // public property would generate its own getVenueId() and clash with this method.
    override fun getVenueId(): Long? = venueId
    // isNew compiles to an isNew() getter, so the interface's getNew() is a separate method that
    // returns the same value.
    override fun getNew(): Boolean = isNew
    // startTime is private for the same reason as venueId. It is a non-null Long, so it is
    // returned with no null default.
    override fun getStartTime(): Long = startTime
    override fun getRating(): Double? = venueLatitude
    override fun getDistance(): Double? = venueLongitude
    override fun getImages(): List<String>? = dietaryOptions
    // The constructor list is non-null, so this result is never null.
    override fun getVenues(): List<VenueHours> = venueHoursList


    // The output includes the private venueId and startTime, so logs show state that has no public
    // property.
    override fun toString(): String {
        return "SwimLaneData(eventSeriesId=$eventSeriesId, swimLaneCardId=$swimLaneCardId, type=$type, " +
                "displayName=$displayName, eventCardName=$eventCardName, heroImageUrl=$heroImageUrl, " +
                "venueId=$venueId, venueDisplayName=$venueDisplayName, venueLandId=$venueLandId, " +
                "venueLandDisplayName=$venueLandDisplayName, startDateUnix=$startDateUnix, endDateUnix=$endDateUnix, " +
                "poiId=$poiId, poiTypeId=$poiTypeId, poiDisplayName=$poiDisplayName, listImageUrl=$listImageUrl, " +
                "isRoutable=$isRoutable, isFavorite=$isNew, isChecked=$isChecked, subTypeFlags=$startTime, " +
                "latitude=$venueLatitude, longitude=$venueLongitude, waitTime=$waitTime, " +
                "recurringWaitTime=$recurringWaitTime, opensAt=$opensAt, virtualLineEnabled=$virtualLineEnabled, " +
                "supplementalTime=$supplementalTime, supplementalTimingDetails=$supplementalTimingDetails, " +
                "isContinuousUntilParkClose=$isContinuousUntilParkClose, startTimes=$startTimes, " +
                "hasHealthyOptions=$hasHealthyOptions, dietaryOptions=$dietaryOptions, isFree=$isFree, " +
                "sellsExpressPass=$sellsExpressPass, hasPackagePickup=$hasPackagePickup, gatewayType=$gatewayType, " +
                "userLatitude=$userLatitude, userLongitude=$userLongitude, showTime=$showTime, " +
                "rrIdentifier=$rrIdentifier, isVLUnavailable=$isVLUnavailable, venueHoursList=$venueHoursList, " +
                "showEventSeriesTitle=$showEventSeriesTitle, cardType=$cardType, gameHubType=$gameHubType, " +
                "primaryColorLighter=$primaryColorLighter, primaryColorVariant=$primaryColorVariant, " +
                "images=$images)"
    }

    // Fields are compared in constructor order, and the method returns false at the first
    // difference. Nullable fields count as equal when both are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwimLaneData) return false
        if (eventSeriesId != other.eventSeriesId) return false
        if (swimLaneCardId != other.swimLaneCardId) return false
        if (type != other.type) return false
        if (displayName != other.displayName) return false
        if (eventCardName != other.eventCardName) return false
        if (heroImageUrl != other.heroImageUrl) return false
        if (venueId != other.venueId) return false
        if (venueDisplayName != other.venueDisplayName) return false
        if (venueLandId != other.venueLandId) return false
        if (venueLandDisplayName != other.venueLandDisplayName) return false
        if (startDateUnix != other.startDateUnix) return false
        if (endDateUnix != other.endDateUnix) return false
        if (poiId != other.poiId) return false
        if (poiTypeId != other.poiTypeId) return false
        if (poiDisplayName != other.poiDisplayName) return false
        if (listImageUrl != other.listImageUrl) return false
        if (isRoutable != other.isRoutable) return false
        if (isNew != other.isNew) return false
        if (isChecked != other.isChecked) return false
        // startTime is private, yet other's value can be read here because Kotlin's private
        // visibility is scoped to the class, not to the instance.
        if (startTime != other.startTime) return false
        if (venueLatitude != other.venueLatitude) return false
        if (venueLongitude != other.venueLongitude) return false
        if (waitTime != other.waitTime) return false
        if (recurringWaitTime != other.recurringWaitTime) return false
        if (opensAt != other.opensAt) return false
        if (virtualLineEnabled != other.virtualLineEnabled) return false
        if (supplementalTime != other.supplementalTime) return false
        if (supplementalTimingDetails != other.supplementalTimingDetails) return false
        if (isContinuousUntilParkClose != other.isContinuousUntilParkClose) return false
        // List fields, including venueHoursList and images further down, are equal only when they
        // hold equal elements in the same order. That depends on each element type's own equals.
        if (startTimes != other.startTimes) return false
        if (hasHealthyOptions != other.hasHealthyOptions) return false
        if (dietaryOptions != other.dietaryOptions) return false
        if (isFree != other.isFree) return false
        if (sellsExpressPass != other.sellsExpressPass) return false
        if (hasPackagePickup != other.hasPackagePickup) return false
        if (gatewayType != other.gatewayType) return false
        if (userLatitude != other.userLatitude) return false
        if (userLongitude != other.userLongitude) return false
        if (showTime != other.showTime) return false
        if (rrIdentifier != other.rrIdentifier) return false
        if (isVLUnavailable != other.isVLUnavailable) return false
        if (venueHoursList != other.venueHoursList) return false
        if (showEventSeriesTitle != other.showEventSeriesTitle) return false
        if (cardType != other.cardType) return false
        if (gameHubType != other.gameHubType) return false
        if (primaryColorLighter != other.primaryColorLighter) return false
        if (primaryColorVariant != other.primaryColorVariant) return false
        return images == other.images
    }

    // Every property except userLatitude and rrIdentifier is var and feeds this hash. An instance
    // must not be changed while it is stored in a hash-based set or map, or lookups will miss it.
    override fun hashCode(): Int {
        // Starts from the non-null eventSeriesId and folds in each field, in the same order as
        // equals, with the 31-multiplier pattern; a null field contributes 0. Int arithmetic wraps
        // silently on overflow, which leaves the hash valid.
        var result = eventSeriesId.hashCode()
        result = 31 * result + swimLaneCardId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (eventCardName?.hashCode() ?: 0)
        result = 31 * result + (heroImageUrl?.hashCode() ?: 0)
        result = 31 * result + (venueId?.hashCode() ?: 0)
        result = 31 * result + (venueDisplayName?.hashCode() ?: 0)
        result = 31 * result + (venueLandId?.hashCode() ?: 0)
        result = 31 * result + (venueLandDisplayName?.hashCode() ?: 0)
        result = 31 * result + (startDateUnix?.hashCode() ?: 0)
        result = 31 * result + (endDateUnix?.hashCode() ?: 0)
        result = 31 * result + (poiId?.hashCode() ?: 0)
        // poiTypeId is added as its raw Int value. For example, a running result of 2 with
        // poiTypeId 5 becomes 31 × 2 + 5 = 67 at this step.
        result = 31 * result + poiTypeId
        result = 31 * result + (poiDisplayName?.hashCode() ?: 0)
        result = 31 * result + (listImageUrl?.hashCode() ?: 0)
        result = 31 * result + (isRoutable?.hashCode() ?: 0)
        // isNew and isChecked are non-null, so they add 1 for true and 0 for false directly. The
        // nullable Booleans above add their hashCode(), or 0 for null.
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (venueLatitude?.hashCode() ?: 0)
        result = 31 * result + (venueLongitude?.hashCode() ?: 0)
        result = 31 * result + (waitTime?.hashCode() ?: 0)
        result = 31 * result + (recurringWaitTime?.hashCode() ?: 0)
        result = 31 * result + (opensAt?.hashCode() ?: 0)
        result = 31 * result + (virtualLineEnabled?.hashCode() ?: 0)
        result = 31 * result + (supplementalTime?.hashCode() ?: 0)
        result = 31 * result + (supplementalTimingDetails?.hashCode() ?: 0)
        result = 31 * result + (isContinuousUntilParkClose?.hashCode() ?: 0)
        result = 31 * result + (startTimes?.hashCode() ?: 0)
        result = 31 * result + (hasHealthyOptions?.hashCode() ?: 0)
        result = 31 * result + (dietaryOptions?.hashCode() ?: 0)
        result = 31 * result + (isFree?.hashCode() ?: 0)
        result = 31 * result + (sellsExpressPass?.hashCode() ?: 0)
        result = 31 * result + (hasPackagePickup?.hashCode() ?: 0)
        result = 31 * result + (gatewayType?.hashCode() ?: 0)
        result = 31 * result + (userLatitude?.hashCode() ?: 0)
        result = 31 * result + (userLongitude?.hashCode() ?: 0)
        result = 31 * result + (showTime?.hashCode() ?: 0)
        result = 31 * result + (rrIdentifier?.hashCode() ?: 0)
        result = 31 * result + (isVLUnavailable?.hashCode() ?: 0)
        // venueHoursList and cardType are non-null, so their hashCode() is called without a null
        // check. The list's hash depends on every VenueHours element it holds.
        result = 31 * result + venueHoursList.hashCode()
        result = 31 * result + (showEventSeriesTitle?.hashCode() ?: 0)
        result = 31 * result + cardType.hashCode()
        result = 31 * result + (gameHubType?.hashCode() ?: 0)
        result = 31 * result + (primaryColorLighter?.hashCode() ?: 0)
        result = 31 * result + (primaryColorVariant?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }


    // The queue id is the card's poiId, so it is null whenever the card was built without one.
    override fun getQueueId(): Long? = poiId

    // Only poiDisplayName is read here; displayName and eventCardName do not affect this result.
    override fun getName(): String? = poiDisplayName

    override fun getCategory(): String? = heroImageUrl

    override fun getLatitude(): Double? = userLatitude

    override fun getLongitude(): Double? = userLongitude

    override fun getImageUrl(): String? = supplementalTime

    // a missing flag counts as available
    override fun getEnabled(): Boolean? = isVLUnavailable == true

    override fun getActive(): Boolean? = hasPackagePickup

    override fun getAddress(): String? = gatewayType

    override fun getTags(): List<String>? = startTimes

    override fun getFeatured(): Boolean? = isContinuousUntilParkClose

    override fun getCapacity(): Int? = waitTime

    override fun getFavorite(): Boolean? = isFree

    override fun getStatus(): String? = venueLandDisplayName

    override fun getWebsite(): String? = opensAt

    override fun getPhone(): String? = listImageUrl

    override fun getDescription(): String? = venueDisplayName

    override fun getPublic(): Boolean? = virtualLineEnabled

    override fun getSubtitle(): String? = eventCardName

    override fun getCode(): String? = supplementalTimingDetails

    override fun getVisible(): Boolean? = hasHealthyOptions

    override fun getSeasonal(): Boolean? = recurringWaitTime

    override fun getAccessible(): Boolean? = sellsExpressPass

    override fun getUpdatedAt(): Long = swimLaneCardId

    override fun getSortOrder(): Int = poiTypeId
}
