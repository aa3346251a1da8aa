/*
 * Pairs a venue with its hours, which may be null, and compares or hashes through both parts' own
 * equals and hashCode.
 */
package com.solranex.coredatalayer.model.venue

class VenueHoursWithVenue (
		val venueHours: VenueHours?,
		val venue: Venue2
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VenueHoursWithVenue) return false

		if (venueHours != other.venueHours) return false
		if (venue != other.venue) return false

		return true
	}

	override fun hashCode(): Int {
		var result = venueHours?.hashCode() ?: 0
		result = 31 * result + venue.hashCode()
		return result
	}

	override fun toString(): String {
		return "VenueHoursWithVenue(venueHours=$venueHours, venue=$venue)"
	}
}
