/*
 * Wraps one image string, which Gson reads through the annotated backing field.
 */
package com.solranex.ridereservation.network.reservationlist

import com.google.gson.annotations.SerializedName

data class ReservationImageResponse(

    @field:SerializedName("image")
    val image: String? = null
)
