/*
 * Describes one game as Gson decodes it from a JSON object. It nests the other response types in
 * this package as lists for assets, images, videos, key-value data, links, requirements,
 * statistics, leaderboards and inventory.
 */
package com.talbeza.orlandoresort.gamehub.business.data.game.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor that Gson can call. A
 * key missing from the JSON keeps its default: null for lists and an empty string for text. A key
 * present with null sets the property to null. Lists and strings therefore need null checks before
 * use, and a null list can reach callers even though a list was expected.
 */
data class GHGameResponse (

	@SerializedName("game_assets") val gameAssets : List<GameAssetResponse>? = null,
	@SerializedName("game_restrictions") val gameRestrictions : List<String>? = null,
	@SerializedName("game_category") val gameCategory : String? = "",
	@SerializedName("game_platform_url") val gamePlatformUrl : String? = "",
	@SerializedName("game_platform_id") val gamePlatformId : String? = "",
	@SerializedName("associated_ip") val associatedIp : List<String>? = null,
	@SerializedName("game_hub_content_id") val gameHubContentId : String? = "",
	@SerializedName("additional_game_images") val additionalGameImages : List<AdditionalGameImagesResponse>? = null,
	@SerializedName("associated_place_ids") val associatedPlaceIds : List<String>? = null,
	@SerializedName("game_type") val gameType : String? = "",
	@SerializedName("leaderboard_titles") val leaderboardTitles : List<String>? = null,
	@SerializedName("type") val type : String? = "",
	@SerializedName("additional_game_videos") val additionalGameVideos : List<AdditionalGameVideosResponse>? = null,
	@SerializedName("tags") val tags : List<String>? = null,
	@SerializedName("game_status") val gameStatus : String? = "",
	@SerializedName("game_data") val gameData : List<GameDataResponse>? = null,
	@SerializedName("play_type_mode") val playTypeMode : List<String>? = null,
	@SerializedName("links") val links : List<LinkResponse>? = null,
	@SerializedName("game_id") val gameId : String? = "",
	@SerializedName("game_requirements") val gameRequirements : List<GameRequirementsItemResponse>? = null,
	@SerializedName("where_to_play") val whereToPlay : String? = "",
	@SerializedName("statistics") val statistics : List<StatisticsItemResponse>? = null,
	@SerializedName("leaderboards") val leaderboards : List<LeaderboardsItemResponse>? = null,
	@SerializedName("inventory") val inventory : List<InventoryItemResponse>? = null
)
