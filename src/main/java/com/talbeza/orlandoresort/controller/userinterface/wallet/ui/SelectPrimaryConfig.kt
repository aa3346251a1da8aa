/*
 * Holds the texts, accessibility descriptions and the PIN flag for a primary-selection screen, and
 * lets them travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, with the boolean stored as an
 * int.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui

import android.os.Parcel
import android.os.Parcelable

data class SelectPrimaryConfig(
    val actionBarTitle: String,
    val headerText: String,
    val primaryPaymentLabel: String?,
    val primaryCTAText: String,
    val secondaryCTAText: String? = null,
    val isPinAvailable: Boolean  = false,
    val actionBarTitleContDes: String? = null,
    val primaryMessageContDes: String? = null,
    val primaryCTAContDes: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPrimaryConfig> = object : Parcelable.Creator<SelectPrimaryConfig> {
            override fun createFromParcel(source: Parcel): SelectPrimaryConfig {
                with(source) {
                    // Fields are read back in exactly the order writeToParcel writes them, so
                    // reordering either side shifts every later value. The four non-null texts use
                    // !!, so a parcel holding null in one of those slots throws here.
                    return SelectPrimaryConfig(
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString(),
                        readInt() != 0,
                        readString(),
                        readString(),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<SelectPrimaryConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(actionBarTitle)
            writeString(headerText)
            writeString(primaryPaymentLabel)
            writeString(primaryCTAText)
            writeString(secondaryCTAText)
            writeInt((if (isPinAvailable) 1 else 0))
            writeString(actionBarTitleContDes)
            writeString(primaryMessageContDes)
            writeString(primaryCTAContDes)
        }
    }

}
