package com.solranex.coredatalayer.model.pointofinterest.reservation

import com.solranex.coredatalayer.model.pointofinterest.BenefitsInfo
import com.solranex.coredatalayer.model.pointofinterest.DailyHours
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterestInfo
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * Being a data class, equals and hashCode cover every constructor field, including the mutable
 * lotteryUrl, so changing lotteryUrl while the item sits in a hash-based set or map key can make
 * it unfindable.
 */
data class ReservationPoiItem(
	val venueId: Long?,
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
	val latitude: Double?,
	val longitude: Double?,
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
	/**
	 * queueId is poiId itself, so it is null whenever poiId is null.
	 */
	override val queueId: Long? get() = poiId
	/**
	 * sortOrder is poiTypeId, so every item of one type shares the same sort value.
	 */
	override val sortOrder: Int get() = poiTypeId
	override val name: String? get() = poiDisplayName
	/**
	 * category, venues, isEnabled and subtitle always return null for this type, so callers must
	 * handle null here.
	 */
	override val category: String? get() = null
	override val description: String? get() = venueDisplayName
	override val latitudeInfo: Double? get() = null
	override val longitudeInfo: Double? get() = null
	override val venueIdInfo: Long? get() = venueId
	override val address: String? get() = gatewayType
	override val phone: String? get() = listImageUrl
	override val website: String? get() = opensAt
	override val rating: Double? get() = latitude
	override val capacity: Int? get() = waitTime
	override val distance: Double? get() = longitude
	override val startTime: Long get() = subTypeFlags
	override val isFeatured: Boolean? get() = isContinuousUntilParkClose
	override val isPublic: Boolean? get() = virtualLineEnabled
	override val isActive: Boolean? get() = hasPackagePickup
	override val imageUrl: String? get() = supplementalTime
	override val tags: List<String>? get() = startTimes
	override val status: String? get() = venueLandDisplayName
	override val code: String? get() = supplementalTimingDetails
	override val venues: List<VenueHours>? get() = null
	override val images: List<String>? get() = dietaryOptions
	/**
	 * updatedAt is a fixed -1 rather than a real time, so this item compares older than any
	 * non-negative timestamp.
	 */
	override val updatedAt: Long get() = -1
	override val isAccessible: Boolean? get() = sellsExpressPass
	override val isNew: Boolean? get() = isFavorite
	override val isSeasonal: Boolean? get() = recurringWaitTime
	override val isEnabled: Boolean? get() = null
	override val isFavoriteInfo: Boolean? get() = isFree
	override val isVisible: Boolean? get() = hasHealthyOptions
	override val subtitle: String? get() = null
}
