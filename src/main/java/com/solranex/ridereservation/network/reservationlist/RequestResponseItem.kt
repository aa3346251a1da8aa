/*
 * Holds a reservation's request block, nesting party entries beside an unticketed guest count; a
 * key absent from the JSON leaves its field null.
 */
package com.solranex.ridereservation.network.reservationlist

import com.google.gson.annotations.SerializedName

data class RequestResponseItem(

	@SerializedName("unticketed_guest_count")
	val unticketedGuestCount: Int? = null,

	@SerializedName("parties")
	val parties: List<PartiesResponseItem>? = null,

	@SerializedName("availability_id")
	val availabilityId: String? = null
)
