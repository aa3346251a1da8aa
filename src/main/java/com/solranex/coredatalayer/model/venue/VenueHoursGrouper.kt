package com.solranex.coredatalayer.model.venue

import kotlin.Pair
import retrofit2.Response

object VenueHoursGrouper {
	/**
	 * Groups venue hours by venue id.
	 * Each element is expected to be a Pair of a venue id (Long) and a Response whose body is a
	 * List of NetworkVenueHours. Everything else, unsuccessful responses and empty bodies are skipped.
	 */
	fun groupVenueHours(array: Array<Any>): List<Pair<Long, List<VenueHours>>> {

		val result = ArrayList<Pair<Long, List<VenueHours>>>()

		// Elements are untyped, so each is checked for type. Mismatched elements, failed
		// responses, null bodies and non-list bodies are skipped without error.
		array.forEach { element ->
			if (element is Pair<*,*>) {
				if (element.first is Long) {
					if (element.second is Response<*>) {
						val venueId = element.first as Long
						val hours = element.second as Response<*>
						if (hours.isSuccessful && hours.body() != null) {
							if (hours.body()!! is List<*>) {
								val list: List<*> = hours.body()!! as List<*>
								val listToUse = ArrayList<VenueHours>()
								list.forEach {
									if (it is NetworkVenueHours) {
										VenueHours.fromNetworkHours(venueId, it)?.let { hours ->
											listToUse.add(hours)
										}
									}
								}
								// An entry is added even when no item converted, so a venue can
								// map to an empty list. Output keeps input order.
								result.add(Pair(venueId, listToUse))
							}
						}
					}
				}
			}
		}
		return result
	}
}
