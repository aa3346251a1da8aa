/*
 * Exposes player state to the business layer by passing each call straight through: registration
 * goes to the remote source and everything else to the local source. No caching or result mapping
 * happens here, so details such as which flag isLoggedIn reads are decided by the sources.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.player

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource
import java.io.IOException

class PlayerRepositoryImpl(
    private val localSource: PlayerLocalDataSource,
    private val remoteSource: PlayerRemoteDataSource
) : PlayerRepository {

    override fun getPlayerModel(): Player {
        return localSource.getPlayer()
    }

    override fun isLoggedIn(): Boolean {
        return localSource.isLoggedIn()
    }

    override fun setAnonymous(value: Boolean) {
        return localSource.setAnonymous(value)
    }

    override fun clearPlayer() {
        return localSource.clearPlayer()
    }

    /**
     * An IOException from the remote call passes through uncaught, so callers handle it alongside
     * the Error result.
     */
    @Throws(IOException::class)
    override fun register(guestId: String, instanceId: String, gameId: String): DataResult<Unit> =
        remoteSource.register(guestId, instanceId, gameId)
}
