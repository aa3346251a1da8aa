/*
 * Holds the texts and two icon ids for the NFC scan dialog, written to a Parcel so it can be put
 * into a Bundle and rebuilt through CREATOR.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.nfc

import android.os.Parcel
import android.os.Parcelable

data class NfcScanConfig(
    val nfcScanHeader1: String,
    val nfcScanHeader2: String,
    val nfcScanBody: String,
    val nfcScanCtaText: String,
    val nfcScanIcon: Int,
    val nfcScanIcon2: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Writes four strings then two ints; createFromParcel reads them back in this exact order,
        // so changing either side puts values into the wrong fields.
        with(out) {
            writeString(nfcScanHeader1)
            writeString(nfcScanHeader2)
            writeString(nfcScanBody)
            writeString(nfcScanCtaText)
            writeInt(nfcScanIcon)
            writeInt(nfcScanIcon2)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NfcScanConfig> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    NfcScanConfig(
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readInt(),
                            readInt()
                    )
                }

            // Parcelable.Creator needs this for typed arrays; each slot starts null.
            override fun newArray(size: Int) =
                arrayOfNulls<NfcScanConfig?>(size)
        }
    }
}
