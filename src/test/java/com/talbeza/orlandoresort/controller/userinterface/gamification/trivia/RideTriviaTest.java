package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivity;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardActivity;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * A ride's games against the servers' stand-in, after the app's start (StartApp): a ride's detail page lists
 * the games of its location (its configuration fetched and kept for the game screens); its game
 * menu leads to the trivia home, a round answered right scores each question's points (and, the
 * screen turned on its first question, still goes on to its end), and the
 * leaderboard shows the guest's score out of the home's total under its header and its all-time and
 * today toggles. Each text the walk taps lies inside the control it labels, and the all-time toggle
 * is laid out clear of the board's header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RideTriviaTest extends StandInAppTestBase {

    /**
     * The next test starts as a fresh process would: without this app's broadcast receivers (the
     * game repository, which every game screen shares, keeps the receiver of its first start
     * registered while later screens start it again).
     */
    @After
    public void forgetTheReceivers() throws Exception {
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mInstance");
        receivers.setAccessible(true);
        receivers.set(null, null);
    }

    @Test
    public void aRidesGamesLeadToATriviaRoundWhoseScoreTheLeaderboardShows() throws Exception {
        ActivityController<TriviaHomeActivity> home = openTriviaHome();
        Activity quiz = open(tap(home.get(), "Famous sets"), ShowQuizActivity.class);
        home.pause().stop();
        for (String answer : ANSWERS) {
            press(quiz, answer);
            press(quiz, "Confirm Answer");
            press(quiz, "Next Question");
        }
        runUntil(quiz::isFinishing);
        assertTrue(quiz.isFinishing());
        home.restart().start().resume();
        runUntil(() -> shows(home.get().getWindow().getDecorView(), "300 / 300"));
        assertTrue(shows(home.get().getWindow().getDecorView(), "300 / 300"));
        Activity board = open(tap(home.get(), "Leaderboard"), LeaderboardActivity.class);
        runUntil(() -> shows(board.getWindow().getDecorView(), "300 / 600"));
        assertTrue(shows(board.getWindow().getDecorView(), "300 / 600"));
        assertTrue(shows(board.getWindow().getDecorView(), "Guest"));
        for (String label : new String[]{"Leaderboard", "All time", "Today"}) {
            assertTrue(label, shows(board.getWindow().getDecorView(), label));
        }
        Rect header = new Rect();
        Rect allTime = new Rect();
        assertTrue("the header and the All time toggle show",
                shownText(board.getWindow().getDecorView(), "Leaderboard").getGlobalVisibleRect(header)
                        && control(shownText(board.getWindow().getDecorView(), "All time")).getGlobalVisibleRect(allTime));
        assertFalse(header + " overlaps " + allTime, Rect.intersects(header, allTime));
    }

    @Test
    public void aTriviaRoundTurnedOnItsFirstQuestionGoesOnToItsEnd() throws Exception {
        ActivityController<TriviaHomeActivity> home = openTriviaHome();
        ActivityController<ShowQuizActivity> quiz = Robolectric.buildActivity(ShowQuizActivity.class, tap(home.get(), "Famous sets")).setup();
        home.pause().stop();
        runUntil(() -> shownText(quiz.get().getWindow().getDecorView(), ANSWERS[0]) != null);
        // The screen turns.
        quiz.recreate();
        for (String answer : ANSWERS) {
            press(quiz.get(), answer);
            press(quiz.get(), "Confirm Answer");
            press(quiz.get(), "Next Question");
        }
        runUntil(quiz.get()::isFinishing);
        assertTrue(quiz.get().isFinishing());
    }

    /** The right answers of the "Famous sets" round, in order. */
    private static final String[] ANSWERS = {"A building front with little or nothing behind it",
            "To save space and money while the camera keeps them believable", "Water"};

    /** The signed-in guest of the stand-in's data on the app's start, at the trivia home of a ride's game menu. */
    private ActivityController<TriviaHomeActivity> openTriviaHome() throws Exception {
        // The player is the signed-in guest of the stand-in's data.
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        runUntil(AccountState::isLoggedIn);
        StartApp.run();
        ActivityController<DeepLinkActivity> link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("universal-hollywood://attractions/1103")));
        shadowOf(link.get()).setIsTaskRoot(false);
        link.setup();
        runUntil(link.get()::isFinishing);
        Activity detail = open(shadowOf(link.get()).getNextStartedActivity(), DetailActivity.class);
        assertTrue(shows(detail.getWindow().getDecorView(), "Queue Games"));

        Activity menu = open(tap(detail, "Play while you wait"), GameMenuActivity.class);
        return Robolectric.buildActivity(TriviaHomeActivity.class, tap(menu, "Studio Trivia")).setup();
    }

    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view showing the text once it shows and returns the next activity the screen starts. */
    private Intent tap(Activity screen, String text) throws Exception {
        View[] found = new View[1];
        runUntil(() -> (found[0] = shownText(screen.getWindow().getDecorView(), text)) != null);
        assertTrue(text, found[0] != null);
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what the screens started before the tap
        }
        control(found[0]).performClick();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Presses the control showing the text once it shows. */
    private void press(Activity screen, String text) throws Exception {
        View[] found = new View[1];
        runUntil(() -> (found[0] = shownText(screen.getWindow().getDecorView(), text)) != null);
        assertTrue(text, found[0] != null);
        control(found[0]).performClick();
    }

    /** The control a text labels: the text's clickable ancestor. */
    private static View control(View text) {
        View view = text;
        while (!(view.hasOnClickListeners() && view.isClickable())) {
            view = (View) view.getParent();
        }
        return view;
    }
}
