/*
 * Carries a reservation's confirmation number, POI name, wallet card state and optional lottery
 * URL through an Android Parcel. It does this by writing the four values as strings and reading
 * them back in the same order.
 */
package com.solranex.ridereservation.ui.wallet.models

import android.os.Parcel
import android.os.Parcelable
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult

data class ReservationDetailInput(
    val confirmationNumber: String,
    val poiName: String,
    val walletCardState: PoiLinkResult,
    val lotteryUrl: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ReservationDetailInput> {
        /**
         * Reads the strings in exactly the order writeToParcel writes them. Changing one order
         * without the other shifts every field.
         */
        override fun createFromParcel(parcel: Parcel): ReservationDetailInput {
            return ReservationDetailInput(
                confirmationNumber = parcel.readString()!!,
                poiName = parcel.readString()!!,
                walletCardState = PoiLinkResult.valueOf(parcel.readString()!!),
                lotteryUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReservationDetailInput?> {
            return  arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(confirmationNumber)
        out.writeString(poiName)
        out.writeString(walletCardState.name)
        // A null lotteryUrl is written and read back as null.
        out.writeString(lotteryUrl)
    }
}
