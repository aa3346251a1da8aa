/*
 * Gson-mapped time slot holding from and thru as raw strings, each nullable.
 */
package com.solranex.ridereservation.network.common.response

import com.google.gson.annotations.SerializedName

data class TimeSlotItem(
    @SerializedName("from")
    public val from: String? = null,
    @SerializedName("thru")
    public val thru: String? = null,
)
