package com.talbeza.orlandoresort.gamehub.business.data.game.model

import com.solranex.coredatalayer.gamehub.game.local.GameStatus

/*  MODEL REPRESENTATION OF GAME HUB   */

data class GHGame(
    val playFabId: String,
    val name: String,
    val backgroundImageUrl: String = "",
    val foregroundImageUrl: String = "",
    val location: String = "",
    val type: String = "",
    val category: String = "",
    val mode: String = "",
    val requirements: List<GameRequirement>,
    val textColor: String = "",
    val summaryStartColor: String = "",
    val summaryEndColor: String = "",
    val contentId: String = "",
    val gameStatus: GameStatus,
    val getStartedItems: List<GetStartedItem> = listOf(),
    val detailImageUrls: List<String>,
    var shortDescription: String,
    var longDescription: String,
    val gameHubType: String,
    val unAuthenticatedHeader: String,
    val unAuthenticatedDetail: String,
    val primaryColorLighter: String,
    val primaryColorVariant: String,
    val latitude: Double?= null,
    val longitude: Double?= null,
    val whereToPlay: String = "",
)
