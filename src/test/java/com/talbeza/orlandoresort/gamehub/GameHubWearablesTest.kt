package com.talbeza.orlandoresort.gamehub

import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.GAMES
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.background
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.json
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.gamehub.business.usecase.wearables.WearableSync
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.AppBackend
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Wearables (bands) used while playing anonymously are merged into the signed-in guest's games,
 * as the dashboard does after each successful sync.
 */
@RunWith(RobolectricTestRunner::class)
class GameHubWearablesTest {

    private lateinit var backend: GameHubBackend

    @Before
    fun setUp() {
        // The app starts its network layer before the account state is first touched.
        AppBackend.install()
        AccountState.setGuestIdIfEmpty("instance-1")
        backend = GameHubBackend()
        // The games played on this device before signing in, stored under its guest id.
        backend.answers["/instances/instance-1/games"] = { json(GAMES) }
        background { backend.games.clearGame("instance-1") }
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun merges() = backend.requests.filter { it.path!!.endsWith("/merge-wearables") }

    @Test
    fun anAnonymousPlayerIsMarkedAndAfterSigningInEachGamesWearablesAreMerged() {
        backend.players.player = Player(null, "instance-1", PlayerType.ANON, false)
        WearableSync(backend.playerRepository, backend.games).syncWearables()
        assertTrue(backend.players.anonymous)
        assertTrue(merges().isEmpty())

        backend.players.player = Player("Sam Guest", "guest-1", PlayerType.MEMBER, true)
        backend.answers["/guests/guest-1/games/game-quest/merge-wearables"] = { MockResponse().setResponseCode(204) }
        // The server knows no wearables for this game: nothing to merge, which counts as done.
        backend.answers["/guests/guest-1/games/game-hunt/merge-wearables"] = { MockResponse().setResponseCode(404) }
        background { WearableSync(backend.playerRepository, backend.games).syncWearables() }

        assertEquals(2, merges().size)
        val merge = merges().first()
        assertEquals("POST", merge.method)
        assertEquals("instance-1", merge.getHeader("X-Instance-ID"))
        assertEquals("""{"instance_id":"instance-1"}""", merge.body.readUtf8())
        assertFalse(backend.players.anonymous)
    }

    @Test
    fun aFailedMergeKeepsThePlayerMarkedAndTheOtherGamesAreStillMerged() {
        backend.players.anonymous = true
        backend.answers["/guests/guest-1/games/game-quest/merge-wearables"] = { MockResponse().setResponseCode(500) }
        backend.answers["/guests/guest-1/games/game-hunt/merge-wearables"] = { MockResponse().setResponseCode(204) }

        background { WearableSync(backend.playerRepository, backend.games).syncWearables() }

        assertEquals(2, merges().size)
        assertTrue(backend.players.anonymous)
    }
}
