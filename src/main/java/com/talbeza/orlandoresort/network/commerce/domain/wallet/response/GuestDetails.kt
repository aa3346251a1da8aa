/*
 * Holds two guest IDs that Gson reads from snake_case keys; @Parcel lets GuestDetails$$Parcelable
 * copy them by field name.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class GuestDetails (
    @SerializedName(value = "assigned_guest_id") val assignedGuestId: String? = null,
    @SerializedName(value = "purchaser_guest_id") val purchaserGuestId: String? = null
)
