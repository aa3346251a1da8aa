/*
 * Wraps a single last_update string read from a game asset entry.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

data class GameAssetResponse (

	@SerializedName("last_update") val lastUpdate : String? = ""
)
