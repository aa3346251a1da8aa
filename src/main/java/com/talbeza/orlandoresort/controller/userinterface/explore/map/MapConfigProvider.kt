package com.talbeza.orlandoresort.controller.userinterface.explore.map

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.utils.KeyCodeUtils
import com.solranex.coredatalayer.network.response.CameraBounds
import com.solranex.coredatalayer.network.response.MapConfig
import com.solranex.mapkit.config.MapLocalConfig
import com.solranex.mapkit.config.MapMainConfig
import com.solranex.mapkit.config.MapRemoteConfig
import com.solranex.mapkit.config.ResortBounds

import java.io.File

/**
 * Builds the configuration necessary to create a map, with the logic to choose between the
 * data from server, or the local (hardcoded) config.
 */
internal object MapConfigProvider {
    /**
     * Provide a valid configuration for the map. If the [config] retrieved from the server is
     * invalid, the default map configuration will be retrieved instead.
     */
    private fun validateConfig(config: MapConfig?): MapConfig {
        // One missing required field replaces the whole remote config with the default; fields are
        // never merged. The type field is not checked, so a null type passes through.
        return if(config == null
                || config.tileIdentifier == null
                || config.rotationDegrees == null
                || config.zoomLevelMin == null
                || config.zoomLevelMax == null
                || config.backgroundColor.isNullOrBlank()
                || config.cameraBounds == null
                || config.cameraBounds?.latitudeMax == null
                || config.cameraBounds?.latitudeMin == null
                || config.cameraBounds?.longitudeMax == null
                || config.cameraBounds?.longitudeMin == null
        ) ExploreMapConfig.defaultConfig else config
    }

    /**
     * Only the listed map types get path points; every other type gets null.
     */
    private fun getPathPoints(mapType: Int): List<LatLng>? {
        var pathPoints: List<LatLng>? = null
        when (mapType) {
            1 -> pathPoints = ExploreMapConfig.orlandoHotelBoundary()
            2 -> pathPoints = ExploreMapConfig.osakaBoundary()
            3 -> pathPoints = ExploreMapConfig.osakaBoundary()
            17 -> pathPoints = ExploreMapConfig.orlandoParkBoundary()
            41 -> pathPoints = ExploreMapConfig.orlandoParkingBoundary()

            50 -> pathPoints = ExploreMapConfig.hollywoodParkBoundary()
            45 -> pathPoints = ExploreMapConfig.hollywoodLotBoundary()
            46 -> pathPoints = ExploreMapConfig.orlandoLotBoundary()
        }
        return pathPoints
    }

    /**
     * Helper to determine if the given map type is "standard", that is, it does not fall into a
     * more strictly defined category.
     */
    private fun isStandardMapType(mapType: Int): Boolean {
        // 18, 19 and 49 are also event maps, while 31 is an event map that still counts as
        // standard.
        return !HashSet(listOf(
                22,
                28,
                47,
                49,
                17,
                18,
                19
        )).contains(mapType)
    }

    private fun isEventMap(mapType: Int): Boolean {
        return mapType == 19
                || mapType == 18
                || mapType == 31
                || mapType == 49
    }

    /**
     * Returns null whenever fullPath is null, even when the remote config is valid.
     */
    fun buildMapConfig(context: Context, mapConfigRemote: MapConfig?,
                       mapType: Int, isRestroomToggleSelected: Boolean, fullPath: String?): MapMainConfig? {
        // Build config from remote data layer response
        val validConfig: MapConfig = validateConfig(mapConfigRemote)
        // After validation, cameraBounds and all four of its limits are non-null, so ResortBounds
        // is always built.
        val cameraBounds: CameraBounds? = validConfig.cameraBounds
        val remoteConfig = MapRemoteConfig(
                validConfig.tileIdentifier,
                validConfig.type,
                validConfig.rotationDegrees,
                validConfig.zoomLevelMin,
                validConfig.zoomLevelMax,
                validConfig.backgroundColor,
                cameraBounds?.let {
                    ResortBounds(it.latitudeMin, it.latitudeMax,
                            it.longitudeMin, it.longitudeMax)
                })

        // Build hardcoded local config that depends on the currently selected map type
        val localConfig: MapLocalConfig = fullPath?.let {
            // fullPath is resolved under the app's internal files directory. For example, "maps/a"
            // becomes filesDir + "/maps/a".
            MapLocalConfig(
                    context.filesDir?.absolutePath + File.separator + fullPath,
                    ExploreMapConfig.getAllBoundaries(),
                    getPathPoints(mapType),
                    isEventMap(mapType),
                    isStandardMapType(mapType),
                    KeyCodeUtils.shouldHandleKey(mapType, isRestroomToggleSelected, context),
                    R.drawable.state_list_favorite_toggle_button
            )
        } ?: return null

        return MapMainConfig(remoteConfig, localConfig)
    }
}
