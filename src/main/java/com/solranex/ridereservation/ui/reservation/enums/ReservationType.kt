/*
 * Lists the kinds of reservation and makes them Parcelable by writing only the constant's name,
 * which the companion CREATOR turns back into the constant when the parcel is read.
 */
package com.solranex.ridereservation.ui.reservation.enums

import android.os.Parcel
import android.os.Parcelable

enum class ReservationType : Parcelable {

    RIDE_RESERVATION,
    LAND_CONTROL,
    YOYAKUNORI;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ReservationType> {
        override fun createFromParcel(parcel: Parcel): ReservationType {
            // valueOf throws if the string does not match a constant name, and !! throws if the
            // string is null, so the parcel must hold a name written by writeToParcel.
            return ReservationType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReservationType?> {
            return arrayOfNulls(size)
        }
    }

}
