/*
 * Carries local map settings (a tile folder path, two optional lists of LatLng boundary points,
 * three flags and an int) across Android Parcel boundaries. writeToParcel writes the fields in a
 * fixed order, and LocalConfigCreator.createFromParcel reads them back in that same order. Each
 * list is preceded by a presence marker (0 for null, 1 otherwise) and then its size. Any change to
 * field order or encoding must be made in both methods together.
 */
package com.solranex.mapkit.config

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class MapLocalConfig(
        val mapTileFolderPath: String?,
        val resortBoundLatLngList: List<LatLng>?,
        var parkBoundLatLngList: List<LatLng>?,
        val enableFocus: Boolean,
        var shouldAnimateToUserLocation: Boolean,
        var locateMeEnabled: Boolean,
        val drawable: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mapTileFolderPath)
        // The nullable list is written as a presence int (0 = null, 1 = present), then the element
        // count, then each LatLng. For example, two points write 1, 2, point, point. An empty list
        // writes 1, 0, so it comes back empty rather than null.
        resortBoundLatLngList.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                for (latLng in it) {
                    out.writeParcelable(latLng, flags)
                }
            }
        }
        parkBoundLatLngList.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                for (latLng in it) {
                    out.writeParcelable(latLng, flags)
                }
            }
        }
        // Booleans are written as 1 or 0 ints, and the reader treats any nonzero value as true.
        out.writeInt(if (enableFocus) 1 else 0)
        out.writeInt(if (shouldAnimateToUserLocation) 1 else 0)
        out.writeInt(if (locateMeEnabled) 1 else 0)
        out.writeInt(drawable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapLocalConfig> = LocalConfigCreator()
    }

    private class LocalConfigCreator : Parcelable.Creator<MapLocalConfig> {

        override fun createFromParcel(parcel: Parcel): MapLocalConfig {
            val mapTileFolderPath = parcel.readString()

            var resortBoundLatLngList: ArrayList<LatLng>? = null
            // This reads the presence marker written by writeToParcel; zero leaves the list null
            // and skips the size and elements entirely.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                resortBoundLatLngList = ArrayList(size)
                for (i in 0 until size) {
                    // Each point is read with this class's loader; LatLng is itself Parcelable,
                    // matching the writeParcelable call in the writer.
                    val l = parcel.readParcelable<LatLng>(MapLocalConfig::class.java.classLoader)
                    resortBoundLatLngList.add(l)
                }
            }

            var parkBoundLatLngList: ArrayList<LatLng>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                parkBoundLatLngList = ArrayList(size)
                for (i in 0 until size) {
                    val l = parcel.readParcelable<LatLng>(MapLocalConfig::class.java.classLoader)
                    parkBoundLatLngList.add(l)
                }
            }

            // Reads must follow the exact write order: the three flags and then drawable, all
            // after both lists.
            val enableFocus = parcel.readInt() != 0
            val shouldAnimateToUserLocation = parcel.readInt() != 0
            val locateMeEnabled = parcel.readInt() != 0
            val drawable = parcel.readInt()

            return MapLocalConfig(mapTileFolderPath, resortBoundLatLngList,
                    parkBoundLatLngList, enableFocus, shouldAnimateToUserLocation, locateMeEnabled, drawable)
        }

        override fun newArray(size: Int): Array<MapLocalConfig?> = arrayOfNulls(size)

    }
}
