/*
 * Joins games with player stats into display cards: stats are indexed by playFabId, then each game
 * maps to a card with its matching stat line.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage

import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.data.stats.PlayerStats

class GameCardBuilder {

    fun buildGameCards(games: List<GHGame>, stats: List<PlayerStats>): List<GHGameCard> {
        // Lets each game find its stat in one lookup.
        val statsMap = mutableMapOf<String, GHGameCardStat>()

        for (statEntry in stats) {
            // When several stats share a playFabId, only the first is kept.
            if (statEntry.playFabId !in statsMap) {
                statsMap[statEntry.playFabId] = GHGameCardStat(
                    title       = statEntry.title,
                    status      = statEntry.status,
                    color       = statEntry.color,
                    iconImgUrl  = statEntry.iconImgUrl
                )
            }
        }

        // There is one card per game, in input order. A game without a stat gets all-empty fields,
        // and stats that match no game are left out.
        return games.map { game ->
            GHGameCard(
                playFabId            = game.playFabId,
                contentId            = game.contentId,
                name                 = game.name,
                description          = game.shortDescription,
                backgroundImageUrl   = game.backgroundImageUrl,
                foregroundImageUrl   = game.foregroundImageUrl,
                whereToPlay          = game.whereToPlay,
                category             = game.category,
                statLine             = statsMap[game.playFabId] ?: GHGameCardStat(),
                gameStatus           = game.gameStatus,
            )
        }
    }
}
