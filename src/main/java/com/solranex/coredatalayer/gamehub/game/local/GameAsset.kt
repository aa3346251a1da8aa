/*
 * Moves one nullable lastUpdate string through a Parcel; createFromParcel reads back exactly what
 * writeToParcel wrote, so a null survives the round trip.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class GameAsset(
    val lastUpdate: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameAsset> {
        override fun createFromParcel(source: Parcel): GameAsset {
            return GameAsset(
                lastUpdate = source.readString()
            )
        }

        override fun newArray(size: Int): Array<GameAsset?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the string, with no type tag, so readers such as GameEntity must call this
     * CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lastUpdate)
    }

}
