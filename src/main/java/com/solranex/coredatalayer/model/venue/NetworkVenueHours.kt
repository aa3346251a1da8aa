/*
 * Holds one day of venue hours as Gson reads them from JSON; the three times are unix seconds, and
 * any absent key leaves its field null.
 */
package com.solranex.coredatalayer.model.venue

import com.google.gson.annotations.SerializedName

class NetworkVenueHours(
        @SerializedName("Date")
        var date: String? = null,
        @SerializedName("OpenTimeUnix")
        var openTimeUnix: Long? = null,
        @SerializedName("CloseTimeUnix")
        var closeTimeUnix: Long? = null,
        @SerializedName("EarlyEntryUnix")
        var earlyEntryUnix: Long? = null,
        @SerializedName("VenueStatus")
        var venueStatus: String? = null)
