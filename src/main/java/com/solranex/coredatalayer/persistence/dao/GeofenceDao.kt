package com.solranex.coredatalayer.persistence.dao

import androidx.lifecycle.LiveData
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity

/**
 * The geofences of the resort and its venues, kept in table_geo_fence_location by id.
 */
interface GeofenceDao {

    /**
     * A geofence whose id is stored already replaces the stored one.
     */
    fun insertGeofences(geofences: List<GeofenceLocationEntity>)

    fun getGeofences(ids: List<String>): LiveData<List<GeofenceLocationEntity>>
}
