/*
 * Holds one reservation point of interest as a flat data class and exposes it through
 * PointOfInterestInfo. Each interface getter either returns one constructor field unchanged or
 * returns a constant (null or -1). As a result, callers that use the interface read field values
 * under the getter names below, not under the field names. Nothing is computed or checked, and the
 * only mutable state is lotteryUrl.
 */
package com.solranex.coredatalayer.model.pointofinterest.reservation

import com.solranex.coredatalayer.model.pointofinterest.BenefitsInfo
import com.solranex.coredatalayer.model.pointofinterest.DailyHours
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the mutable lotteryUrl. Reassigning lotteryUrl after the item is stored in a
 * hash-based set or map changes its hashCode, and the item can then no longer be found there.
 */
data class ReservationPoiItem(
	@get:JvmName("getVenueIdValue") val venueId: Long?,
	val venueDisplayName: String?,
	val venueLandId: Long?,
	val venueLandDisplayName: String?,
	val startDateUnix: Long?,
	val endDateUnix: Long?,
	val poiId: Long?,
	val poiTypeId: Int,
	val poiDisplayName: String?,
	val listImageUrl: String?,
	val isRoutable: Boolean?,
	val isFavorite: Boolean,
	val isChecked: Boolean,
	val subTypeFlags: Long,
	@get:JvmName("getLatitudeValue") val latitude: Double?,
	@get:JvmName("getLongitudeValue") val longitude: Double?,
	val waitTime: Int?,
	val recurringWaitTime: Boolean?,
	val opensAt: String?,
	val supplementalTime: String?,
	val supplementalTimingDetails: String?,
	val isContinuousUntilParkClose: Boolean?,
	val startTimes: List<String>?,
	val hasHealthyOptions: Boolean?,
	val dietaryOptions: List<String>?,
	val isFree: Boolean?,
	val sellsExpressPass: Boolean?,
	val hasPackagePickup: Boolean?,
	val gatewayType: String?,
	val virtualLineEnabled: Boolean?,
	val showTime: String?,
	val rrIdentifier: String?,
	val shortDescription: String?,
	val longDescription: String?,
	val detailImageUrls: List<String>?,
	val accessibilityOptions: List<String>?,
	val minHeightInInches: Int?,
	val maxHeightInInches: Int?,
	val dailyHours: DailyHours?,
	val generalOpenTime: String?,
	val generalCloseTime: String?,
	val benefitsInfo: List<BenefitsInfo>?,
	val hotelPerks: List<String>?,
	val lockerPrices: List<String>?,
	val rentalPrices: List<String>?,
	val termsConditions: String?,
	var lotteryUrl: String?
) : PointOfInterestInfo {
	// Interface getters map directly onto fields. For example, getName() returns poiDisplayName
	// and getSortOrder() returns poiTypeId.
	override fun getQueueId(): Long? = poiId
	override fun getSortOrder(): Int = poiTypeId
	override fun getName(): String? = poiDisplayName
	override fun getCategory(): String? = null
	override fun getDescription(): String? = venueDisplayName
	override fun getLatitude(): Double? = null
	override fun getLongitude(): Double? = null
	override fun getVenueId(): Long? = venueId
	override fun getAddress(): String? = gatewayType
	// A caller reading getPhone() receives listImageUrl, while getRating() and getDistance()
	// return latitude and longitude.
	override fun getPhone(): String? = listImageUrl
	override fun getWebsite(): String? = opensAt
	override fun getRating(): Double? = latitude
	override fun getCapacity(): Int? = waitTime
	override fun getDistance(): Double? = longitude
	// getStartTime() returns subTypeFlags unchanged, and it is non-null because subTypeFlags is
	// non-null.
	override fun getStartTime(): Long = subTypeFlags
	override fun getFeatured(): Boolean? = isContinuousUntilParkClose
	override fun getPublic(): Boolean? = virtualLineEnabled
	override fun getActive(): Boolean? = hasPackagePickup
	override fun getImageUrl(): String? = supplementalTime
	override fun getTags(): List<String>? = startTimes
	override fun getStatus(): String? = venueLandDisplayName
	override fun getCode(): String? = supplementalTimingDetails
	override fun getVenues(): List<VenueHours>? = null
	override fun getImages(): List<String>? = dietaryOptions
	// Always returns -1, whatever the item's data.
	override fun getUpdatedAt(): Long = -1
	override fun getAccessible(): Boolean? = sellsExpressPass
	override fun getNew(): Boolean? = isFavorite
	override fun getSeasonal(): Boolean? = recurringWaitTime
	override fun getEnabled(): Boolean? = null
	override fun getFavorite(): Boolean? = isFree
	override fun getVisible(): Boolean? = hasHealthyOptions
	override fun getSubtitle(): String? = null
}
