/*
 * Gathers everything shown for one point of interest into a single immutable value: descriptions,
 * media URLs, accessibility and height limits, location, opening hours, wait time and virtual line
 * status, price lists, favourite flag and the venue and land it sits in.
 */
package com.solranex.coredatalayer.model.pointofinterest.details

import com.solranex.coredatalayer.model.pointofinterest.BenefitsInfo
import com.solranex.coredatalayer.model.pointofinterest.DailyHours
import com.solranex.coredatalayer.model.venue.VenueHours

/**
 * Only poiTypeId and venueHoursList are non-nullable, and no property has a default, so every
 * argument must be passed explicitly, with null for absent optional values.
 */
data class PoiDetails(
    val poiTypeId: Int,
    val poiDisplayName: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val detailImageUrls: List<String>?,
    val videoUrl: String?,
    val videoImageUrl: String?,
    val accessibilityOptions: List<String>?,
    val minHeightInInches: Int?,
    val maxHeightInInches: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val dailyHours: DailyHours?,
    val generalOpenTime: String?,
    val generalCloseTime: String?,
    val waitTime: Int?,
    val recurringWaitTime: Boolean?,
    val opensAt: String?,
    val virtualLineEnabled: Boolean?,
    val startTimes: List<String>?,
    val startDateTimes: List<String>?,
    val benefitsInfo: List<BenefitsInfo>?,
    val hotelPerks: List<String>?,
    val lockerPrices: List<String>?,
    val rentalPrices: List<String>?,
    val termsConditions: String?,
    val isFavorite: Boolean?,
    val venueId: Long?,
    val venueDisplayName: String?,
    val venueLandId: Long?,
    val venueLandDisplayName: String?,
    val venueHoursList: List<VenueHours>
)
