/*
 * Describes one party entry of a reservation request, read by Gson from JSON keys.
 */
package com.solranex.ridereservation.network.reservationlist

import com.google.gson.annotations.SerializedName

data class PartiesResponseItem(

	@SerializedName("is_visual_id")
	val isVisualId: Boolean? = null,

	@SerializedName("ticket_id")
	val ticketId: String? = null
)
