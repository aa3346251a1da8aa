/*
 * Gson model of a map tile layer's settings: identifier, type, rotation, zoom range, background
 * colour and camera bounds. It has value-based equals, hashCode and toString.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName

class MapConfig(
    @SerializedName("Identifier") val tileIdentifier: Long? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("RotationDegrees") val rotationDegrees: Double? = null,
    @SerializedName("ZoomLevelMin") val zoomLevelMin: Double? = null,
    @SerializedName("ZoomLevelMax") val zoomLevelMax: Double? = null,
    @SerializedName("BackgroundColor") val backgroundColor: String? = null,
    @SerializedName("CameraBounds") val cameraBounds: CameraBounds? = null){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapConfig) return false

        if (tileIdentifier != other.tileIdentifier) return false
        if (type != other.type) return false
        if (rotationDegrees != other.rotationDegrees) return false
        if (zoomLevelMin != other.zoomLevelMin) return false
        if (zoomLevelMax != other.zoomLevelMax) return false
        if (backgroundColor != other.backgroundColor) return false
        // Delegates to CameraBounds.equals, which compares all four limits.
        if (cameraBounds != other.cameraBounds) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with factor 31 and nulls count as 0, so an all-null config
        // hashes to 0.
        var result = tileIdentifier?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (rotationDegrees?.hashCode() ?: 0)
        result = 31 * result + (zoomLevelMin?.hashCode() ?: 0)
        result = 31 * result + (zoomLevelMax?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (cameraBounds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapConfig(tileIdentifier=$tileIdentifier, type=$type, rotationDegrees=$rotationDegrees, zoomLevelMin=$zoomLevelMin, zoomLevelMax=$zoomLevelMax, backgroundColor=$backgroundColor, cameraBounds=$cameraBounds)"
    }
}
