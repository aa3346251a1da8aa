/*
 * Builds data objects in two directions. toLocalGame turns a service response into a GameEntity
 * tagged with the player id, defaulting missing text to an empty string and missing lists to an
 * empty list. toGameModel turns a stored GHGameData row into the GHGame used by the app. The small
 * map functions each copy one nested response item into its stored counterpart with the same
 * defaults, and toLocalGame calls them once per list element. The class holds no state, so calls
 * can be made in any order on one instance.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.game

import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GetStartedItem
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GameRequirement
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.AdditionalGameImagesResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.AdditionalGameVideosResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GHGameResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameAssetResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameDataResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameRequirementsItemResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.InventoryItemResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.LeaderboardsItemResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.LinkResponse
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.StatisticsItemResponse
import com.solranex.coredatalayer.gamehub.game.local.GameAsset
import com.solranex.coredatalayer.gamehub.game.local.GameDataItem
import com.solranex.coredatalayer.gamehub.game.local.GameEntity
import com.solranex.coredatalayer.gamehub.game.local.GHGameData
import com.solranex.coredatalayer.gamehub.game.local.GameJsonConverter
import com.solranex.coredatalayer.gamehub.game.local.GameLinks
import com.solranex.coredatalayer.gamehub.game.local.GamePreviewImages
import com.solranex.coredatalayer.gamehub.game.local.GamePreviewVideos
import com.solranex.coredatalayer.gamehub.game.local.GameRequirements
import com.solranex.coredatalayer.gamehub.game.local.GameStatus
import com.solranex.coredatalayer.gamehub.game.local.Inventory
import com.solranex.coredatalayer.gamehub.game.local.Leaderboards
import com.solranex.coredatalayer.gamehub.game.local.Statistics
import com.solranex.coredatalayer.model.pointofinterest.PoiAssetType

/**
 * Converts service responses to stored GameEntity rows, and stored GHGameData rows to the
 * GHGame model.
 */
class GameModelConverter {

    /**
     * Returns the same constant it is given. Because the when is used as a value without an else
     * branch, adding a new GameStatus value stops this from compiling until a branch is added for
     * it.
     */
    private fun mapStatus(status: GameStatus) =
        when (status) {
            GameStatus.ACTIVE -> GameStatus.ACTIVE
            GameStatus.IN_ACTIVE -> GameStatus.IN_ACTIVE
            GameStatus.COMING_SOON -> GameStatus.COMING_SOON
        }

    /**
     * Converts one cached row for list display. Fields that have no source in GHGameData are
     * filled with the fixed values noted below.
     */
    fun toGameModel(ghGameData: GHGameData): GHGame {

        // Both URLs stay empty when images is null or holds no entry of a matching type.
        var backgroundImageUrl = ""
        var foregroundImageUrl = ""
        // Images are scanned in order, and a later match overwrites an earlier one: with two card
        // background entries, the second one's url wins. Other image types are skipped, and a null
        // url becomes an empty string.
        ghGameData.images?.forEach { imageDetail ->
            when (imageDetail.imageType) {
                PoiAssetType.CARD_BACKGROUND_IMAGE.type -> {
                    backgroundImageUrl = imageDetail.url.orEmpty()
                }
                PoiAssetType.CARD_FOREGROUND_IMAGE.type -> {
                    foregroundImageUrl = imageDetail.url.orEmpty()
                }
            }
        }

        // The colours, mode and both image lists are fixed values, not read from
        // ghGameData. A null gameStatus is treated as IN_ACTIVE. A null venueId becomes the text
        // "null" in locationId, because the string template converts it.
        return GHGame(
            playFabId = ghGameData.gameId,
            name = ghGameData.displayName.orEmpty(),
            backgroundImageUrl = backgroundImageUrl,
            foregroundImageUrl = foregroundImageUrl,
            location = "${ghGameData.venueId}",
            type = ghGameData.gameType,
            category = ghGameData.gameCategory,
            mode = "mode",
            requirements = ghGameData.gameRequirements.map {
                // The requirement type is not carried over. Only img and description are copied,
                // with type set to empty.
                GameRequirement(
                    img = it.img,
                    description = it.description,
                    type = ""
                )
            },
            textColor = "#FFFFFF",
            summaryStartColor = "#0000FF",
            summaryEndColor = "#0000FF",
            contentId = ghGameData.gameHubContentId,
            gameStatus = mapStatus(
                status = ghGameData.gameStatus ?: GameStatus.IN_ACTIVE
            ),
            getStartedItems = emptyList(),
            detailImageUrls = emptyList(),
            shortDescription = ghGameData.shortDescription.orEmpty(),
            longDescription = ghGameData.longDescription.orEmpty(),
            gameHubType = ghGameData.gameHubType.orEmpty(),
            unAuthenticatedHeader = ghGameData.unAuthenticatedHeader.orEmpty(),
            unAuthenticatedDetail = ghGameData.unAuthenticatedDetail.orEmpty(),
            primaryColorLighter = ghGameData.primaryColorLighter.orEmpty(),
            primaryColorVariant = ghGameData.primaryColorVariant.orEmpty(),
            whereToPlay = ghGameData.whereToPlay
        )
    }

