package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Carries a ValidityDates through a Parcel, in the form of the other wallet wrappers: a handle first, then
 * the fields in declaration order.
 */
class `ValidityDates$$Parcelable`(private val value: ValidityDates?) : Parcelable, ParcelWrapper<ValidityDates?> {

    override fun getParcel(): ValidityDates? = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(value, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ValidityDates$$Parcelable`> = object : Parcelable.Creator<`ValidityDates$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ValidityDates$$Parcelable` =
                `ValidityDates$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`ValidityDates$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): ValidityDates? {
            val handle = parcel.readInt()
            if (context.containsKey(handle)) {
                if (context.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get(handle)
            } else {
                val item = ValidityDates()
                val reserved = context.reserve()
                context.put(reserved, item)
                InjectionUtil.setField(ValidityDates::class.java, item, "cancelledDatetime", parcel.readString())
                // A -1 marker is a null Boolean; otherwise the next int is 1 for true, 0 for false.
                InjectionUtil.setField(ValidityDates::class.java, item, "hasValidityDetails", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
                InjectionUtil.setField(ValidityDates::class.java, item, "validFromDatetime", parcel.readString())
                InjectionUtil.setField(ValidityDates::class.java, item, "validThroughDatetime", parcel.readString())
                context.put(handle, item)
                return item
            }
        }

        @JvmStatic
        fun write(item: ValidityDates?, parcel: Parcel, flags: Int, context: IdentityCollection) {
            val handle = context.getKey(item)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                parcel.writeInt(context.put(item))
                if (item == null) return
                parcel.writeString(InjectionUtil.getField(String::class.java, ValidityDates::class.java, item, "cancelledDatetime"))
                val hasValidityDetailsValue = InjectionUtil.getField(Boolean::class.javaObjectType, ValidityDates::class.java, item, "hasValidityDetails")
                if (hasValidityDetailsValue == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (hasValidityDetailsValue) 1 else 0)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, ValidityDates::class.java, item, "validFromDatetime"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ValidityDates::class.java, item, "validThroughDatetime"))
            }
        }
    }
}
