package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Carries a ValidityDetail through a Parcel, in the form of the other wallet wrappers: a handle first, then
 * the fields in declaration order.
 */
class `ValidityDetail$$Parcelable`(private val value: ValidityDetail?) : Parcelable, ParcelWrapper<ValidityDetail?> {

    override fun getParcel(): ValidityDetail? = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(value, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ValidityDetail$$Parcelable`> = object : Parcelable.Creator<`ValidityDetail$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ValidityDetail$$Parcelable` =
                `ValidityDetail$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`ValidityDetail$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, context: IdentityCollection): ValidityDetail? {
            val handle = parcel.readInt()
            if (context.containsKey(handle)) {
                if (context.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return context.get(handle)
            } else {
                val item = ValidityDetail()
                val reserved = context.reserve()
                context.put(reserved, item)
                InjectionUtil.setField(ValidityDetail::class.java, item, "label", parcel.readString())
                // The list size comes first, -1 for a null list; each element is then written as
                // -1 for null or 1 followed by its value.
                val operationIdsSize = parcel.readInt()
                val operationIdsList: MutableList<Int?>? = if (operationIdsSize < 0) null else ArrayList(operationIdsSize)
                for (i in 0 until operationIdsSize) {
                    operationIdsList!!.add(if (parcel.readInt() < 0) null else parcel.readInt())
                }
                InjectionUtil.setField(ValidityDetail::class.java, item, "operationIds", operationIdsList)
                InjectionUtil.setField(ValidityDetail::class.java, item, "validFromDatetime", parcel.readString())
                InjectionUtil.setField(ValidityDetail::class.java, item, "validThroughDatetime", parcel.readString())
                context.put(handle, item)
                return item
            }
        }

        @JvmStatic
        fun write(item: ValidityDetail?, parcel: Parcel, flags: Int, context: IdentityCollection) {
            val handle = context.getKey(item)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                parcel.writeInt(context.put(item))
                if (item == null) return
                parcel.writeString(InjectionUtil.getField(String::class.java, ValidityDetail::class.java, item, "label"))
                @Suppress("UNCHECKED_CAST")
                val operationIdsList = InjectionUtil.getField(List::class.java, ValidityDetail::class.java, item, "operationIds") as List<Int?>?
                if (operationIdsList == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(operationIdsList.size)
                    for (value in operationIdsList) {
                        if (value == null) {
                            parcel.writeInt(-1)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(value)
                        }
                    }
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, ValidityDetail::class.java, item, "validFromDatetime"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ValidityDetail::class.java, item, "validThroughDatetime"))
            }
        }
    }
}
