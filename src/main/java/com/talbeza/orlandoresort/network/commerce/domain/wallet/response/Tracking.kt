/*
 * Holds who created and last updated a wallet record and when; each value is an optional string
 * that stays null when absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * Gson fills fields from the snake_case keys, and Parceler makes instances parcelable; datetimes
 * stay unparsed strings.
 */
@Parcel
data class Tracking(

    @SerializedName ("created_by")
    val createdBy: String? = null,
    @SerializedName("created_datetime") val createdDatetime: String? = null,
    @SerializedName("last_updated_by") val lastUpdatedBy: String? = null,
    @SerializedName("last_updated_datetime") val lastUpdatedDatetime: String? = null
)
