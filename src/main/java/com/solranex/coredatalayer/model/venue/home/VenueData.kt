/*
 * Groups a venue's id, name and land name with its hours; only the hours list is non-null.
 */
package com.solranex.coredatalayer.model.venue.home

import com.solranex.coredatalayer.model.venue.VenueHours

data class VenueData(
    val venueId: Long?,
    val venueName: String?,
    val venueLandName: String?,
    val venueHoursList: List<VenueHours>
)
