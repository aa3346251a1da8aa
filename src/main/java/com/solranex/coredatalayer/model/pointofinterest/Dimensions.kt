/*
 * Stores an item's height, width and length in inches as optional floats, read from JSON by Gson
 * and parcelled for Android transfer.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Dimensions(
    @SerializedName("HeightInInches") val heightInInches: Float? = null,
    @SerializedName("WidthInInches") val widthInInches: Float? = null,
    @SerializedName("LengthInInches") val lengthInInches: Float? = null
) : Parcelable {
    /**
     * readValue returns a boxed value or null, so as? Float keeps a missing dimension null instead
     * of turning it into 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    /**
     * writeValue records a type tag before each value, which lets a null dimension round-trip
     * where writeFloat could not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(heightInInches)
        parcel.writeValue(widthInInches)
        parcel.writeValue(lengthInInches)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dimensions> {
        override fun createFromParcel(parcel: Parcel): Dimensions {
            return Dimensions(parcel)
        }

        override fun newArray(size: Int): Array<Dimensions?> {
            return arrayOfNulls(size)
        }
    }
}
