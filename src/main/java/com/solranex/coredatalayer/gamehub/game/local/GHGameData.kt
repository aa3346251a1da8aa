/*
 * Room entity for one game hub game in the GameHub table, with hand-written equals, hashCode and
 * toString that cover all 26 constructor properties. The class is not a data class, so adding or
 * removing a property needs matching edits in all three methods. Columns without ColumnInfo take
 * their property names.
 */
package com.solranex.coredatalayer.gamehub.game.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solranex.coredatalayer.model.pointofinterest.PoiAdditionalImage

/**
 * Queries must use the table name GameHub; index = true on game_type below makes Room create an
 * index on that column.
 */
@Entity(
    tableName = "GameHub",
)

/**
 * landId is the primary key with autoGenerate false, so the caller supplies each row's id. Room
 * has no built-in mapping for the List columns or gameStatus, so they are persisted through
 * TypeConverters.
 */
class GHGameData (
    val displayName: String?,
    var longDescription: String?,
    var shortDescription: String?,
    @PrimaryKey(autoGenerate = false)
    val landId: Long? = null,
    val venueId: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val listImageUrl: String? = null,
    val universalPlayUrl: String? = null,

    val images: List<PoiAdditionalImage>?,
    var gameHubType : String?,
    var unAuthenticatedHeader: String?,
    var unAuthenticatedDetail: String?,
    var primaryColorLighter: String?,
    var primaryColorVariant: String?,

    @ColumnInfo(name = "game_hub_id")
    var gameId: String,
    @ColumnInfo(name = "game_platform_id")
    val gamePlatformId: String,
    @ColumnInfo(name = "game_type", index = true)
    val gameType: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "game_status")
    val gameStatus: GameStatus?,
    @ColumnInfo(name = "game_hub_content_id")
    val gameHubContentId: String,
    @ColumnInfo(name = "game_restrictions")
    val gameRestrictions: List<GameRestriction>,
    @ColumnInfo(name = "game_category")
    val gameCategory: String,
    @ColumnInfo(name = "additional_game_images")
    val additionalGameImages: List<GamePreviewImages>,
    @ColumnInfo(name = "requirements")
    val gameRequirements: List<GameRequirements>,
    @ColumnInfo(name = "where_to_play")
    val whereToPlay: String,

) {
    /**
     * Compares every property in declaration order and stops at the first mismatch; lists are
     * compared element by element through List.equals. The var fields count too, so changing one
     * after using the object as a hash set entry or map key makes it unfindable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GHGameData) return false

        if (displayName != other.displayName) return false
        if (longDescription != other.longDescription) return false
        if (shortDescription != other.shortDescription) return false
        if (landId != other.landId) return false
        if (venueId != other.venueId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (listImageUrl != other.listImageUrl) return false
        if (universalPlayUrl != other.universalPlayUrl) return false
        if (images != other.images) return false
        if (gameHubType != other.gameHubType) return false
        if (unAuthenticatedHeader != other.unAuthenticatedHeader) return false
        if (unAuthenticatedDetail != other.unAuthenticatedDetail) return false
        if (primaryColorLighter != other.primaryColorLighter) return false
        if (primaryColorVariant != other.primaryColorVariant) return false
        if (gameId != other.gameId) return false
        if (gamePlatformId != other.gamePlatformId) return false
        if (gameType != other.gameType) return false
        if (type != other.type) return false
        if (gameStatus != other.gameStatus) return false
        if (gameHubContentId != other.gameHubContentId) return false
        if (gameRestrictions != other.gameRestrictions) return false
        if (gameCategory != other.gameCategory) return false
        if (additionalGameImages != other.additionalGameImages) return false
        if (gameRequirements != other.gameRequirements) return false
        if (whereToPlay != other.whereToPlay) return false

        return true
    }

    /**
     * Folds each property into result with the 31 multiplier, counting null as 0. For example, a
     * null displayName and a longDescription of "a" give 0, then 31 * 0 + 97 = 97 before the next
     * step; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = displayName?.hashCode() ?: 0
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (landId?.hashCode() ?: 0)
        result = 31 * result + (venueId?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (listImageUrl?.hashCode() ?: 0)
        result = 31 * result + (universalPlayUrl?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (gameHubType?.hashCode() ?: 0)
        result = 31 * result + (unAuthenticatedHeader?.hashCode() ?: 0)
        result = 31 * result + (unAuthenticatedDetail?.hashCode() ?: 0)
        result = 31 * result + (primaryColorLighter?.hashCode() ?: 0)
        result = 31 * result + (primaryColorVariant?.hashCode() ?: 0)
        result = 31 * result + gameId.hashCode()
        result = 31 * result + gamePlatformId.hashCode()
        result = 31 * result + gameType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (gameStatus?.hashCode() ?: 0)
        result = 31 * result + gameHubContentId.hashCode()
        result = 31 * result + gameRestrictions.hashCode()
        result = 31 * result + gameCategory.hashCode()
        result = 31 * result + additionalGameImages.hashCode()
        result = 31 * result + gameRequirements.hashCode()
        result = 31 * result + whereToPlay.hashCode()
        return result
    }

    /**
     * Prints every property, lists included, so logging one instance can produce very long output.
     */
    override fun toString(): String {
        return "GHGameData(displayName=$displayName, longDescription=$longDescription, shortDescription=$shortDescription, landId=$landId, venueId=$venueId, latitude=$latitude, longitude=$longitude, listImageUrl=$listImageUrl, universalPlayUrl=$universalPlayUrl, images=$images, gameHubType=$gameHubType, unAuthenticatedHeader=$unAuthenticatedHeader, unAuthenticatedDetail=$unAuthenticatedDetail, primaryColorLighter=$primaryColorLighter, primaryColorVariant=$primaryColorVariant, gameId=$gameId, gamePlatformId=$gamePlatformId, gameType=$gameType, type=$type, gameStatus=$gameStatus, gameHubContentId=$gameHubContentId, gameRestrictions=$gameRestrictions, gameCategory=$gameCategory, additionalGameImages=$additionalGameImages, gameRequirements=$gameRequirements, whereToPlay=$whereToPlay)"
    }
}
