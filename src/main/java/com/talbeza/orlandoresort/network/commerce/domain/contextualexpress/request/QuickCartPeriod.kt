package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The quick cart period is used to hold a period date time in a well formed object. It should not be mistaken for the
 * period object which contains time validation details.
 *
 * @property periodFromDate The start date of the period.
 * @property periodThruDate The end date of the period.
 */
data class QuickCartPeriod(
    @SerializedName("from") var periodFromDate: String? = null,
    @SerializedName("thru") var periodThruDate: String? = null
) : Parcelable {

    /**
     * Writes from, then thru. CREATOR reads the two strings back in this same order, so any new
     * field must go in the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(periodFromDate)
        dest.writeString(periodThruDate)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // The label reads CreateQuickCartPeriod, not the class name.
        return "CreateQuickCartPeriod(" +
                "periodFromDate=$periodFromDate, " +
                "periodThruDate=$periodThruDate" +
                ")"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuickCartPeriod> = object : Parcelable.Creator<QuickCartPeriod> {
            // Arguments are evaluated left to right, so the first string read fills
            // periodFromDate.
            override fun createFromParcel(source: Parcel): QuickCartPeriod = QuickCartPeriod(
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<QuickCartPeriod?> = arrayOfNulls(size)
        }
    }
}
