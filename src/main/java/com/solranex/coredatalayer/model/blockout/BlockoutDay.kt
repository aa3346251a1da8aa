package com.solranex.coredatalayer.model.blockout

import com.google.gson.annotations.SerializedName

/**
 * Represents a calendar day with blocked-out venues.
 *
 * @property blockoutId ID of the blockout day.
 * @property date Date of the blockout day.
 * @property statusPerVenue List of venue-specific pass status details.
 * @property dayCount Day count for this entry.
 * @property endDate End date string.
 * */
class BlockoutDay (
    val blockoutId: Int,

    @SerializedName("Date")
    val date: String,

    @SerializedName("StatusPerVenue")
    val statusPerVenue: List<VenueStatus>,

    var dayCount: Int,

    var endDate: String
)
