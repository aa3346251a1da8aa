/*
 * Describes a game hub point of interest with six optional strings and an optional image list, all
 * mapped from JSON by Gson. It extends PointOfInterest. Equality, hashing and toString here use
 * only the seven properties declared in this class. writeToParcel flattens the strings and the
 * images into one Parcel stream, and GameHubCreator reads that stream back in the same order. Any
 * change to the fields or their order must be made in both places.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PoiGameHub(
        @SerializedName("Type")
        val type: String?,

        @SerializedName("UnAuthenticatedHeader")
        val unAuthenticatedHeader: String?,

        @SerializedName("UnAuthenticatedDetail")
        val unAuthenticatedDetail: String?,

        @SerializedName("PrimaryColorLighter")
        val primaryColorLighter: String?,

        @SerializedName("PrimaryColorVariant")
        val primaryColorVariant: String?,

        @SerializedName("CharacterAsset")
        val characterAsset: String?,

        @SerializedName("Images")
        val images: List<PoiAdditionalImage>?
) : PointOfInterest() {

    /**
     * The images lists are compared with List.equals, so two hubs are equal only if they hold
     * equal PoiAdditionalImage values in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiGameHub) return false
        if (type != other.type) return false
        if (unAuthenticatedHeader != other.unAuthenticatedHeader) return false
        if (unAuthenticatedDetail != other.unAuthenticatedDetail) return false
        if (primaryColorLighter != other.primaryColorLighter) return false
        if (primaryColorVariant != other.primaryColorVariant) return false
        if (characterAsset != other.characterAsset) return false
        if (images != other.images) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (unAuthenticatedHeader?.hashCode() ?: 0)
        result = 31 * result + (unAuthenticatedDetail?.hashCode() ?: 0)
        result = 31 * result + (primaryColorLighter?.hashCode() ?: 0)
        result = 31 * result + (primaryColorVariant?.hashCode() ?: 0)
        result = 31 * result + (characterAsset?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GameHub(type=$type, unAuthenticatedHeader=$unAuthenticatedHeader, unAuthenticatedDetail=$unAuthenticatedDetail, primaryColorLighter=$primaryColorLighter, primaryColorVariant=$primaryColorVariant, characterAsset=$characterAsset, images=$images)"
    }

    /**
     * Parcel layout: six strings, then a presence flag, then an image count, then the fields of
     * each image. createFromParcel depends on this exact sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(unAuthenticatedHeader)
        dest.writeString(unAuthenticatedDetail)
        dest.writeString(primaryColorLighter)
        dest.writeString(primaryColorVariant)
        dest.writeString(characterAsset)

        // The flag keeps null apart from an empty list. A null list writes only 0, and an empty
        // list writes 1 followed by a count of 0. For example, two images write 1 and 2, then
        // three strings for each image.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            // Each image writes its strings inline with no separator, so the reader must consume
            // exactly size images using the matching creator.
            images.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class GameHubCreator : Parcelable.Creator<PoiGameHub> {
        override fun createFromParcel(parcel: Parcel): PoiGameHub {
            return PoiGameHub(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The list is sized to the count in advance, then filled by reading one
                        // image at a time from the shared parcel position.
                        ArrayList<PoiAdditionalImage>(size).apply {
                            repeat(size) {
                                add(PoiAdditionalImage.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<PoiGameHub?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiGameHub> = GameHubCreator()
    }
}
