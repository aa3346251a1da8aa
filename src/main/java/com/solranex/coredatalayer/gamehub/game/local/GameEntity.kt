/*
 * Defines a game record that travels as a Parcelable and is written and rebuilt by hand, field by
 * field. writeToParcel and createFromParcel share one fixed binary layout. Strings and string
 * lists are written directly, and lists of nested Parcelables are written as an int count followed
 * by each element's own writeToParcel output. Nullable enum-like values are written as an int flag
 * followed by their name. A Parcel is read in sequence with no field names, so both methods must
 * keep the same field order; adding, removing or reordering a field in only one of them shifts
 * every later read.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is non-null except gameStatus and the elements of gameRestrictions, which the parcel
 * layout encodes with a presence flag. gameId is a var, and data-class equals and hashCode include
 * it, so changing it on an instance held in a hash set or used as a map key breaks lookups.
 */
data class GameEntity(
    var gameId: String,
    val gameAssets: List<GameAsset>,
    val gameRestrictions: List<GameRestriction?>,
    val gameCategory: String,
    val gamePlatformUrl: String,
    val gamePlatformId: String,
    val associatedIp: List<String>,
    val gameHubContentId: String,
    val additionalGameImages: List<GamePreviewImages>,
    val associatedPlaceIds: List<String>,
    val gameType: String,
    val leaderboardTitles: List<String>,
    val type: String,
    val additionalGameVideos: List<GamePreviewVideos>,
    val tags: List<String>,
    val gameStatus: GameStatus?,
    val gameData: List<GameDataItem>,
    val playTypeMode: List<String>,
    val links: List<GameLinks>,
    val gameRequirements: List<GameRequirements>,
    val whereToPlay: String,
    val statistics: List<Statistics>,
    val leaderboards: List<Leaderboards>,
    val inventory: List<Inventory>,
    val playerId: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GameEntity> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Each nested element is read
         * by calling its type's createFromParcel directly, since no class name was written, so the
         * element types here must match the declared list types. The !! on strings holds for
         * parcels from writeToParcel because those fields are non-null; a foreign or truncated
         * parcel yields a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): GameEntity {
            return GameEntity(
                gameId = source.readString()!!,
                gameAssets = mutableListOf<GameAsset>().apply {
                    this.addAll(
                        mutableListOf<GameAsset>().apply {
                            // The count is read once, when the range is built, and then that many
                            // assets follow; for example, a count of 2 consumes two lastUpdate
                            // strings before the gameRestrictions count is read.
                            for (i in 0 until source.readInt()) {
                                add(GameAsset.createFromParcel(source))
                            }
                        }
                    )
                },
                gameRestrictions = mutableListOf<GameRestriction?>().apply {
                    this.addAll(
                        mutableListOf<GameRestriction?>().apply {
                            for (i in 0 until source.readInt()) {
                                // Each element starts with a flag. A 0 means null, with nothing
                                // after it; any other value means the name written from it.name
                                // follows and is turned back into a constant by valueOf.
                                add(
                                    if (source.readInt() == 0) null
                                    else GameRestriction.valueOf(source.readString()!!)
                                )
                            }
                        }
                    )
                },
                gameCategory = source.readString()!!,
                gamePlatformUrl = source.readString()!!,
                gamePlatformId = source.readString()!!,
                associatedIp = source.createStringArrayList()!!,
                gameHubContentId = source.readString()!!,
                additionalGameImages = mutableListOf<GamePreviewImages>().apply {
                    this.addAll(
                        mutableListOf<GamePreviewImages>().apply {
                            for (i in 0 until source.readInt()) {
                                add(GamePreviewImages.createFromParcel(source))
                            }
                        }
                    )
                },
                associatedPlaceIds = source.createStringArrayList()!!,
                gameType = source.readString()!!,
                leaderboardTitles = source.createStringArrayList()!!,
                type = source.readString()!!,
                additionalGameVideos = mutableListOf<GamePreviewVideos>().apply {
                    this.addAll(
                        mutableListOf<GamePreviewVideos>().apply {
                            for (i in 0 until source.readInt()) {
                                add(GamePreviewVideos.createFromParcel(source))
                            }
                        }
                    )
                },
                tags = source.createStringArrayList()!!,
                gameStatus =
                    if (source.readInt() == 0) null else GameStatus.valueOf(source.readString()!!),
                gameData = mutableListOf<GameDataItem>().apply {
                    this.addAll(
                        mutableListOf<GameDataItem>().apply {
                            for (i in 0 until source.readInt()) {
                                add(GameDataItem.createFromParcel(source))
                            }
                        }
                    )
                },
                playTypeMode = source.createStringArrayList()!!,
                links = mutableListOf<GameLinks>().apply {
                    this.addAll(
                        mutableListOf<GameLinks>().apply {
                            for (i in 0 until source.readInt()) {
                                add(GameLinks.createFromParcel(source))
                            }
                        }
                    )
                },
                gameRequirements = mutableListOf<GameRequirements>().apply {
                    this.addAll(
                        mutableListOf<GameRequirements>().apply {
                            for (i in 0 until source.readInt()) {
                                add(GameRequirements.createFromParcel(source))
                            }
                        }
                    )
                },
                whereToPlay = source.readString()!!,
                statistics = mutableListOf<Statistics>().apply {
                    this.addAll(
                        mutableListOf<Statistics>().apply {
                            for (i in 0 until source.readInt()) {
                                add(Statistics.createFromParcel(source))
                            }
                        }
                    )
                },
                leaderboards = mutableListOf<Leaderboards>().apply {
                    this.addAll(
                        mutableListOf<Leaderboards>().apply {
                            for (i in 0 until source.readInt()) {
                                add(Leaderboards.createFromParcel(source))
                            }
                        }
                    )
                },
                inventory = mutableListOf<Inventory>().apply {
                    this.addAll(
                        mutableListOf<Inventory>().apply {
                            for (i in 0 until source.readInt()) {
                                add(Inventory.createFromParcel(source))
                            }
                        }
                    )
                },
                playerId = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GameEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hand-written under the GHGameEntity label and split across three concatenated strings; a new
     * property must be added here too, or it will be missing from the output.
     */
    override fun toString(): String {
        return "GHGameEntity(gameId=$gameId, gameAssets=$gameAssets, gameRestrictions=$gameRestrictions, gameCategory=$gameCategory, gamePlatformUrl=$gamePlatformUrl, gamePlatformId=$gamePlatformId, associatedIp=$associatedIp, gameHubContentId=$gameHubContentId, additionalGameImages=$additionalGameImages, " +
                "associatedPlaceIds=$associatedPlaceIds, gameType=$gameType, leaderboardTitles=$leaderboardTitles, type=$type, additionalGameVideos=$additionalGameVideos, tags=$tags, gameStatus=$gameStatus, gameData=$gameData, playTypeMode=$playTypeMode, links=$links, gameRequirements=$gameRequirements, whereToPlay=$whereToPlay, statistics=$statistics, leaderboards=$leaderboards, " +
                "inventory=$inventory, playerId=$playerId)"
    }

    /**
     * Writes the fixed layout that createFromParcel reads; flags are passed on unchanged to every
     * nested writeToParcel call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        // The count goes before the elements because the reader loops that many times; an empty
        // list writes just 0 and nothing else.
        dest.writeInt(gameAssets.size)
        gameAssets.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(gameRestrictions.size)
        gameRestrictions.forEach {
            // Writes 0 for a null entry, and 1 plus the constant's name otherwise, so a two-entry
            // list with one null writes 2, then 1 and the name, then 0.
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        dest.writeString(gameCategory)
        dest.writeString(gamePlatformUrl)
        dest.writeString(gamePlatformId)
        // Written as a string list so the reader can use createStringArrayList rather than a
        // manual count loop.
        dest.writeStringList(associatedIp)
        dest.writeString(gameHubContentId)
        dest.writeInt(additionalGameImages.size)
        additionalGameImages.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(associatedPlaceIds)
        dest.writeString(gameType)
        dest.writeStringList(leaderboardTitles)
        dest.writeString(type)
        dest.writeInt(additionalGameVideos.size)
        additionalGameVideos.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(tags)
        // gameStatus is a val, so the smart cast lets name be read without !! in the else branch.
        if (gameStatus == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(gameStatus.name)
        }
        dest.writeInt(gameData.size)
        gameData.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(playTypeMode)
        dest.writeInt(links.size)
        links.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(gameRequirements.size)
        gameRequirements.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(whereToPlay)
        dest.writeInt(statistics.size)
        statistics.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(leaderboards.size)
        leaderboards.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(inventory.size)
        inventory.forEach {
            it.writeToParcel(dest, flags)
        }
        // playerId comes last in both methods; a field appended after it must also be read after
        // playerId.
        dest.writeString(playerId)
    }
}
