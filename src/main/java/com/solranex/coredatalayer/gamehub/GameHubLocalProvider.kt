/*
 * Thin wrapper around CoreDatabase; each call to getGameLocalDao delegates straight to
 * getGameHubGameDao.
 */
package com.solranex.coredatalayer.gamehub

import com.solranex.coredatalayer.gamehub.game.local.GameHubLocalDao
import com.solranex.coredatalayer.persistence.CoreDatabase

class GameHubLocalProvider(
    private val db: CoreDatabase
) {

    fun getGameLocalDao() : GameHubLocalDao{
        return db.getGameHubGameDao()
    }

}
