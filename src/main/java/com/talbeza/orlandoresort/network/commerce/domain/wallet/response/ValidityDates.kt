/*
 * Parcelable validity window of a ticket that keeps the raw datetime strings from JSON and
 * computes its end date again on every read.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import org.parceler.Parcel
import java.util.Calendar

@Parcel
data class ValidityDates(
    @SerializedName("cancelled_datetime")
    val cancelledDatetime: String? = null,

    @SerializedName("has_validity_details")
    val hasValidityDetails: Boolean? = null,

    @SerializedName("valid_from_datetime")
    val validFromDatetime: String? = null,

    @SerializedName("valid_through_datetime")
    val validThroughDatetime: String? = null
) {

    /**
     * End of validity, parsed from [validThroughDatetime] and moved back eight hours.
     */
    val validityEndDate: Calendar?
        get() {
            // Parses in the Pacific time zone supplied by DateUtils, and when parsing yields null
            // the getter returns null without adjustment.
            val validityEndTime = WalletUtils2.parseValidityDate(validThroughDatetime, DateUtils.pacificTimeZone())
            if (validityEndTime != null) {
                // Moves the parsed time eight hours earlier, so a value parsed as 06:00 becomes
                // 22:00 on the previous day.
                validityEndTime.add(Calendar.HOUR, -8)
            }
            return validityEndTime
        }

}
