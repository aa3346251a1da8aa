package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

data class StatisticsItemResponse (

	@SerializedName("name") val name : String? = "",
	@SerializedName("display_name") val displayName : String? = "",
	@SerializedName("url") val url : String? = ""
)
