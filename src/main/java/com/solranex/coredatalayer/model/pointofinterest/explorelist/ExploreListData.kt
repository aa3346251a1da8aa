/*
 * ExploreListData carries one explore-list entry and exposes it through the PointOfInterestInfo
 * getters. Each getter returns one stored field unchanged, a fixed constant, or a null-safe
 * comparison. The getters do not pair fields with same-named slots, so callers reading through the
 * interface see values according to the mapping below.
 */
package com.solranex.coredatalayer.model.pointofinterest.explorelist

import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * As a data class, equals, hashCode, copy and componentN are generated from every constructor
 * parameter, private ones included, so two instances differing only in a private field such as
 * rrIdentifier are unequal.
 */
data class ExploreListData(
    private val venueId: Long?,
    val venueDisplayName: String?,
    private val venueLandId: Long?,
    val venueLandDisplayName: String?,
    val startDateUnix: Long?,
    val endDateUnix: Long?,
    val poiId: Long?,
    val poiTypeId: Int,
    val poiDisplayName: String?,
    private val listImageUrl: String?,
    private val isRoutable: Boolean?,
    private val isFavoriteValue: Boolean,
    val isChecked: Boolean,
    private val subTypeFlags: Long,
    private val latitudeValue: Double?,
    private val longitudeValue: Double?,
    val waitTime: Int?,
    val recurringWaitTime: Boolean?,
    val opensAt: String?,
    private val supplementalTime: String?,
    private val supplementalTimingDetails: String?,
    private val isContinuousUntilParkClose: Boolean?,
    private val startTimes: List<String>?,
    private val hasHealthyOptions: Boolean?,
    private val dietaryOptions: List<String>?,
    private val isFree: Boolean?,
    private val sellsExpressPass: Boolean?,
    private val hasPackagePickup: Boolean?,
    private val gatewayType: String?,
    val virtualLineEnabled: Boolean?,
    private val userLatitude: Double?,
    private val userLongitude: Double?,
    private val showTime: String?,
    val filterSort: Int?,
    private val rrIdentifier: String?,
    private val isVLUnavailable: Boolean?,
    val venueHoursList: List<VenueHours>,
) : PointOfInterestInfo {
    /**
     * venueId is private, so Kotlin generates no JVM getter for it; a public val venueId would
     * produce its own getVenueId() and clash with this override.
     */
    override fun getVenueId(): Long? = venueId

    /**
     * From here each getter returns the field written on its line, not the one its name suggests;
     * for example getLatitude gives userLatitude, while the stored latitudeValue comes out of
     * getRating.
     */
    override fun getQueueId(): Long? = this.poiId
    override fun getAccessible(): Boolean? = this.sellsExpressPass
    override fun getName(): String? = this.poiDisplayName
    override fun getDescription(): String? = this.venueDisplayName
    override fun getFavorite(): Boolean? = this.isFree
    /**
     * Always null, whatever the instance holds.
     */
    override fun getCategory(): String? = null
    override fun getTags(): List<String>? = this.startTimes
    override fun getCode(): String? = this.supplementalTimingDetails
    override fun getWebsite(): String? = this.opensAt
    override fun getPhone(): String? = this.listImageUrl
    override fun getAddress(): String? = this.gatewayType
    override fun getLatitude(): Double? = this.userLatitude
    override fun getLongitude(): Double? = this.userLongitude
    override fun getImageUrl(): String? = supplementalTime
    override fun getImages(): List<String>? = this.dietaryOptions
    override fun getFeatured(): Boolean? = this.isContinuousUntilParkClose
    /**
     * Non-null because poiTypeId is a plain Int, so this never needs a default.
     */
    override fun getSortOrder(): Int = this.poiTypeId
    /**
     * Traced: isVLUnavailable null gives false, false gives false, true gives true, so this
     * nullable return type never actually yields null.
     */
    override fun getEnabled(): Boolean? = this.isVLUnavailable == true // Return true if not null and true
    /**
     * isFavoriteValue is a non-null Boolean, so this result is never null despite the Boolean?
     * type.
     */
    override fun getNew(): Boolean? = this.isFavoriteValue
    override fun getVenues(): List<VenueHours> = this.venueHoursList
    override fun getCapacity(): Int? = this.waitTime
    /**
     * A constant -1 for every instance; no update time is stored.
     */
    override fun getUpdatedAt(): Long = -1
    override fun getRating(): Double? = this.latitudeValue
    override fun getDistance(): Double? = this.longitudeValue
    /**
     * The raw subTypeFlags Long is passed through unchanged, without decoding any bits.
     */
    override fun getStartTime(): Long = this.subTypeFlags
    override fun getStatus(): String? = venueLandDisplayName
    override fun getPublic(): Boolean? = this.virtualLineEnabled
    override fun getVisible(): Boolean? = this.hasHealthyOptions
    override fun getActive(): Boolean? = this.hasPackagePickup
    override fun getSeasonal(): Boolean? = this.recurringWaitTime
    /**
     * Always null, like getCategory.
     */
    override fun getSubtitle(): String? = null

    /**
     * Hand-written, so it replaces the generated data-class toString; labels isFavorite, latitude
     * and longitude differ from the property names, null fields print as "null", and lists print
     * via their own toString.
     */
    override fun toString(): String =
        "ExploreListData(venueId=" + venueId + ", venueDisplayName=" + venueDisplayName + ", venueLandId=" + venueLandId +
            ", venueLandDisplayName=" + venueLandDisplayName + ", startDateUnix=" + startDateUnix + ", endDateUnix=" + endDateUnix +
            ", poiId=" + poiId + ", poiTypeId=" + poiTypeId + ", poiDisplayName=" + poiDisplayName + ", listImageUrl=" + listImageUrl +
            ", isRoutable=" + isRoutable + ", isFavorite=" + isFavoriteValue + ", isChecked=" + isChecked +
            ", subTypeFlags=" + subTypeFlags + ", latitude=" + latitudeValue + ", longitude=" + longitudeValue +
            ", waitTime=" + waitTime + ", recurringWaitTime=" + recurringWaitTime + ", opensAt=" + opensAt +
            ", supplementalTime=" + supplementalTime + ", supplementalTimingDetails=" + supplementalTimingDetails +
            ", isContinuousUntilParkClose=" + isContinuousUntilParkClose + ", startTimes=" + startTimes +
            ", hasHealthyOptions=" + hasHealthyOptions + ", dietaryOptions=" + dietaryOptions + ", isFree=" + isFree +
            ", sellsExpressPass=" + sellsExpressPass + ", hasPackagePickup=" + hasPackagePickup + ", gatewayType=" + gatewayType +
            ", virtualLineEnabled=" + virtualLineEnabled + ", userLatitude=" + userLatitude + ", userLongitude=" + userLongitude +
            ", showTime=" + showTime + ", filterSort=" + filterSort + ", rrIdentifier=" + rrIdentifier +
            ", isVLUnavailable=" + isVLUnavailable + ", venueHoursList=" + venueHoursList + ")"
}
