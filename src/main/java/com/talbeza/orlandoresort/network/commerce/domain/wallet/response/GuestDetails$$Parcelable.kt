/*
 * Parcels a GuestDetails by hand through Parceler's runtime helpers. write emits an integer handle
 * followed by purchaserGuestId and then assignedGuestId, and read consumes them in the same order.
 * Both methods share an IdentityCollection, so an instance already seen in the same operation is
 * written, and read back, as its handle alone. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so this sharing spans only one top-level parcel operation. Any change to the
 * field list must be made identically in read and write.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GuestDetails$$Parcelable`(private val guestDetails: GuestDetails) :
    Parcelable, ParcelWrapper<GuestDetails> {


    override fun getParcel(): GuestDetails {
        return guestDetails
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(guestDetails, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`GuestDetails$$Parcelable`> = object : Parcelable.Creator<`GuestDetails$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `GuestDetails$$Parcelable` {
                val pcontext = IdentityCollection()
                // Reads with a new, empty identity context, so the first handle in the parcel
                // always takes the field-reading branch.
                val guestDetails_: GuestDetails = Companion.read(parcel, pcontext)
                val guestDetailsParcelable = `GuestDetails$$Parcelable`(guestDetails_)
                return guestDetailsParcelable

            }

            override fun newArray(size: Int): Array<`GuestDetails$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }


        @JvmStatic
        fun read(parcel: Parcel, paracontext: IdentityCollection): GuestDetails {
            val handle = parcel.readInt()
            if (paracontext.containsKey(handle)) {
                // A reserved handle marks an object still being built, so reaching it again is
                // treated as an instance loop, and reading stops.
                if (paracontext.isReserved(handle)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable " +
                                "and deseralization cannot continue.  This error is most " +
                                "likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    // A handle that was already read returns the same instance without reading any
                    // fields, mirroring write's handle-only branch.
                    return paracontext.get(handle) as GuestDetails
                }
            } else {
                val guestDetails_ = GuestDetails()
                // The new instance is registered before its fields are read, so that any lookup
                // during reading finds an entry.
                val ph = paracontext.reserve()
                paracontext.put(ph, guestDetails_)
                // Fields are set by reflection using the Kotlin property names, not the JSON keys,
                // because the properties are val.
                InjectionUtil.setField(
                    GuestDetails::class.java,
                    guestDetails_, "purchaserGuestId", parcel.readString()
                )
                InjectionUtil.setField(
                    GuestDetails::class.java,
                    guestDetails_, "assignedGuestId", parcel.readString()
                )
                // The instance is stored under the handle taken from the stream, so later
                // occurrences of that handle resolve to it.
                paracontext.put(handle, guestDetails_)
                return guestDetails_
            }
        }


        @JvmStatic
        fun write(guestDetails_: GuestDetails, parcel: Parcel, flags: Int, control: IdentityCollection) {
            // getKey returns -1 for an instance not yet written in this context. For example,
            // writing the same GuestDetails twice gives a handle plus two strings the first time,
            // and only the handle the second time.
            val handle = control.getKey(guestDetails_)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                val ph = control.put(guestDetails_)
                // The handle precedes the fields so that read can register the instance before
                // reading its strings.
                parcel.writeInt(ph)
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        GuestDetails::class.java, guestDetails_, "purchaserGuestId"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        GuestDetails::class.java, guestDetails_, "assignedGuestId"
                    )
                )
            }
        }
    }
}
