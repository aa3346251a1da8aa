/*
 * Holds one inventory entry as nullable strings decoded from JSON: a name, a display name and a
 * URL.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

data class InventoryItemResponse (

	@SerializedName("name") val name : String? = "",
	@SerializedName("display_name") val displayName : String? = "",
	@SerializedName("url") val url : String? = ""
)
