package com.talbeza.orlandoresort.gamehub

import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.GAMES
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.background
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.firstOnIo
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.json
import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the game hub's game store: what a game server answer replaces, and how stored games
 * are read back for a player and one by one.
 */
@RunWith(RobolectricTestRunner::class)
class GameHubGamesTest {

    private lateinit var backend: GameHubBackend
    private val repository get() = backend.games
    private val requests get() = backend.requests
    private val answers get() = backend.answers

    @Before
    fun setUp() {
        backend = GameHubBackend()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun gamesWithoutAnIdAreDroppedAndAnAnswerWithNoneKeepsTheStoredGames() {
        answers["/guests/guest-3/games"] = {
            json("""[{"game_id":null,"game_hub_content_id":"quest-content","game_status":"active"},
                {"game_id":"game-hunt","game_hub_content_id":"hunt-content","game_status":"active"}]""")
        }
        assertEquals(DataResult.Success(Unit), background { repository.refreshGame("guest-3") })
        assertEquals(listOf("game-hunt"), background { repository.getGameIds("guest-3") })

        answers["/guests/guest-3/games"] = { json("""[{"game_id":null,"game_hub_content_id":"quest-content","game_status":"active"}]""") }
        val result = background { repository.refreshGame("guest-3") }

        assertEquals("No game to update", (result as DataResult.Error).throwable.message)
        assertEquals(listOf("game-hunt"), background { repository.getGameIds("guest-3") })
    }

    @Test
    fun aBlankGuestIdIsRefusedWithoutARequest() {
        val result = background { repository.refreshGame(" ") }

        assertTrue(result is DataResult.Error)
        assertTrue(requests.isEmpty())
    }

    @Test
    fun aPlayerWithoutGamesGetsAnErrorAndAGameIsReadWithItsDetails() {
        answers["/guests/guest-5/games"] = { json(GAMES) }
        background { repository.refreshGame("guest-5") }

        assertTrue(repository.observeGameList("nobody").firstOnIo() is DataResult.Error)
        val quest = (repository.observeGame("game-quest", "guest-5").firstOnIo() as DataResult.Success).value
        assertEquals("game-quest", quest.playFabId)
        assertEquals("Quest", quest.name)
        assertEquals("Adventure", quest.category)
        assertEquals(listOf("band.png"), quest.requirements.map { it.img })
        assertEquals(listOf("https://img/step1.png"), quest.getStartedItems.map { it.url })
        assertTrue(repository.observeGame("game-quest", "guest-6").firstOnIo() is DataResult.Error)
    }
}
