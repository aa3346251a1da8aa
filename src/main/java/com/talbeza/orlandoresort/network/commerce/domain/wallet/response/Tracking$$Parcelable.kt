package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Carries a Tracking through a Parcel, in the form of the other wallet wrappers: a handle first, then
 * the fields in declaration order.
 */
class `Tracking$$Parcelable`(private val value: Tracking?) : Parcelable, ParcelWrapper<Tracking?> {

    override fun getParcel(): Tracking? = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(value, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Tracking$$Parcelable`> = object : Parcelable.Creator<`Tracking$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Tracking$$Parcelable` =
                `Tracking$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`Tracking$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): Tracking? {
            val handle = parcel.readInt()
            if (context.containsKey(handle)) {
                if (context.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get(handle)
            } else {
                val item = Tracking()
                val reserved = context.reserve()
                context.put(reserved, item)
                InjectionUtil.setField(Tracking::class.java, item, "createdBy", parcel.readString())
                InjectionUtil.setField(Tracking::class.java, item, "createdDatetime", parcel.readString())
                InjectionUtil.setField(Tracking::class.java, item, "lastUpdatedBy", parcel.readString())
                InjectionUtil.setField(Tracking::class.java, item, "lastUpdatedDatetime", parcel.readString())
                context.put(handle, item)
                return item
            }
        }

        @JvmStatic
        fun write(item: Tracking?, parcel: Parcel, flags: Int, context: IdentityCollection) {
            val handle = context.getKey(item)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                parcel.writeInt(context.put(item))
                if (item == null) return
                parcel.writeString(InjectionUtil.getField(String::class.java, Tracking::class.java, item, "createdBy"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Tracking::class.java, item, "createdDatetime"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Tracking::class.java, item, "lastUpdatedBy"))
                parcel.writeString(InjectionUtil.getField(String::class.java, Tracking::class.java, item, "lastUpdatedDatetime"))
            }
        }
    }
}
