/*
 * Holds one extra image entry decoded by Gson, mapping snake_case JSON keys onto nullable Kotlin
 * properties.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must null-check despite the defaults.
 */
data class AdditionalGameImagesResponse (

	@SerializedName("image_kind") val imageKind : String? = "",
	@SerializedName("alt") val alt : String? = "",
	@SerializedName("description") val description : String? = "",
	@SerializedName("sort_order") val sortOrder : Int? = 0,
	@SerializedName("url") val url : String? = ""
)