    /**
     * Builds the row stored for one player. The same game converted for two players yields two
     * entities that differ in playerId.
     */
    @Suppress("MaxLineLength")
    fun toLocalGame(dto: GHGameResponse, playerId: String): GameEntity {
        // A missing gameId throws IllegalArgumentException before any mapping, so a caller
        // converting a whole list fails on the first bad item unless it handles this. After the
        // check, dto.gameId can be passed where a non-null id is required.
        requireNotNull(dto.gameId) { "game ID null from service" }

        return GameEntity(
            gameId = dto.gameId,
            gameAssets = dto.gameAssets?.map { mapAsset(it) } ?: emptyList(),
            gameRestrictions = GameJsonConverter.parseRestrictions(dto.gameRestrictions?.toString()),
            gameCategory = dto.gameCategory ?: "",
            gamePlatformUrl = dto.gamePlatformUrl ?: "",
            gamePlatformId = dto.gamePlatformId ?: "",
            associatedIp = dto.associatedIp ?: emptyList(),
            gameHubContentId = dto.gameHubContentId ?: "",
            additionalGameImages = dto.additionalGameImages?.map { mapImage(it) } ?: emptyList(),
            associatedPlaceIds = dto.associatedPlaceIds ?: emptyList(),
            gameType = dto.gameType ?: "",
            leaderboardTitles = dto.leaderboardTitles ?: emptyList(),
            type = dto.type ?: "",
            additionalGameVideos = dto.additionalGameVideos?.map { mapVideo(it) } ?: emptyList(),
            tags = dto.tags ?: emptyList(),
            gameStatus = GameJsonConverter.statusFromJson(dto.gameStatus),
            gameData = dto.gameData?.map { mapGameData(it) } ?: emptyList(),
            playTypeMode = dto.playTypeMode ?: emptyList(),
            links = dto.links?.map { mapLink(it) } ?: emptyList(),
            gameRequirements = dto.gameRequirements?.map { mapRequirement(it) } ?: emptyList(),
            whereToPlay = dto.whereToPlay ?: "",
            statistics = dto.statistics?.map { mapLabel(it) } ?: emptyList(),
            leaderboards = dto.leaderboards?.map { mapFeature(it) } ?: emptyList(),
            inventory = dto.inventory?.map { mapCategory(it) } ?: emptyList(),
            playerId = playerId
        )
    }

    /**
     * Only lastUpdate is kept from an asset response.
     */
    fun mapAsset(gameAssetResponse: GameAssetResponse) = GameAsset(
        gameAssetResponse.lastUpdate
    )

    /**
     * Arguments are passed value first, then key. A null in either becomes an empty string.
     */
    fun mapGameData(gameDataResponse: GameDataResponse) =
        GameDataItem(gameDataResponse.value ?: "", gameDataResponse.key ?: "")

    fun mapLink(linkResponse: LinkResponse) =
        GameLinks(linkResponse.linkType ?: "", linkResponse.url ?: "", linkResponse.target ?: "")

    /**
     * Positional arguments go in the order kind, alt, description, sortOrder, url. A missing
     * sortOrder becomes 0 and every missing text becomes an empty string.
     */
    fun mapImage(additionalGameImagesResponse: AdditionalGameImagesResponse) =
        GamePreviewImages(
            additionalGameImagesResponse.imageKind ?: "",
            additionalGameImagesResponse.alt ?: "",
            additionalGameImagesResponse.description ?: "",
            additionalGameImagesResponse.sortOrder ?: 0,
            additionalGameImagesResponse.url ?: ""
        )

    /**
     * Applies the same defaults and argument order as mapImage to the video fields.
     */
    fun mapVideo(additionalGameVideosResponse: AdditionalGameVideosResponse) =
        GamePreviewVideos(
            additionalGameVideosResponse.videoKind ?: "",
            additionalGameVideosResponse.alt ?: "",
            additionalGameVideosResponse.description ?: "",
            additionalGameVideosResponse.sortOrder ?: 0,
            additionalGameVideosResponse.url ?: ""
        )

    /**
     * Arguments are passed in the order requirement type, image, description, with each null
     * becoming an empty string.
     */
    fun mapRequirement(gameRequirementsRequirementsResponse: GameRequirementsItemResponse) =
        GameRequirements(
            gameRequirementsRequirementsResponse.requirementType ?: "",
            gameRequirementsRequirementsResponse.img ?: "",
            gameRequirementsRequirementsResponse.description ?: ""
        )

    /**
     * mapCategory, mapFeature and mapLabel each copy name, displayName and url in that order, with
     * each null becoming an empty string.
     */
    fun mapCategory(response: InventoryItemResponse) = Inventory(
        response.name ?: "",
        response.displayName ?: "",
        response.url ?: ""
    )

    fun mapFeature(response: LeaderboardsItemResponse) = Leaderboards(
        response.name ?: "",
        response.displayName ?: "",
        response.url ?: ""
    )

    fun mapLabel(response: StatisticsItemResponse) = Statistics(
        response.name ?: "",
        response.displayName ?: "",
        response.url ?: ""
    )
}
