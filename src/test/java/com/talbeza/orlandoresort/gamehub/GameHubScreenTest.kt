package com.talbeza.orlandoresort.gamehub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.GAMES
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.firstOnIo
import com.talbeza.orlandoresort.gamehub.GameHubBackend.Companion.json
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player
import com.talbeza.orlandoresort.gamehub.business.data.player.model.PlayerType
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.talbeza.orlandoresort.gamehub.framework.data.player.PlayerLocalDataSourceImpl
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GHGameDetailsFragment
import com.talbeza.orlandoresort.model.state.account.AccountState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The game hub through its screen: the game hub opens on its dashboard, which lists the games the game
 * server gave the player as cards, and a card's "see more" opens that game's details.
 */
@RunWith(RobolectricTestRunner::class)
class GameHubScreenTest {

    companion object {
        /** The app's own servers (the screen's own sync asks them and is refused). */
        private val APP_SERVERS = MockWebServer()

        init {
            APP_SERVERS.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
            }
            APP_SERVERS.start()
            System.setProperty("hollywoodresort.gateway.host", APP_SERVERS.url("/gateway/").toString())
            System.setProperty("hollywoodresort.commerce.platform", APP_SERVERS.url("/commerce/").toString())
            System.setProperty("hollywoodresort.park.services", APP_SERVERS.url("/parkservices/").toString())
        }
    }

    private val backend = GameHubBackend()

    @After
    fun tearDown() {
        backend.shutdown()
        // The setting stays with this test: later tests' screens ask their own servers.
        System.clearProperty("hollywoodresort.gateway.host")
        System.clearProperty("hollywoodresort.commerce.platform")
        System.clearProperty("hollywoodresort.park.services")
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    @Test
    fun theDashboardListsThePlayersGamesAndACardOpensTheGamesDetails() {
        // A fresh process: the screens' component (and its repositories) is made for this app.
        AppComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The games the game server gave the device's guest (the app's player), synced into the
        // park database.
        AccountState.setGuestIdIfEmpty("guest-1")
        AccountState.setGuestsIdIfEmpty("guest-1")
        val guest = PlayerLocalDataSourceImpl().getPlayer().playerId
        backend.players.player = Player("Sam Guest", guest, PlayerType.MEMBER, true)
        backend.answers["/guests/$guest/games"] = { json(GAMES) }
        GameStateUseCase(backend.games, backend.playerRepository).observeGameState()
            .take(2).toList().toObservable().firstOnIo()

        val hub = Robolectric.buildActivity(GHDashboardActivity::class.java).setup()
        val root = hub.get().window.decorView
        var quest: TextView? = null
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            quest = find(root, "Quest")
            if (quest != null) break
            Thread.sleep(20)
        }
        assertNotNull("the dashboard shows no game card", quest)

        var card = quest as View
        while (card.findViewById<View>(R.id.btn_game_card_primary) == null) card = card.parent as View
        card.findViewById<View>(R.id.btn_game_card_primary).performClick()
        ShadowLooper.idleMainLooper()

        val shown = hub.get().supportFragmentManager.findFragmentById(R.id.toolbar_fragment_container)
        assertTrue("details not shown: $shown", shown is GHGameDetailsFragment)
    }

    @Test
    fun openingTheGameAlreadyShownKeepsItsDetails() {
        AppComponentHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val hub = Robolectric.buildActivity(GHDashboardActivity::class.java).setup()
        val game = GHDashboardActivity.createIntent(hub.get(), "quest-1")
        hub.newIntent(game)
        ShadowLooper.idleMainLooper()
        hub.newIntent(game)
        ShadowLooper.idleMainLooper()

        val shown = hub.get().supportFragmentManager.findFragmentById(R.id.toolbar_fragment_container)
        assertTrue("details not shown: $shown", shown is GHGameDetailsFragment)
    }
}
