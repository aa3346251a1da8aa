/*
 * Holds one image entry (a type, a URL and a text) that Gson fills from JSON through the
 * serialized names, and that can travel between Android components inside a Parcel. Equality and
 * hashing compare all three strings by value, with null treated as a value of its own.
 * writeToParcel writes the strings in a fixed order, and the creator reads them back into the
 * matching constructor positions, so both must change together. The CREATOR field gives the
 * Android parceling framework its way to rebuild instances.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PoiAdditionalImage(
        @SerializedName("ImageType")
        var imageType: String? = null,

        @SerializedName("Url")
        var url: String? = null,

        @SerializedName("Text")
        private var text: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiAdditionalImage) return false
        if (imageType != other.imageType) return false
        if (url != other.url) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageType?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "POIAdditionalImages(imageType=$imageType, url=$url, text=$text)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageType)
        out.writeString(url)
        out.writeString(text)
    }

    class PoiAdditionalImageCreator : Parcelable.Creator<PoiAdditionalImage> {
        override fun createFromParcel(parcel: Parcel): PoiAdditionalImage {
            // Reads in write order (imageType, url, text), so a null written for any field comes
            // back as null.
            return PoiAdditionalImage(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PoiAdditionalImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiAdditionalImage> = PoiAdditionalImageCreator()
    }
}
