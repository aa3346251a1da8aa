package com.solranex.globaldesign.baseobservable

import android.os.Parcel
import android.os.Parcelable

/**
 * An Integer that can be null used
 * a base Observable in the Design layer.
 *
 * @property value The Integer value to hold.
 */
open class NullableIntObservable(var value: Int? = null) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A leading 0 or 1 flag marks null. createFromParcel must read the flag and value in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val current = value
        if (current == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(current)
        }
    }

    class ParcelCreator : Parcelable.Creator<NullableIntObservable> {
        override fun createFromParcel(parcel: Parcel): NullableIntObservable {
            // The flag is read before the value. If the flag is 0, no value int is read.
            return NullableIntObservable(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<NullableIntObservable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<NullableIntObservable> = ParcelCreator()
    }
}
