/*
 * Names the three virtual-line reservation flows and makes them Parcelable, so a flow type can
 * travel in a Parcel as the constant's name.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel

import android.os.Parcel
import android.os.Parcelable

enum class VLFlowType : Parcelable {
    NEW_RESERVATION,
    MODIFY_RESERVATION,
    RERACK_RESERVATION;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    private class FlowTypeCreator : Parcelable.Creator<VLFlowType> {
        override fun createFromParcel(source: Parcel): VLFlowType {
            // Resolves the name written by writeToParcel; a name no longer among the constants, or
            // a null string, throws here instead of yielding a default.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<VLFlowType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VLFlowType> = FlowTypeCreator()
    }
}
