/*
 * Registers a guest with a game by making a blocking merge-wearables call through GameApi and
 * folding the HTTP outcome into a DataResult.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.player

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource
import com.talbeza.orlandoresort.gamehub.network.GameApi
import java.io.IOException

class PlayerRemoteDataSourceImpl(
    private val api: GameApi
) : PlayerRemoteDataSource {

    @Throws(IOException::class)
    override fun register(
        guestId: String,
        instanceId: String,
        gameId: String
    ): DataResult<Unit> {
        // execute() blocks the calling thread until the response arrives. An IO failure is thrown
        // as IOException rather than returned as an Error.
        val response = api.mergeWearables(
            instanceId,
            guestId,
            gameId,
            MergeWearablesRequest(
                instanceId
            )
        ).execute()
        return if (response.isSuccessful) {
            DataResult.Success(Unit)
        } else {
            when (response.code()) {
                // HTTP 400 and 404 count as success, just like 2xx. Any other code, such as 500,
                // yields an Error carrying the response message.
                400, 404 -> DataResult.Success(Unit)
                else -> DataResult.Error(Throwable(response.message()))
            }
        }
    }

    companion object
}
