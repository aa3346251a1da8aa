package com.talbeza.orlandoresort.gamehub

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.network.GameApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Registering a guest's wearables with a game on the game server (a MockWebServer here).
 */
class WearableMergeTest {

    private val server = MockWebServer().apply { start() }
    private val remote = PlayerRemoteDataSourceImpl(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(GameApi::class.java)
    )

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theMergeIsPostedForTheGuestsGameAndOnlyOtherFailuresAreErrors() {
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(DataResult.Success(Unit), remote.register("guest-1", "instance-1", "game-1"))
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/guests/guest-1/games/game-1/merge-wearables", request.path)
        assertEquals("instance-1", request.getHeader("X-Instance-ID"))
        assertEquals("""{"instance_id":"instance-1"}""", request.body.readUtf8())

        // The guest or game is unknown to the server: nothing left to merge.
        assertEquals(DataResult.Success(Unit), remote.register("guest-1", "instance-1", "game-2"))
        assertEquals(true, remote.register("guest-1", "instance-1", "game-3") is DataResult.Error)
    }
}
