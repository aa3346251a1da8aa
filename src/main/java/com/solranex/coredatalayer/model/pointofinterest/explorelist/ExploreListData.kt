package com.solranex.coredatalayer.model.pointofinterest.explorelist

import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * Flattened explore-list row that serves as a PointOfInterestInfo through the getters below. As a
 * data class, equals, hashCode and copy cover every constructor field, private ones included, so
 * two rows that differ only in a private field are not equal.
 */
data class ExploreListData(
    override val venueId: Long?,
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
    override val queueId: Long?
        get() = this.poiId
    override val isAccessible: Boolean?
        get() = this.sellsExpressPass
    override val name: String?
        get() = this.poiDisplayName
    override val description: String?
        get() = this.venueDisplayName
    override val isFavorite: Boolean?
        get() = this.isFree
    override val category: String?
        get() = null
    override val tags: List<String>?
        get() = this.startTimes
    override val code: String?
        get() = this.supplementalTimingDetails
    override val website: String?
        get() = this.opensAt
    override val phone: String?
        get() = this.listImageUrl
    override val address: String?
        get() = this.gatewayType
    override val latitude: Double?
        get() = this.userLatitude
    override val longitude: Double?
        get() = this.userLongitude
    override val imageUrl: String?
        get() = supplementalTime
    override val images: List<String>?
        get() = this.dietaryOptions
    override val isFeatured: Boolean?
        get() = this.isContinuousUntilParkClose
    override val sortOrder: Int
        get() = this.poiTypeId
    /**
     * Null counts as false here, so this property never returns null even though its type allows
     * it.
     */
    override val isEnabled: Boolean?
        get() = this.isVLUnavailable == true // Return true if not null and true
    override val isNew: Boolean?
        get() = this.isFavoriteValue
    override val venues: List<VenueHours>
        get() = this.venueHoursList
    override val capacity: Int?
        get() = this.waitTime
    /**
     * Fixed at -1 for every row; it depends on no constructor field.
     */
    override val updatedAt: Long
        get() = -1
    override val rating: Double?
        get() = this.latitudeValue
    override val distance: Double?
        get() = this.longitudeValue
    override val startTime: Long
        get() = this.subTypeFlags
    override val status: String?
        get() = venueLandDisplayName
    override val isPublic: Boolean?
        get() = this.virtualLineEnabled
    override val isVisible: Boolean?
        get() = this.hasHealthyOptions
    override val isActive: Boolean?
        get() = this.hasPackagePickup
    override val isSeasonal: Boolean?
        get() = this.recurringWaitTime
    override val subtitle: String?
        get() = null

    /**
     * Written out by hand, so fields added to the constructor must be added here too or they will
     * not show up in logs. It prints every constructor field in declaration order.
     * isFavoriteValue, latitudeValue and longitudeValue print under the keys isFavorite, latitude
     * and longitude. That printed isFavorite is the constructor flag, not the isFavorite property,
     * which reads isFree, and the printed latitude and longitude are not the latitude and
     * longitude properties, which read userLatitude and userLongitude.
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
