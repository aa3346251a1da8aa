/*
 * Holds one key and value string pair, both decoded as nullable text.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

data class GameDataResponse (

	@SerializedName("value") val value : String? = "",
	@SerializedName("key") val key : String? = ""
)
