/*
 * Adapts one map point, with its venue, land, location, wait and service fields, to the
 * PointOfInterestInfo interface. Each interface getter returns one stored constructor value,
 * mostly from a field whose name differs from the getter's, or a fixed null or -1. Extra getters
 * expose the coordinates, grouped ids, land id, flags and family flag directly. equals, hashCode
 * and toString are written by hand over all thirty-four constructor values, so all three must be
 * kept in step whenever a field is added or removed.
 */
package com.solranex.coredatalayer.model.pointofinterest.map

import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * The constructor values are private vars, but no member of the class reassigns them, so equals
 * and hashCode stay stable after construction, which matters when instances sit in hashed sets or
 * maps.
 */
class MapData(
    private var venueId: Long?,
    private var venueDisplayName: String?,
    private var venueLandId: Long?,
    private var venueLandDisplayName: String?,
    private var poiId: Long?,
    private var poiTypeId: Int,
    private var groupedPoiIds: List<Long>?,
    private var poiDisplayName: String?,
    private var latitude: Double?,
    private var longitude: Double?,
    private var eventSeriesOnly: Boolean,
    private var virtualLineEnabled: Boolean?,
    private var waitTime: Int?,
    private var recurringWaitTime: Boolean?,
    private var opensAt: String?,
    private var supplementalTime: String?,
    private var supplementalTimingDetails: String?,
    private var startTimes: List<String>?,
    private var hasHealthyOptions: Boolean?,
    private var isFree: Boolean?,
    private var sellsExpressPass: Boolean?,
    private var hasPackagePickup: Boolean?,
    private var gatewayType: String?,
    private var isContinuousUntilParkClose: Boolean?,
    private var isFavorite: Boolean,
    private var subTypeFlags: Long,
    private var listImageUrl: String?,
    private var isRoutable: Boolean?,
    private var groupedEventIds: List<Long>?,
    private var isFamilyFriendly: Boolean?,
    private var showTime: String?,
    private var filterSort: Int?,
    private var isVLUnavailable: Boolean?,
    private var venueHoursList: List<VenueHours>
) : PointOfInterestInfo {


    /**
     * getName and getPoiName both return poiDisplayName, and getQueueId returns poiId.
     */
    override fun getName(): String? = poiDisplayName

    override fun getQueueId(): Long? = poiId


    /**
     * The description is the venue's display name, not text about the point itself.
     */
    override fun getDescription(): String? = venueDisplayName

    override fun getVenueId(): Long? = venueId

    fun getPoiName(): String? = poiDisplayName


    fun getGroupedPoiIds(): List<Long>? = groupedPoiIds

    fun getVenueLandId(): Long? = venueLandId

    /**
     * Both interface coordinate getters always return null. The stored coordinates come from
     * getLatitudeValue and getLongitudeValue, and also from getRating (latitude) and getDistance
     * (longitude).
     */
    override fun getLatitude(): Double ? =null

    override fun getLongitude(): Double ?=null

    override fun getRating(): Double? = latitude

    override fun getImageUrl(): String? = supplementalTime

    override fun getImages(): List<String>? =null

    override fun getPhone(): String? = listImageUrl

    override fun getWebsite(): String? = opensAt

    override fun getTags(): List<String>? = startTimes

    override fun getStatus(): String? = venueLandDisplayName

    override fun getCode(): String? = supplementalTimingDetails

    override fun getCapacity(): Int? = waitTime

    override fun getPublic(): Boolean? = virtualLineEnabled

    override fun getActive(): Boolean? = hasPackagePickup

    override fun getFavorite(): Boolean? = isFree

    /**
     * Unlike the other Boolean getters, this never returns null: null and false give false, and
     * only true gives true.
     */
    override fun getEnabled(): Boolean? = isVLUnavailable == true

    /**
     * Sort order is the point type id, not filterSort.
     */
    override fun getSortOrder(): Int = poiTypeId

    /**
     * Returns the raw subTypeFlags value, the same number getSubTypeFlagsValue gives.
     */
    override fun getStartTime(): Long = subTypeFlags

    /**
     * Every instance reports -1 here, and no timestamp is stored.
     */
    override fun getUpdatedAt(): Long = -1

    override fun getVisible(): Boolean? = hasHealthyOptions

    override fun getCategory(): String? = null

    override fun getDistance(): Double? = longitude

    override fun getSeasonal(): Boolean ?= recurringWaitTime

    override fun getFeatured(): Boolean? = isContinuousUntilParkClose

    /**
     * getNew returns isFavorite, while getFavorite returns isFree.
     */
    override fun getNew(): Boolean? = isFavorite

    override fun getSubtitle(): String? =null

    override fun getAddress(): String? = gatewayType

    fun getLatitudeValue(): Double? {
        return latitude
    }

    fun getLongitudeValue(): Double? {
        return longitude
    }

    override fun getAccessible(): Boolean? {
        return sellsExpressPass
    }

    override fun getVenues(): List<VenueHours>? {
        return venueHoursList
    }

    fun getSubTypeFlagsValue(): Long {
        return subTypeFlags
    }


    fun getIsFamilyFriendly(): Boolean? {
        return isFamilyFriendly
    }


    /**
     * Compares every constructor value in declaration order and returns false at the first
     * difference, so two entries with the same poiId but a different waitTime are unequal.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is MapData) return false

        if (venueId != other.venueId) return false
        if (venueDisplayName != other.venueDisplayName) return false


        if (venueLandId != other.venueLandId) return false
        if (venueLandDisplayName != other.venueLandDisplayName) return false


        if (poiId != other.poiId) return false
        if (poiTypeId != other.poiTypeId) return false


        if (groupedPoiIds != other.groupedPoiIds) return false
        if (poiDisplayName != other.poiDisplayName) return false


        // Boxed equality, as Double.equals (not IEEE comparison)
        if ((latitude as Any?) != other.latitude) return false
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // Double.hashCode used in hashCode. IEEE comparison would call 0.0 and -0.0 equal while
        // their hashes differ.
        if ((longitude as Any?) != other.longitude) return false


        if (eventSeriesOnly != other.eventSeriesOnly) return false
        if (virtualLineEnabled != other.virtualLineEnabled) return false


        if (waitTime != other.waitTime) return false


        if (recurringWaitTime != other.recurringWaitTime) return false
        if (opensAt != other.opensAt) return false

        if (supplementalTime != other.supplementalTime) return false

        if (supplementalTimingDetails != other.supplementalTimingDetails) return false

        if (startTimes != other.startTimes) return false

        if (hasHealthyOptions != other.hasHealthyOptions) return false

        if (isFree != other.isFree) return false

        if (sellsExpressPass != other.sellsExpressPass) return false

        if (hasPackagePickup != other.hasPackagePickup) return false


        if (gatewayType != other.gatewayType) return false


        if (isContinuousUntilParkClose != other.isContinuousUntilParkClose) return false


        if (isFavorite != other.isFavorite) return false


        if (subTypeFlags != other.subTypeFlags) return false

        if (listImageUrl != other.listImageUrl) return false

        if (isRoutable != other.isRoutable) return false


        if (groupedEventIds != other.groupedEventIds) return false


        if (isFamilyFriendly != other.isFamilyFriendly) return false

        if (showTime != other.showTime) return false

        if (filterSort != other.filterSort) return false

        if (isVLUnavailable != other.isVLUnavailable) return false

        // List equality compares elements pairwise in order, so the same venue hours in a
        // different order make the objects unequal.
        if (venueHoursList != other.venueHoursList) return false


        return true
    }


    /**
     * Folds the same values as equals into one Int, multiplying the running total by 31 before
     * adding each value's hash, with null counting as 0. For example, a venueId of 5 gives 5, and
     * a null venueDisplayName then gives 31 * 5 + 0 = 155. Overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = venueId?.hashCode() ?: 0
        result = 31 * result + (venueDisplayName?.hashCode() ?: 0)
        result = 31 * result + (venueLandId?.hashCode() ?: 0)
        result = 31 * result + (venueLandDisplayName?.hashCode() ?: 0)
        result = 31 * result + (poiId?.hashCode() ?: 0)
        result = 31 * result + poiTypeId
        result = 31 * result + (groupedPoiIds?.hashCode() ?:0)
        result = 31 * result + (poiDisplayName?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?:0)
        // This non-null Boolean adds 1 or 0, while the nullable Booleans below use
        // Boolean.hashCode, which on the JVM gives 1231 for true and 1237 for false.
        result = 31 * result + (if (eventSeriesOnly) 1 else 0)
        result = 31 * result + (virtualLineEnabled?.hashCode() ?:0)
        result = 31 * result + (waitTime?.hashCode() ?: 0)
        result = 31 * result + (recurringWaitTime?.hashCode() ?:0)
        result = 31 * result + (opensAt?.hashCode() ?: 0)
        result = 31 * result + (supplementalTime?.hashCode() ?: 0)
        result = 31 * result + (supplementalTimingDetails?.hashCode() ?: 0)
        result = 31 * result + (startTimes?.hashCode() ?: 0)
        result = 31 * result + (hasHealthyOptions?.hashCode() ?: 0)
        result = 31 * result + (isFree?.hashCode() ?: 0)
        result = 31 * result + (sellsExpressPass?.hashCode() ?: 0)
        result = 31 * result + (hasPackagePickup?.hashCode() ?: 0)
        // gatewayType is nullable, but Kotlin's hashCode extension on a nullable receiver returns
        // 0 for null, the same as the ?: 0 used elsewhere.
        result = 31 * result + (gatewayType.hashCode())
        result = 31 * result + (isContinuousUntilParkClose?.hashCode() ?: 0)
        result = 31 * result + (if (isFavorite) 1 else 0)
        // Long.hashCode folds the high and low 32 bits together with xor, so 1 shl 32 hashes to 1,
        // the same as 1 does.
        result = 31 * result + subTypeFlags.hashCode()
        result = 31 * result + (listImageUrl?.hashCode() ?: 0)
        result = 31 * result + (isRoutable?.hashCode() ?: 0)
        result = 31 * result + (groupedEventIds?.hashCode() ?: 0)
        result = 31 * result + (isFamilyFriendly?.hashCode() ?: 0)
        result = 31 * result + (showTime?.hashCode() ?: 0)
        result = 31 * result + (filterSort?.hashCode() ?: 0)
        result = 31 * result + (isVLUnavailable?.hashCode() ?: 0)
        result = 31 * result + venueHoursList.hashCode()
        return result
    }


    /**
     * Lists every constructor value as name=value in declaration order. A null prints as null, and
     * a list prints its elements.
     */
    override fun toString(): String {
        return "MapData(venueId=$venueId, venueDisplayName=$venueDisplayName, venueLandId=$venueLandId, venueLandDisplayName=$venueLandDisplayName" +
                ", poiId=$poiId, poiTypeId=$poiTypeId, groupedPoiIds=$groupedPoiIds, poiDisplayName=$poiDisplayName, latitude=" +
                "$latitude, longitude=$longitude, eventSeriesOnly=$eventSeriesOnly, virtualLineEnabled=$virtualLineEnabled, waitTime=$waitTime" +
                ", recurringWaitTime=$recurringWaitTime, opensAt=$opensAt, supplementalTime=$supplementalTime, " +
                "supplementalTimingDetails=$supplementalTimingDetails, startTimes=$startTimes, hasHealthyOptions=$hasHealthyOptions, isFree=" +
                "$isFree, sellsExpressPass=$sellsExpressPass, hasPackagePickup=$hasPackagePickup, gatewayType=$gatewayType" +
                ", isContinuousUntilParkClose=$isContinuousUntilParkClose, isFavorite=$isFavorite, subTypeFlags=$subTypeFlags, listImageUrl=" +
                "$listImageUrl, isRoutable=$isRoutable, groupedEventIds=$groupedEventIds, isFamilyFriendly=$isFamilyFriendly, showTime=$showTime" +
                ", filterSort=$filterSort, isVLUnavailable=$isVLUnavailable, venueHoursList=$venueHoursList)"
    }


}
