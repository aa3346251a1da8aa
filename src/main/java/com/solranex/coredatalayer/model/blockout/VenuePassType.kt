package com.solranex.coredatalayer.model.blockout

import com.google.gson.annotations.SerializedName

/**
 * Identifies the pass type for a blockout entry.
 *
 * @property id Identifier of the pass type.
 * @property name Display name of the pass type.
 */
data class VenuePassType(
    @SerializedName("Id")
    var id: Int? = 0,

    @SerializedName("Name")
    var name: String? = null
)
