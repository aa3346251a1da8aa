/*
 * Holds an optional point id, a checked flag and a changeable list position.
 */
package com.solranex.coredatalayer.model.pointofinterest.favorites

data class Favorites(
    val poiId: Long? = null,
    val isChecked: Boolean? = null,
    var position: Int? = null

)
