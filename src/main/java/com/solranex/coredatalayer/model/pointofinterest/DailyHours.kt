/*
 * Holds opening hours per weekday, each a nullable PoiHours keyed by the English day name in JSON,
 * and flattens them into a Parcel. writeToParcel and the Parcel constructor form a pair that walks
 * the days in a fixed Sunday-to-Saturday order, so the seventh value read is Saturday's.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyHours(
    @SerializedName("Sunday") var sunday: PoiHours? = null,
    @SerializedName("Monday") var monday: PoiHours? = null,
    @SerializedName("Tuesday") var tuesday: PoiHours? = null,
    @SerializedName("Wednesday") var wednesday: PoiHours? = null,
    @SerializedName("Thursday") var thursday: PoiHours? = null,
    @SerializedName("Friday") var friday: PoiHours? = null,
    @SerializedName("Saturday") var saturday: PoiHours? = null
) : Parcelable {
    /**
     * Each read uses PoiHours's class loader to create the nested object; a day written as null
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PoiHours::class.java.classLoader),
        parcel.readParcelable(PoiHours::class.java.classLoader),
        parcel.readParcelable(PoiHours::class.java.classLoader),
        parcel.readParcelable(PoiHours::class.java.classLoader),
        parcel.readParcelable(PoiHours::class.java.classLoader),
        parcel.readParcelable(PoiHours::class.java.classLoader),
        parcel.readParcelable(PoiHours::class.java.classLoader)
    )

    /**
     * Passes the caller's flags on to each PoiHours; adding a day here needs a matching read at
     * the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sunday, flags)
        parcel.writeParcelable(monday, flags)
        parcel.writeParcelable(tuesday, flags)
        parcel.writeParcelable(wednesday, flags)
        parcel.writeParcelable(thursday, flags)
        parcel.writeParcelable(friday, flags)
        parcel.writeParcelable(saturday, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyHours> {
        override fun createFromParcel(parcel: Parcel): DailyHours {
            return DailyHours(parcel)
        }

        override fun newArray(size: Int): Array<DailyHours?> {
            return arrayOfNulls(size)
        }
    }
}
