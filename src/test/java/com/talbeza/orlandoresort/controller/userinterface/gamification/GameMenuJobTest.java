package com.talbeza.orlandoresort.controller.userinterface.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpComponentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpRequest;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A game menu: the repository takes the ride's location configuration and the menu from
 * the game server, and the menu's tiles show in their layouts; a tile opens its linked component.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenuJobTest {

    private GameBackend backend;
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity screen;
    private GamificationRepository repository;

    @Before
    public void setUp() throws Exception {
        backend = new GameBackend();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen = host.get();
        repository = new GamificationRepository(screen.getApplicationContext());
        screen.getLifecycle().addObserver(repository);
    }

    @After
    public void tearDown() {
        // Stopping the screen unregisters the repository from the responses.
        host.pause().stop().destroy();
    }

    private void locate(String rideId) throws Exception {
        backend.server.reply("/interactive/ixp/" + rideId, 200, GameBackend.location(rideId));
        repository.setLocationId(rideId);
        backend.serve(() -> repository.getLocationHelper() != null);
    }

    @Test
    public void theMenuFromTheGameServerShowsItsTilesAndATileOpensItsComponent() throws Exception {
        locate("ride-1");
        assertEquals("home-ride-1", repository.getLocationConfiguration().getLocationConfigResult().getHomepageComponentId());
        backend.server.reply("/interactive/ixpComponent/menu/menu-1", 200,
                "{\"statusCode\":200,\"result\":{\"contentId\":\"menu-1\",\"description\":\"Find them all\",\"sections\":["
                        + "{\"columnCount\":1,\"contentIds\":[{\"type\":\"ixpLink\",\"menuType\":\"Square (1x1)\","
                        + "\"linkText\":\"Messages\",\"ixpLinkedComponent\":{\"contentId\":\"chat-1\",\"type\":\"messageCenter\"}}]}]}}");

        List<Response> responses = new ArrayList<>();
        repository.fetchCommon("menu-1").subscribe(responses::add);
        backend.serve(() -> !responses.isEmpty());

        assertEquals(1, responses.size());
        assertTrue(GamificationErrorHandler.isSuccessful(responses.get(0)));
        List<String> opened = new ArrayList<>();
        GamificationListener listener = (contentId, type, title) -> opened.add(contentId + " " + type);
        GameMenuViewModel viewModel = new GameMenuViewModel(listener, repository.getLocationHelper(), 375, 16, 16);
        viewModel.bindResponse((IxpComponentResponse) responses.get(0).body());

        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(viewModel.getAdapter());
        screen.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        View tile = list.getChildAt(1);
        TextView title = findText(tile, "Messages");
        assertNotNull(title);
        tile.performClick();
        assertEquals(1, opened.size());
        assertEquals("chat-1 messageCenter", opened.get(0));
    }

    @Test
    public void aLateReplyForAnotherRideDoesNotReplaceTheRidesConfiguration() throws Exception {
        backend.server.reply("/interactive/ixp/ride-1", 200, GameBackend.location("ride-1"));
        backend.server.reply("/interactive/ixp/ride-2", 200, GameBackend.location("ride-2"));
        repository.setLocationId("ride-1");
        // A request still out for a ride the guest has since left.
        NetworkUtils.addRequest(new IxpRequest.Builder(repository).setRideId("ride-2").build());

        backend.serve(() -> backend.server.apiPaths().size() == 2 && repository.getLocationConfiguration() != null);
        backend.serve(() -> false);

        assertEquals("home-ride-1", repository.getLocationConfiguration().getLocationConfigResult().getHomepageComponentId());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
