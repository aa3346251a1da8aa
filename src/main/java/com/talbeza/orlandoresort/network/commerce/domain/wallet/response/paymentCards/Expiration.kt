/*
 * Holds a card expiration month and year, parsed by Gson and parcelable between Android
 * components. Each nullable int is written as a presence flag followed, only when present, by the
 * value, and createFromParcel reads them back in the same order.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Expiration(
    @SerializedName("month") private val month: Int?,
    @SerializedName("year") private val year: Int?
) : Parcelable {

    fun getMonth() = month
    fun getYear() = year

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value is preceded by a 0/1 flag telling whether it is present.
        val month = this.month
        if (month == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(month)
        }
        val year = this.year
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year)
        }
    }

    companion object CREATOR: Parcelable.Creator<Expiration>
    {
        /**
         * Each expression reads the flag first and reads a value only when the flag is nonzero;
         * e.g. ints 1,12,0 give month 12 and year null.
         */
        override fun createFromParcel(source: Parcel): Expiration {
            return Expiration(
                month = if (source.readInt() == 0) null else source.readInt(),
                year = if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Expiration?> {
            return arrayOfNulls(size)
        }
    }
}
