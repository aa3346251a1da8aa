/*
 * Combines alert fields with display data for its poi, such as name, thumbnail, wait time, opening
 * time and virtual line flag, so the whole item can be passed between Android components as a
 * Parcelable. Reading and writing follow the same fixed fifteen-field order.
 */
package com.solranex.coredatalayer.model.alert

import android.os.Parcel
import android.os.Parcelable

data class AlertItemData(
    val alertIdString: String? = null,
    val alertTypeId: Int = AlertType.INVALID.value,
    val poiId: Long = -1,
    val poiName: String? = null,
    val showTime: String? = null,
    val notifyMinBefore: Int? = null,
    val notifyThresholdInMin: Int? = null,
    val createdDateInMillis: Long = 0,
    val poiTypeId: Int = -1,
    val displayName: String? = null,
    val thumbnailImageUrl: String? = null,
    val waitTime: Int? = null,
    val recurringWaitTime: Boolean? = null,
    val opensAt: String? = null,
    val virtualLineEnabled: Boolean? = null
) : Parcelable {
    /**
     * The fields are read in the same order writeToParcel writes them; any mismatch in order or
     * type shifts every later value. Unlike AlertEntity, alertIdString stays nullable here, so a
     * null id is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    /**
     * Primitive fields use writeInt and writeLong, so poiTypeId, poiId and createdDateInMillis
     * always carry a value. The nullable Int and Boolean fields go through writeValue, which
     * records null, and are read back with as? casts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertIdString)
        parcel.writeInt(alertTypeId)
        parcel.writeLong(poiId)
        parcel.writeString(poiName)
        parcel.writeString(showTime)
        parcel.writeValue(notifyMinBefore)
        parcel.writeValue(notifyThresholdInMin)
        parcel.writeLong(createdDateInMillis)
        parcel.writeInt(poiTypeId)
        parcel.writeString(displayName)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeValue(waitTime)
        parcel.writeValue(recurringWaitTime)
        parcel.writeString(opensAt)
        parcel.writeValue(virtualLineEnabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertItemData> {
        override fun createFromParcel(parcel: Parcel): AlertItemData {
            return AlertItemData(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill when unparcelling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<AlertItemData?> {
            return arrayOfNulls(size)
        }
    }
}
