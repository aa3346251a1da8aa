/*
 * Carries thirteen optional analytics strings, page names, event names and content grouping
 * values, so they can travel inside an Android Parcel. writeToParcel writes every field as a
 * string in constructor order. CREATOR reads them back in that same order, so the two sequences
 * must stay aligned.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner

import android.os.Parcel
import android.os.Parcelable

data class ScanAnalyticsConfig(
    val contentGroup: String?,
    val contentFocus: String?,
    val contentSub1: String?,
    val propertyName: String?,
    val manualEntryPageName: String?,
    val manualEntryClickEvName: String?,
    val manualEntryContinueEvName: String?,
    val manualEntryPageCloseEvName: String?,
    val permissionsPageName: String?,
    val permissionsAllowEvName: String?,
    val permissionsPageCloseEvName: String?,
    val scanPageName: String?,
    val scanCloseEvName: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanAnalyticsConfig> {
            // Each readString() fills the constructor parameter in the same slot. A null written
            // on the other side comes back as null, because every field is nullable.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ScanAnalyticsConfig(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<ScanAnalyticsConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Adding, removing or reordering a field here must be mirrored in createFromParcel, or values
     * land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(contentGroup)
            writeString(contentFocus)
            writeString(contentSub1)
            writeString(propertyName)
            writeString(manualEntryPageName)
            writeString(manualEntryClickEvName)
            writeString(manualEntryContinueEvName)
            writeString(manualEntryPageCloseEvName)
            writeString(permissionsPageName)
            writeString(permissionsAllowEvName)
            writeString(permissionsPageCloseEvName)
            writeString(scanPageName)
            writeString(scanCloseEvName)
        }
    }
}
