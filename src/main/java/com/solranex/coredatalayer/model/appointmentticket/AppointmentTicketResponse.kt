/*
 * Holds one appointment ticket decoded by Gson from JSON, and lets it pass between Android
 * components through a Parcel. Gson fills each property from its SerializedName key. status is
 * transient, so Gson never reads or writes it, and other code must set it. writeToParcel flattens
 * every property in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR is how the framework rebuilds an instance.
 */
package com.solranex.coredatalayer.model.appointmentticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.appointments.AppointmentTimes
import com.solranex.coredatalayer.model.common.ExternalIds
import com.solranex.coredatalayer.utils.RewardStatus
import java.util.Date

/**
 * Every property is nullable with a null default, so any key missing from the JSON stays null. As
 * a data class, equals, hashCode and copy cover every property, status included.
 */
data class AppointmentTicketResponse(
    @SerializedName("Id")
    val ticketAppointmentId: Long? = null,
    @SerializedName("AppointmentTimeId")
    val appointmentTimeId: Long? = null,
    @SerializedName("PoiId")
    val poiId: Long? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,
    @SerializedName("Barcode")
    val barcode: String? = null,
    @SerializedName("Status")
    val statusResponse: String? = null,
    @Transient
    var status: RewardStatus? = null,
    @SerializedName("DistributionPoint")
    val distributionPoint: String? = null,
    @SerializedName("QueueId")
    val queueId: Long? = null,
    @SerializedName("QueueImage")
    val queueImage: String? = null,
    @SerializedName("AppointmentTime")
    val appointmentTime: AppointmentTimes? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("ExternalIds")
    val externalIds : ExternalIds? = null,
    @SerializedName("StartTime")
    var startime: String? = null,
    @SerializedName("EndTime")
    var endTime: String? = null,
    @SerializedName("hasBeenRead")
    val hasBeenRead: Boolean? = null,
    @SerializedName("appointmentTicketStatus")
    val appointmentTicketStatus : Int? = null,
    @SerializedName("appointmentTicketExpiration")
    var appointmentTicketExpiration : Long? = null,
    @SerializedName("createdTime")
    val createdTime : Int? = null,
    @SerializedName("createdTimeUnix")
    val createdTimeUnix : Int? = null,
    @SerializedName("imageUrl")
    val imageUrl: Int? = null,
    @SerializedName("isTicketAppointmentStored")
    val ticketAppointmentStored: Int? = null,
    @SerializedName("parkName")
    val parkName: Int? = null,
    @SerializedName("ticketDisplayName")
    var ticketDisplayName: String? = null,
    @SerializedName("startDate")
    var startDate: Date? = null,
    @SerializedName("endDate")
    var endDate: Date? = null
) : Parcelable {

    // Reads by position in exactly the order writeToParcel writes. Any field that is added,
    // removed or moved must change in both places, or every later value is read from the wrong
    // offset. Each nullable number or boolean is preceded by a flag int: 0 means null and no value
    // follows, and any other value means the value comes next. If the status name does not match a
    // RewardStatus constant, valueOf throws IllegalArgumentException.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RewardStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(AppointmentTicketResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(AppointmentTicketResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    ) {
    }

    // Writes the layout the Parcel constructor expects. For example, quantity = 3 writes 1 then 3,
    // while quantity = null writes only 0, so the reader must check the flag before reading a
    // value. Strings are written without a flag because writeString accepts null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ticketAppointmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ticketAppointmentId)
        }
        if (appointmentTimeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(appointmentTimeId)
        }
        if (poiId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(poiId)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(barcode)
        parcel.writeString(statusResponse)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name, so the name must still match a RewardStatus constant
            // when it is read back.
            parcel.writeString(status!!.name)
        }
        parcel.writeString(distributionPoint)
        if (queueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(queueId)
        }
        parcel.writeString(queueImage)
        // Nested objects use their own Parcelable logic and are read back with this class's class
        // loader.
        parcel.writeParcelable(appointmentTime, flags)
        parcel.writeString(url)
        parcel.writeParcelable(externalIds, flags)
        parcel.writeString(startime)
        parcel.writeString(endTime)
        if (hasBeenRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is written as a second int, so a present true writes 1, 1 and a present
            // false writes 1, 0.
            parcel.writeInt(if (hasBeenRead) 1 else 0)
        }
        if (appointmentTicketStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appointmentTicketStatus)
        }
        if (appointmentTicketExpiration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because the property is a var, which Kotlin does not smart-cast
            // after the null check.
            parcel.writeLong(appointmentTicketExpiration!!)
        }

        if (createdTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdTime)
        }
        if (createdTimeUnix == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdTimeUnix)
        }
        if (imageUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageUrl)
        }
        if (ticketAppointmentStored == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketAppointmentStored)
        }
        if (parkName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parkName!!)
        }
        parcel.writeString(ticketDisplayName)

        // Dates go through Java serialization, which also handles null, and the constructor casts
        // the result back to Date?.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    // 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this companion by the name CREATOR to rebuild instances. newArray only
    // allocates an array of nulls of the requested size.
    companion object CREATOR : Parcelable.Creator<AppointmentTicketResponse> {
        override fun createFromParcel(parcel: Parcel): AppointmentTicketResponse {
            return AppointmentTicketResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentTicketResponse?> {
            return arrayOfNulls(size)
        }
    }
}
