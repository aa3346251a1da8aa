package com.talbeza.orlandoresort.gamehub

import com.google.gson.Gson
import com.solranex.coredatalayer.gamehub.GameHubLocalProvider
import com.solranex.coredatalayer.gamehub.game.local.GameStatus
import com.solranex.coredatalayer.network.response.PointOfInterestResponse
import com.solranex.coredatalayer.persistence.CoreDatabase
import com.solranex.uprnetworking.common.NullSafeConverterFactory
import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GHGame
import com.talbeza.orlandoresort.gamehub.business.usecase.game.PlayerGamesUseCase
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameLocalDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameModelConverter
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameRepositoryImpl
import com.talbeza.orlandoresort.gamehub.network.GameApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * The game hub's games: fetched from the game server (here a MockWebServer on this machine) into
 * the park database's game table, and read back joined with the game's point of interest.
 */
@RunWith(RobolectricTestRunner::class)
class GameHubGamesTest {

    private val server = MockWebServer()
    private val requests: MutableList<RecordedRequest> = Collections.synchronizedList(ArrayList())
    private val answers: MutableMap<String, () -> MockResponse> = Collections.synchronizedMap(HashMap())
    private lateinit var repository: GameRepositoryImpl

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return answers[request.path]?.invoke() ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The game API as GameHubModule builds it: null-safe bodies first, then Gson.
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(NullSafeConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GameApi::class.java)
        val database = CoreDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // The park feed's game points of interest, which the game list joins on content id.
        background {
            database.getPointOfInterestDao().savePointOfInterestResponse(
                Response.success(Gson().fromJson(POI_FEED, PointOfInterestResponse::class.java))
            )
        }
        val local = GameLocalDataSourceImpl(GameHubLocalProvider(database).getGameLocalDao(), GameModelConverter())
        repository = GameRepositoryImpl(local, GameRemoteDataSourceImpl(api, api), GameModelConverter())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun gamesFromTheServerAreStoredAndListedForThePlayer() {
        answers["/guests/guest-1/games"] = { json(GAMES) }

        assertEquals(DataResult.Success(Unit), background { repository.refreshGame("guest-1") })

        val request = requests.single()
        assertEquals("USH", request.getHeader("x-resort-area-code"))
        val games = (PlayerGamesUseCase(repository).loadPlayerGames("guest-1").firstOnIo()
            as DataResult.Success<List<GHGame>>).value
        assertEquals(setOf("game-quest", "game-hunt"), games.map { it.playFabId }.toSet())
        val quest = games.single { it.playFabId == "game-quest" }
        assertEquals("Quest", quest.name)
        assertEquals("quest-content", quest.contentId)
        assertEquals("Adventure", quest.category)
        assertEquals(GameStatus.ACTIVE, quest.gameStatus)
        assertEquals("Any land", quest.whereToPlay)
        assertEquals("https://img/quest-bg.png", quest.backgroundImageUrl)
        assertEquals("https://img/quest-fg.png", quest.foregroundImageUrl)
        assertEquals(listOf("band"), quest.requirements.map { it.description })
        assertEquals(GameStatus.COMING_SOON, games.single { it.playFabId == "game-hunt" }.gameStatus)
    }

    @Test
    fun aFailedRequestKeepsTheStoredGames() {
        answers["/guests/guest-2/games"] = { json(GAMES) }
        background { repository.refreshGame("guest-2") }
        answers["/guests/guest-2/games"] = { MockResponse().setResponseCode(500) }

        val result = background { repository.refreshGame("guest-2") }

        assertEquals("500", (result as DataResult.Error).throwable.message)
        assertEquals(setOf("game-quest", "game-hunt"), background { repository.getGameIds("guest-2") }.toSet())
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
    fun anAnonymousPlayersGamesComeFromTheInstanceList() {
        answers["/instances/device-4/games"] = { json(GAMES) }

        assertEquals(DataResult.Success(Unit), background { repository.clearGame("device-4") })

        assertEquals("/instances/device-4/games", requests.single().path)
        assertEquals(setOf("game-quest", "game-hunt"), background { repository.getGameIds("device-4") }.toSet())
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

    private fun <T> Observable<T>.firstOnIo(): T = subscribeOn(Schedulers.io()).blockingFirst()

    private fun <T> background(call: () -> T): T = Observable.fromCallable(call).firstOnIo()

    companion object {
        private val POI_FEED = """{"Games":[
            {"Id":9101,"MblDisplayName":"Quest","LandId":5,"VenueId":9,"Type":"GameHubDetailPage",
             "ExternalIds":{"ContentId":"quest-content"},
             "Images":[{"ImageType":"card_background_image","Url":"https://img/quest-bg.png"},
                       {"ImageType":"card_foreground_image","Url":"https://img/quest-fg.png"}]},
            {"Id":9102,"MblDisplayName":"Hunt","LandId":5,"VenueId":9,"Type":"GameHubDetailPage",
             "ExternalIds":{"ContentId":"hunt-content"}}]}"""

        private val GAMES = """[
            {"game_id":"game-quest","game_hub_content_id":"quest-content","game_category":"Adventure",
             "game_status":"active","where_to_play":"Any land",
             "game_requirements":[{"requirement_type":"wearable","img":"band.png","description":"band"}],
             "additional_game_images":[{"image_kind":"step","description":"Scan your band","url":"https://img/step1.png"}]},
            {"game_id":"game-hunt","game_hub_content_id":"hunt-content","game_status":"coming_soon"}]"""

        private fun json(body: String) =
            MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }
}
