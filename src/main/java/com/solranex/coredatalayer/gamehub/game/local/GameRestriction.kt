/*
 * Enumerates three game restrictions, each tagged with a private lowercase string.
 */
package com.solranex.coredatalayer.gamehub.game.local

enum class GameRestriction(private val type: String) {
    IN_PARK("in_park"),
    OUT_OF_PARK("out_of_park"),
    ACCOUNT_REQUIRED("account_required");

    companion object
}
