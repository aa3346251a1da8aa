/*
 * Holds display text, voice-over labels and two Int icon values for a scanning screen, and moves
 * them through an Android Parcel. writeToParcel emits twenty-five strings and two ints in
 * constructor order, and CREATOR reads the same sequence back, so both sides must change together.
 * Only generalCameraErrorDenyAccess is non-null, and reading it back asserts that.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner

import android.os.Parcel
import android.os.Parcelable

data class ScanContentConfig(
    val scanTitle: String?,
    val generalCameraErrorDenyAccess: String,
    val permissionsSettingsCTA: String?,
    val errorNoCameraAccessVoiceOver: String?,
    val cameraAllowAccessTitle: String?,
    val cameraAllowAccessTitleVoiceOver: String?,
    val cameraAllowAccessBody: String?,
    val cameraAllowAccessBodyVoiceOver: String?,
    val cameraAllowAccessCTA: String?,
    val cameraAllowAccessCTAVoiceOver: String?,
    val entitlementsTitle: String?,
    val entitlementsTitleVoiceOver: String?,
    val option1: String?,
    val option1VoiceOver: String?,
    val option1Icon: Int,
    val option2: String?,
    val option2VoiceOver: String?,
    val option2Icon: Int,
    val manualEntry: String?,
    val manualEntryVoiceOver: String?,
    val generalCameraErrorLowStorage: String?,
    val manualEntryHeader: String?,
    val manualEntryHeaderVoiceOver: String?,
    val manualEntryInlineError: String?,
    val manualEntryInlineErrorVoiceOver: String?,
    val manualEntryContinueVoiceOver: String?,
    val manualEntryContinue: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanContentConfig> {
            // Values are read strictly by position. Slot 2 uses readString()!!, which throws
            // NullPointerException if a null string is read there. Slots 15 and 18 use readInt()
            // for option1Icon and option2Icon, and reading a string where an int was written would
            // shift every later field.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ScanContentConfig(
                    readString(),
                    readString()!!,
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
                    readInt(),
                    readString(),
                    readString(),
                    readInt(),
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

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires when
            // unmarshalling arrays.
            override fun newArray(size: Int): Array<ScanContentConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Follows the constructor order exactly, including manualEntryContinueVoiceOver before
     * manualEntryContinue. The last call in the with block returns Unit, so the expression body
     * matches the Unit return type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(scanTitle)
        writeString(generalCameraErrorDenyAccess)
        writeString(permissionsSettingsCTA)
        writeString(errorNoCameraAccessVoiceOver)
        writeString(cameraAllowAccessTitle)
        writeString(cameraAllowAccessTitleVoiceOver)
        writeString(cameraAllowAccessBody)
        writeString(cameraAllowAccessBodyVoiceOver)
        writeString(cameraAllowAccessCTA)
        writeString(cameraAllowAccessCTAVoiceOver)
        writeString(entitlementsTitle)
        writeString(entitlementsTitleVoiceOver)
        writeString(option1)
        writeString(option1VoiceOver)
        // Ints sit between strings in the stream, so each writeInt must stay at the same position
        // as its readInt in createFromParcel.
        writeInt(option1Icon)
        writeString(option2)
        writeString(option2VoiceOver)
        writeInt(option2Icon)
        writeString(manualEntry)
        writeString(manualEntryVoiceOver)
        writeString(generalCameraErrorLowStorage)
        writeString(manualEntryHeader)
        writeString(manualEntryHeaderVoiceOver)
        writeString(manualEntryInlineError)
        writeString(manualEntryInlineErrorVoiceOver)
        writeString(manualEntryContinueVoiceOver)
        writeString(manualEntryContinue)
    }
}
