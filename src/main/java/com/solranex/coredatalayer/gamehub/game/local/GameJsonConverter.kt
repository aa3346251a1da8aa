/*
 * Turns the game's list fields into Gson JSON strings and back, while the status enum goes through
 * its own string form instead of Gson. Each *ToJson method returns null for a null list, or when
 * Gson throws JsonIOException, which it logs through Timber. Each parse method hands back an empty
 * list for null input, a JSON null literal, or text that makes Gson throw JsonSyntaxException. The
 * methods keep no state and build a fresh Gson per call, so they can be called in any order.
 * @JvmStatic lets Java callers reach them as static methods on the object.
 */
package com.solranex.coredatalayer.gamehub.game.local

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import timber.log.Timber

/**
 * Converts game fields to and from JSON strings; failed parses yield an empty list.
 */
internal object GameJsonConverter {

    /**
     * Returns the plain lowercase word from GameStatus.toApiString, not quoted JSON. For example,
     * COMING_SOON gives coming_soon.
     */
    @JvmStatic
    fun statusToJson(gameStatus: GameStatus): String? = GameStatus.toApiString(gameStatus)

    /**
     * Matching is case-insensitive through GameStatus.fromString, so Active or ACTIVE both give
     * ACTIVE. Null or unrecognised text gives null.
     */
    @JvmStatic
    fun statusFromJson(gameStatusFromJson: String?): GameStatus? {
        return GameStatus.fromString(gameStatusFromJson)
    }

    /**
     * The anonymous TypeToken subclass captures the full List<GameAsset?> type, which erasure
     * would otherwise remove at runtime.
     */
    @JvmStatic
    fun assetsToJson(list: List<GameAsset>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GameAsset?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GameAsset> to string")
            }
        }
        return null
    }

    /**
     * Follows the same pattern as assetsToJson. An empty list gives the string [] rather than
     * null.
     */
    @JvmStatic
    fun previewImagesToJson(list: List<GamePreviewImages>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GamePreviewImages?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GamePreviewImages> to string")
            }
        }
        return null
    }

    /**
     * Reverses previewImagesToJson. A null input skips Gson entirely, [] gives an empty list, and
     * malformed text is logged and replaced by listOf().
     */
    @JvmStatic
    fun parsePreviewImages(gamePreviewImagesList: String?): List<GamePreviewImages> {
        // Stays null unless Gson returns a list, which lets the last line fold every failure path
        // into one fallback.
        var gamePreviewImages: List<GamePreviewImages>? = null
        if (gamePreviewImagesList != null) {
            try {
                gamePreviewImages =
                    Gson().fromJson<List<GamePreviewImages>?>(gamePreviewImagesList,
                        object : TypeToken<List<GamePreviewImages?>?>() {}.type)
            } catch (e: JsonSyntaxException) {
                Timber.d("Exception while converting gamePreviewImagesList to list of GamePreviewImages. Message: "
                        + e.message)
            }
        }
        // Also covers Gson returning null when the input is the JSON literal null.
        return if (gamePreviewImages != null) gamePreviewImages else listOf()
    }

    /**
     * Serializes GameDataItem pairs, so each element becomes an object with value and key string
     * fields.
     */
    @JvmStatic
    fun previewVideosToJson(list: List<GameDataItem>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GameDataItem?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GamePreviewVideos> to string")
            }
        }
        return null
    }

    /**
     * Each GamePreviewVideos becomes one JSON object, with sortOrder written as a JSON number and
     * the other four fields as strings.
     */
    @JvmStatic
    fun videosToJson(list: List<GamePreviewVideos>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GamePreviewVideos?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GamePreviewVideos> to string")
            }
        }
        return null
    }

    /**
     * Writes each GameRequirements as an object with requirementType, img and description fields.
     */
    @JvmStatic
    fun requirementsToJson(list: List<GameRequirements>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GameRequirements?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GameRequirements> to string")
            }
        }
        return null
    }

    /**
     * Mirrors parsePreviewImages for GameRequirements, so a string from requirementsToJson parses
     * back to a list that equals the original.
     */
    @JvmStatic
    fun parseRequirements(gameRequirementsList: String?): List<GameRequirements> {
        var gameRequirements: List<GameRequirements>? = null
        if (gameRequirementsList != null) {
            try {
                gameRequirements =
                    Gson().fromJson<List<GameRequirements>?>(gameRequirementsList,
                        object : TypeToken<List<GameRequirements?>?>() {}.type)
            } catch (e: JsonSyntaxException) {
                Timber.d("Exception while converting gameRequirementsList to list of GameRequirements. Message: "
                        + e.message)
            }
        }
        return if (gameRequirements != null) gameRequirements else listOf()
    }

    /**
     * Writes each GameLinks as an object with linkType, url and target fields.
     */
    @JvmStatic
    fun linksToJson(list: List<GameLinks>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GameLinks?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GameLinks> to string")
            }
        }
        return null
    }

    /**
     * GameRestriction is an enum, so Gson writes each constant by its name. For example, IN_PARK
     * is written as "IN_PARK", not as the lowercase type string.
     */
    @JvmStatic
    fun restrictionsToJson(list: List<GameRestriction>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<GameRestriction?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<GameRestriction> to string")
            }
        }
        return null
    }

    /**
     * Gson matches enum constants by name, so text like in_park does not match IN_PARK. An
     * unrecognised name becomes a null element rather than an exception.
     */
    @JvmStatic
    fun parseRestrictions(gameRestrictionList: String?): List<GameRestriction> {
        var gameRestrictions: List<GameRestriction>? = null
        if (gameRestrictionList != null) {
            try {
                gameRestrictions =
                    Gson().fromJson<List<GameRestriction>?>(gameRestrictionList,
                        object : TypeToken<List<GameRestriction?>?>() {}.type)
            } catch (e: JsonSyntaxException) {
                Timber.d("Exception while converting gameRestrictionList to list of GameRestriction. Message: "
                        + e.message)
            }
        }
        return if (gameRestrictions != null) gameRestrictions else listOf()
    }

    /**
     * Each Statistics becomes an object with name, displayName and url string fields.
     */
    @JvmStatic
    fun statisticsToJson(list: List<Statistics>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<Statistics?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<Statistics> to string")
            }
        }
        return null
    }

    /**
     * Each Leaderboards entry is written with name, displayName and url string fields.
     */
    @JvmStatic
    fun leaderboardsToJson(list: List<Leaderboards>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<Leaderboards?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<Leaderboards> to string")
            }
        }
        return null
    }

    /**
     * Each Inventory entry is written with name, displayName and url string fields.
     */
    @JvmStatic
    fun inventoryToJson(list: List<Inventory>?): String? {
        if (list != null) {
            try {
                return Gson().toJson(list, object : TypeToken<List<Inventory?>?>() {}.type)
            } catch (lre: JsonIOException) {
                Timber.d("Exception while converting List<Inventory> to string")
            }
        }
        return null
    }
}
