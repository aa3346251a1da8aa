package com.solranex.coredatalayer.model.appointments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A virtual-line queue with its appointment times, as the queues feed sends it and as table_queues
 * keeps it. hasBeenRead is kept on the device across syncs.
 */
@Parcelize
data class Appointment(
    @SerializedName("Id") var id: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("MaxAppointmentSize") var maxAppointmentSize: Int? = null,
    @SerializedName("AppointmentDuration") var appointmentDuration: String? = null,
    @SerializedName("SessionTimeoutInSec") var sessionTimeoutInSec: Int? = null,
    @SerializedName("QueueEntityId") var queueEntityId: Long? = null,
    @SerializedName("QueueEntityType") var queueEntityType: String? = null,
    @SerializedName("HasBeenRead") var hasBeenRead: Boolean? = null,
    @SerializedName("QueueImage") var queueImage: String? = null,
    @SerializedName("AppointmentTimes") var appointmentTimes: List<AppointmentTimes>? = null,
    @SerializedName("VirtualLineEnabled") var virtualLineEnabled: Boolean? = null,
    @SerializedName("IsUnavailable") var isUnavailable: Boolean? = null
) : Parcelable
