/*
 * Holds the request details of a reservation; every field may be null.
 */
package com.solranex.ridereservation.database.entities.reservation

data class Request(
    val unticketedGuestCount: Int? = null,
    val parties: List<String>? = null,
    val availabilityId: String? = null
)
