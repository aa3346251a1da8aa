/*
 * Holds the source-system details of a wallet response as nullable properties, each filled by Gson
 * from the snake_case JSON key named in its @SerializedName. Every constructor parameter defaults
 * to null, so the class also has a no-argument constructor, and any key absent from the JSON stays
 * null. The @Parcel marking pairs it with SourceSystemDetails$$Parcelable, which builds an empty
 * instance and then reads and writes each property by its Kotlin name, so renaming a property here
 * also means changing those name strings.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

/**
 * Parceler reads and writes these vals by their property names, not by their JSON keys, so a
 * property can keep its JSON mapping and still break parceling if it is renamed.
 */
@Parcel
data class SourceSystemDetails(
    @SerializedName("access_code")
    val accessCode: Int? = null,

    @SerializedName("ada_accessible")
    val adaAccessible: Boolean? = null,

    @SerializedName("company")
    val company: Int? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("galaxy_agency")
    val galaxyAgency: String? = null,

    @SerializedName("galaxy_node_number")
    val galaxyNodeNumber: Int? = null,

    @SerializedName("is_adult")
    val isAdult: Boolean? = null,

    @SerializedName("tcmid1")
    val tcmid1: String? = null,

    @SerializedName("tcmid2")
    val tcmid2: String? = null,

    @SerializedName("is_locked")
    val isLocked: Boolean? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("locker_assigned_media_id")
    val lockerAssignedMediaId: String? = null,

    @SerializedName("locker_bank")
    val lockerBank: String? = null,

    @SerializedName("locker_location_name")
    val lockerLocationName: String? = null,

    @SerializedName("locker_number")
    val lockerNumber: String? = null,

    @SerializedName("locker_type")
    val lockerType: String? = null,

    @SerializedName("locker_user_id")
    val lockerUserId: String? = null,

    @SerializedName("number_of_parks")
    val numberOfParks: Int? = null,

    @SerializedName("operation_ids")
    val operationIds: List<String>? = null,

    @SerializedName("park_to_park")
    val parkToPark: Boolean? = null,

    @SerializedName("point_of_origin")
    val pointOfOrigin: String? = null,

    @SerializedName("seating_row")
    val seatingRow: String? = null,

    @SerializedName("seating_seat")
    val seatingSeat: String? = null,

    @SerializedName("seating_section")
    val seatingSection: String? = null,

    @SerializedName("show_qr_code")
    val showQrCode: Boolean? = null,

    @SerializedName("showtime")
    val showtime: String? = null,

    @SerializedName("total_days")
    val totalDays: Int? = null,

    @SerializedName("transaction_number")
    val transactionNumber: Int? = null,

    @SerializedName("usage_window")
    val usageWindow: Int? = null
) {
    // The constant is a compile-time String, so its value is inlined wherever it is read, for
    // example where code compares it with pointOfOrigin.
    companion object {
        /** Point-of-origin value for Florida. */
        const val POO_FLORIDA: String = "Florida"
    }
}
