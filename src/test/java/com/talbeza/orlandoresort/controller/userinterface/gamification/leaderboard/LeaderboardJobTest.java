package com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameJobs;
import com.talbeza.orlandoresort.databinding.LeaderboardBinding;
import com.talbeza.orlandoresort.model.gamification.TimeScope;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardResponse;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The trivia leaderboard: the guest's board comes from the game server for the ride's title,
 * the all-time list shows with the guest's own rank and score, and the daily list replaces it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardJobTest {

    private GameJobs jobs;

    @Before
    public void setUp() throws Exception {
        jobs = new GameJobs();
        AccountState.setGuestIdIfEmpty("guest-42");
    }

    @After
    public void tearDown() {
        jobs.close();
    }

    @Test
    public void theGuestsBoardShowsTheAllTimeListThenTheDailyOne() throws Exception {
        jobs.locate("ride-1");
        jobs.backend.server.reply("/interactive/games/leaderboard/title/title-9/externalGuestId/guest-42", 200,
                "{\"statusCode\":200,\"result\":{\"allTimeHigh\":["
                        + "{\"displayName\":\"Ann\",\"score\":90,\"rank\":1},"
                        + "{\"displayName\":\"Me\",\"score\":70,\"rank\":2,\"isGuest\":true}],"
                        + "\"dailyHigh\":[{\"displayName\":\"Me\",\"score\":40,\"rank\":1,\"isGuest\":true}]}}");

        List<Response> responses = new ArrayList<>();
        jobs.repository.fetchAccountInfo().subscribe(responses::add);
        jobs.backend.serve(() -> !responses.isEmpty());

        assertTrue(GamificationErrorHandler.isSuccessful(responses.get(0)));
        LeaderboardResponse board = (LeaderboardResponse) responses.get(0).body();
        LeaderboardViewModel viewModel = new LeaderboardViewModel(jobs.repository.getLocationHelper(), 100);
        LeaderboardBinding binding = DataBindingUtil.setContentView(jobs.screen, R.layout.activity_leaderboard);
        binding.setLeaderboardViewModel(viewModel);
        viewModel.setEntries(board.getLeaderboard().getAllTimeHigh(), TimeScope.ALL_TIME);
        binding.executePendingBindings();
        jobs.layout(binding.getRoot());

        assertEquals(2, binding.leaderboardList.getChildCount());
        assertEquals("Me", viewModel.getUserName());
        assertEquals("2", viewModel.getUserRank());
        assertEquals("70 / 100", viewModel.getScoreText(jobs.screen));
        assertEquals(jobs.repository.getLocationHelper().getHighlightColor(), viewModel.getAllTimeColor());
        assertEquals(jobs.repository.getLocationHelper().getMutedColor(), viewModel.getTodayColor());

        viewModel.setEntries(board.getLeaderboard().getDailyHigh(), TimeScope.TODAY);
        binding.executePendingBindings();
        jobs.layout(binding.getRoot());

        assertEquals(1, binding.leaderboardList.getChildCount());
        assertEquals("1", viewModel.getUserRank());
        assertEquals("40 / 100", viewModel.getScoreText(jobs.screen));
        assertEquals(jobs.repository.getLocationHelper().getHighlightColor(), viewModel.getTodayColor());
        View row = binding.leaderboardList.getChildAt(0);
        assertTrue(GameJobs.hasText(row, "Me"));
    }
}
