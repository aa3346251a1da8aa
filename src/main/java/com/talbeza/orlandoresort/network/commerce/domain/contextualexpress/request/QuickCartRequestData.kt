/*
 * Holds the Gson-serialized fields of a quick cart request and flattens them into an Android
 * Parcel and back. writeToParcel writes the period through QuickCartPeriod's own writer, then five
 * strings, the requested count, and finally the receivers behind a presence flag. CREATOR reads
 * the values back in exactly that order, so any change to one side must be mirrored on the other
 * or later fields will be misread. Receivers are nested through Receiver's own writer and CREATOR.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickCartRequestData(
    @SerializedName("period") var period: QuickCartPeriod = QuickCartPeriod(),
    /** (Optional) The Express pass status. Defaults to "initiating". */
    @SerializedName("status") var status: String? = "initiating",
    /** The resource ID. */
    @SerializedName("resource_id") var resourceId: String? = null,
    /** The scheduled event ID. */
    @SerializedName("scheduled_event_id") var scheduledEventId: String? = null,
    /** The SKU code. */
    @SerializedName("sku_code") var skuCode: String? = null,
    /** The ID of the appropriate inventory. */
    @SerializedName("inventory_id") var inventoryId: String? = null,
    /** The number of passes to be created. Defaults to 1. */
    @SerializedName("number_requested") var numberRequested: Int = 1,
    /** An optional list of ExpressPass receivers. */
    @SerializedName("receivers") var receivers: List<Receiver>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The period is written inline rather than as a nested Parcelable, so its two strings
            // take the first two slots, and createFromParcel must read them first through
            // QuickCartPeriod.CREATOR.
            this@QuickCartRequestData.period.writeToParcel(this, flags)
            writeString(this@QuickCartRequestData.status)
            writeString(this@QuickCartRequestData.resourceId)
            writeString(this@QuickCartRequestData.scheduledEventId)
            writeString(this@QuickCartRequestData.skuCode)
            writeString(this@QuickCartRequestData.inventoryId)
            writeInt(this@QuickCartRequestData.numberRequested)
            // Presence flag, then size and each receiver
            val receivers = this@QuickCartRequestData.receivers
            // A null list writes only 0. A list of two receivers writes 1, then 2, then each
            // receiver's data. An empty list writes 1 and 0, and reads back as an empty list, not
            // null.
            if (receivers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(receivers.size)
                for (receiver in receivers) {
                    receiver.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // The scheduled event id is printed under the label eventId.
        return "CreateQuickCartRequestData(" +
                "period=$period, " +
                "status=$status, " +
                "resourceId=$resourceId, " +
                "eventId=$scheduledEventId, " +
                "skuCode=$skuCode, " +
                "inventoryId=$inventoryId, " +
                "numberRequested=$numberRequested, " +
                "receivers=$receivers" +
                ")"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuickCartRequestData> = object : Parcelable.Creator<QuickCartRequestData> {
            // The argument order must match the write order in writeToParcel: period, status,
            // resourceId, scheduledEventId, skuCode, inventoryId, numberRequested, receivers.
            override fun createFromParcel(source: Parcel): QuickCartRequestData = QuickCartRequestData(
                QuickCartPeriod.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // The size is only present when the flag was nonzero; it pre-sizes the list so
                    // that size reads follow.
                    val size = source.readInt()
                    val list = ArrayList<Receiver>(size)
                    var index = 0
                    // The loop reads exactly size receivers; with a size of 0 it returns an empty
                    // list.
                    while (index != size) {
                        list.add(Receiver.CREATOR.createFromParcel(source))
                        index++
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<QuickCartRequestData?> = arrayOfNulls(size)
        }
    }
}
