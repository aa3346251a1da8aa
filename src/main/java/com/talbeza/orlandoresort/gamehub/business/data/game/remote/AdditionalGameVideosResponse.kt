/*
 * Holds one extra video entry decoded by Gson; sortOrder defaults to 0 and the text fields default
 * to empty.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null still overrides these defaults.
 */
data class AdditionalGameVideosResponse (

	@SerializedName("video_kind") val videoKind : String? = "",
	@SerializedName("alt") val alt : String? = "",
	@SerializedName("description") val description : String? = "",
	@SerializedName("sort_order") val sortOrder : Int? = 0,
	@SerializedName("url") val url : String? = ""
)
