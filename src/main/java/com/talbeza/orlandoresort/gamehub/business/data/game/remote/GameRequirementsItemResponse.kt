/*
 * Describes one game requirement as nullable JSON text: its type, an image reference and a
 * description.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

data class GameRequirementsItemResponse (

	@SerializedName("requirement_type") val requirementType : String? = "",
	@SerializedName("img") val img : String? = "",
	@SerializedName("description") val description : String? = ""
)
