package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

data class LinkResponse (

	@SerializedName("link_type") val linkType : String? = "",
	@SerializedName("url") val url : String? = "",
	@SerializedName("target") val target : String? = ""
)
