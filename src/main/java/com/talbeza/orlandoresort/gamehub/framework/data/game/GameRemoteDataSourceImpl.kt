/*
 * Fetches game lists from the service over Retrofit and wraps every outcome in a DataResult. Blank
 * ids, thrown exceptions, unsuccessful responses and null bodies all become Error, and only a
 * successful response with a body becomes Success. Guest fetches use userTokenApi, and instance
 * updates use appTokenApi.
 */
package com.talbeza.orlandoresort.gamehub.framework.data.game

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GHGameResponse
import com.talbeza.orlandoresort.gamehub.network.GameApi
import retrofit2.Response

class GameRemoteDataSourceImpl(private val appTokenApi: GameApi, private val userTokenApi: GameApi) :
    com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameRemoteDataSource {
    override fun fetchGames(guestId: String): DataResult<List<GHGameResponse>> {
        if (guestId.isBlank()) {
            return DataResult.Error(Throwable("GuestId is empty. Cancelling api call..."))
        }
        return try {
            // execute() runs the call synchronously, so this blocks the calling thread until a
            // response or an exception arrives.
            userTokenApi.getGamesForGuest("USH", guestId).execute().toGamesResult()
        } catch (exception: Exception) {
            DataResult.Error(exception)
        }
    }

    override fun fetchGameUpdates(instanceId: String): DataResult<List<GHGameResponse>> {
        if (instanceId.isBlank()) {
            return DataResult.Error(Throwable("InstanceId is empty. Cancelling api call..."))
        }
        return try {
            appTokenApi.getGamesForInstance("USH", instanceId).execute()
                .toGamesResult()
        } catch (exception: Exception) {
            DataResult.Error(exception)
        }
    }

    private fun Response<List<GHGameResponse>>.toGamesResult(): DataResult<List<GHGameResponse>> {
        if (isSuccessful) {
            val games = body() ?: return DataResult.Error(
                Throwable("games response null")
            )
            return DataResult.Success(games)
        } else {
            timber.log.Timber.d(code().toString())
            // The error carries only the HTTP status code as its message, so a 404 response yields
            // an Error with the message "404".
            return DataResult.Error(Throwable(code().toString()))
        }
    }
}
