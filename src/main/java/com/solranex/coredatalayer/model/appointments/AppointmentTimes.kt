package com.solranex.coredatalayer.model.appointments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.common.TimeZoneId
import com.solranex.coredatalayer.network.response.GsonObject
import com.solranex.coredatalayer.utils.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * effectiveTime is filled from the "EffectiveCapacity" key, not from a time field.
 */
data class AppointmentTimes(
    @SerializedName("Id")
    private var id: Long? = null,
    @SerializedName("QueueId")
    private var queueId: Int? = null,
    @SerializedName("Date")
    private var date: String? = null,
    @SerializedName("StartTime")
    private var startTime: String? = null,
    @SerializedName("EndTime")
    private var endTime: String? = null,
    @SerializedName("Url")
    private var url: String? = null,
    @SerializedName("QueueEntityType")
    private var queueEntityType: String? = null,
    @SerializedName("TicketAppointmentId")
    private var ticketAppointmentId: Long? = null,
    @SerializedName("TicketDisplayName")
    private var ticketDisplayName: String? = null,
    @SerializedName("Status")
    private var status: String? = null,
    @SerializedName("EffectiveCapacity")
    private var effectiveTime: Int? = null
) : GsonObject(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added or reordered field
     * must change both. Nullable numbers use readValue so that null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(queueId)
        parcel.writeString(date)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(url)
        parcel.writeString(queueEntityType)
        parcel.writeValue(ticketAppointmentId)
        parcel.writeString(ticketDisplayName)
        parcel.writeString(status)
        parcel.writeValue(effectiveTime)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gets the date from the resource
     *
     * @return date string
     */
    fun getDate(): String? {
        return date
    }

    /**
     * Gets the endTime value from the resource.
     *
     * @return endTime string
     */
    fun getEndTime(): String? {
        return endTime
    }

    /**
     * Gets the meridiem of the end time in the expected timezone from the endTime ISO date string.
     * @return Meridiem string, or null if there is no end time or it cannot be parsed.
     */
    fun getEndTimeMeridiem(): String? {
        // Parsing takes the zone from the numeric offset in the string, such as -0500, not from
        // the configured zone.
        @SuppressLint("SimpleDateFormat") val format =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.US)
        @SuppressLint("SimpleDateFormat") val meridiemFormat = SimpleDateFormat("a", Locale.US)
        // Falls back to US Eastern when there is no instance, configuration or zone.
        val timeZoneId = CoreDataLayer.instance?.configuration?.timeZone?.tzID
            ?: TimeZoneId.US_EASTERN.tzID
        // Only the output uses the configured zone. For example, 13:00 at offset -0500 formats as
        // "PM" in US Eastern standard time.
        meridiemFormat.timeZone = TimeZone.getTimeZone(timeZoneId)

        return try {
            // A null endTime returns null without parsing or logging.
            endTime?.let { format.parse(it) }?.let { meridiemFormat.format(it) }
        } catch (e: ParseException) {
            Timber.e(e, "Error parsing $endTime")
            null
        }
    }

    /**
     * Gets the formatted end time
     *
     * @return endTime String
     */
    fun getFormattedEndTime(): String? {
        return DateUtils.formatTimeFromIso(endTime)
    }

    /**
     * Gets formatted start time
     *
     * @return String
     */
    fun getFormattedStartTime(): String? {
        return DateUtils.formatTimeFromIso(startTime)
    }


    /**
     * Gets the id from the resource.
     *
     * @return id long
     */
    fun getId(): Long? {
        return id
    }

    /**
     * Gets the queue id from the resource.
     *
     * @return queue id
     */
    fun getQueueId(): Int? {
        return queueId
    }

    /**
     * Gets the startTime from the resource.
     *
     * @return startTime String
     */
    fun getStartTime(): String? {
        return startTime
    }

    /**
     * Gets the ticketAppointmentId value from the resource.
     *
     * @return the ticketAppointmentId value
     */
    fun getTicketAppointmentId(): Long? {
        return ticketAppointmentId
    }

    /**
     * Sets the ticketAppointmentId value to the data structure
     *
     * @param ticketAppointmentId value to set to the ticketAppointmentId
     */
    fun setTicketAppointmentId(ticketAppointmentId: Long?) {
        this.ticketAppointmentId = ticketAppointmentId
    }

    /**
     * Sets the ticketDisplayName value to the data structure
     *
     * @param ticketDisplayName value to set to the ticketDisplayName
     */
    fun setTicketDisplayName(ticketDisplayName: String?) {
        this.ticketDisplayName = ticketDisplayName
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppointmentTimes> {
            override fun createFromParcel(parcel: Parcel): AppointmentTimes {
                return AppointmentTimes(parcel)
            }

            override fun newArray(size: Int): Array<AppointmentTimes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
