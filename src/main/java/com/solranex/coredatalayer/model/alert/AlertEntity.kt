/*
 * Holds a stored alert that can travel through an Android Parcel. The Parcel constructor reads the
 * fields in exactly the order and with the same types that writeToParcel writes them. Any added,
 * removed or reordered field must therefore be changed in both places at once.
 */
package com.solranex.coredatalayer.model.alert

import android.os.Parcel
import android.os.Parcelable

data class AlertEntity(
    var alertIdString: String = AlertType.INVALID.value.toString(),
    val alertTypeId: Int = AlertType.INVALID.value,
    val poiId: Long = -1,
    val poiName: String? = null,
    val showTime: String? = null,
    var notifyMinBefore: Int? = null,
    var notifyThresholdInMin: Int? = null,
    var createdDateInMillis: Long = 0
) : Parcelable {

    /**
     * A null read for alertIdString becomes the text "null" through toString, because the property
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertIdString)
        parcel.writeInt(alertTypeId)
        parcel.writeLong(poiId)
        parcel.writeString(poiName)
        parcel.writeString(showTime)
        // The nullable Ints go through writeValue so that a null survives the trip. The
        // constructor reads them back with an as? Int cast, which gives null for a null entry.
        parcel.writeValue(notifyMinBefore)
        parcel.writeValue(notifyThresholdInMin)
        parcel.writeLong(createdDateInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertEntity> {
        override fun createFromParcel(parcel: Parcel): AlertEntity {
            return AlertEntity(parcel)
        }

        override fun newArray(size: Int): Array<AlertEntity?> {
            return arrayOfNulls(size)
        }
    }
}
