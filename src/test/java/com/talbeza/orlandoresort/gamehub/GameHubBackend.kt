package com.talbeza.orlandoresort.gamehub

import com.google.gson.Gson
import com.solranex.coredatalayer.gamehub.GameHubLocalProvider
import com.solranex.coredatalayer.network.response.PointOfInterestResponse
import com.solranex.coredatalayer.persistence.CoreDatabase
import com.solranex.uprnetworking.common.NullSafeConverterFactory
import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameLocalDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameModelConverter
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameRepositoryImpl
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerRemoteDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerRepositoryImpl
import com.talbeza.orlandoresort.gamehub.network.GameApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections

/**
 * The game server (a MockWebServer on this machine, answering each path from [answers]) and the
 * game hub's repositories joined as GameHubModule joins them, over the app's park database holding
 * the game hub's points of interest.
 */
class GameHubBackend {
    private val server = MockWebServer()
    val requests: MutableList<RecordedRequest> = Collections.synchronizedList(ArrayList())
    val answers: MutableMap<String, () -> MockResponse> = Collections.synchronizedMap(HashMap())
    val players = TestPlayers()
    val games: GameRepositoryImpl
    val playerRepository: PlayerRepositoryImpl
    val api: GameApi

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return answers[request.path]?.invoke() ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Null-safe bodies first, then Gson, as GameHubModule's clients convert them.
        api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(NullSafeConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GameApi::class.java)
        val database = CoreDatabase.getDatabase(RuntimeEnvironment.getApplication())
        background {
            database.getPointOfInterestDao().savePointOfInterestResponse(
                Response.success(Gson().fromJson(POI_FEED, PointOfInterestResponse::class.java))
            )
        }
        val local = GameLocalDataSourceImpl(GameHubLocalProvider(database).getGameLocalDao(), GameModelConverter())
        games = GameRepositoryImpl(local, GameRemoteDataSourceImpl(api, api), GameModelConverter())
        playerRepository = PlayerRepositoryImpl(players, PlayerRemoteDataSourceImpl(api))
    }

    fun shutdown() = server.shutdown()

    /**
     * The player the game hub plays as (the device's stored account in the app).
     */
    class TestPlayers : PlayerLocalDataSource {
        @JvmField var player = Player("Sam Guest", "guest-1", PlayerType.MEMBER, true)
        @JvmField var anonymous = false
        @JvmField var cleared = false

        override fun isLoggedIn() = anonymous
        override fun getPlayer() = player
        override fun setAnonymous(isAnonymous: Boolean) {
            anonymous = isAnonymous
        }
        override fun clearPlayer() {
            cleared = true
        }
    }

    companion object {
        /** The park feed's game hub points of interest: the landing page's and two games'. */
        const val POI_FEED = """{"Games":[
            {"Id":9100,"MblDisplayName":"Game Hub","MblShortDescription":"Play all over the resort",
             "DetailImageUrls":["https://img/hub.png"],"ExternalIds":{"ContentId":"gamehub.landing"}},
            {"Id":9101,"MblDisplayName":"Quest","MblShortDescription":"Find the lost map","LandId":5,"VenueId":9,
             "Type":"GameHubDetailPage","ExternalIds":{"ContentId":"quest-content"},
             "Images":[{"ImageType":"card_background_image","Url":"https://img/quest-bg.png"},
                       {"ImageType":"card_foreground_image","Url":"https://img/quest-fg.png"}]},
            {"Id":9102,"MblDisplayName":"Hunt","LandId":5,"VenueId":9,"Type":"GameHubDetailPage",
             "ExternalIds":{"ContentId":"hunt-content"}}]}"""

        /** The game server's games of a player. */
        const val GAMES = """[
            {"game_id":"game-quest","game_hub_content_id":"quest-content","game_category":"Adventure",
             "game_status":"active","where_to_play":"Any land",
             "game_requirements":[{"requirement_type":"wearable","img":"band.png","description":"band"}],
             "additional_game_images":[{"image_kind":"step","description":"Scan your band","url":"https://img/step1.png"}]},
            {"game_id":"game-hunt","game_hub_content_id":"hunt-content","game_status":"coming_soon"}]"""

        fun json(body: String): MockResponse =
            MockResponse().setHeader("Content-Type", "application/json").setBody(body)

        fun <T> Observable<T>.firstOnIo(): T = subscribeOn(Schedulers.io()).blockingFirst()

        fun <T> background(call: () -> T): T = Observable.fromCallable(call).firstOnIo()
    }
}
