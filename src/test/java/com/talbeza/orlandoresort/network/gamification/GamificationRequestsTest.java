package com.talbeza.orlandoresort.network.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.talbeza.orlandoresort.model.gamification.ContentCard;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.AppBackend;
import com.talbeza.orlandoresort.network.gamification.domain.common.LeaderboardRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardResponse;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatMessagesResponse;
import com.talbeza.orlandoresort.network.gamification.transformer.MessageTransformer;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.response.ApiResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game requests go out through the commerce gateway with an app token and come back to the
 * screen that sent them through the response queue, failures included.
 */
@RunWith(RobolectricTestRunner.class)
public class GamificationRequestsTest {

    private AppBackend backend;
    private final Sender sender = new Sender();

    /** A screen waiting for its responses. */
    private static final class Sender implements ResponseHandler {
        final String tag = NetworkUtils.generateSenderTag(Sender.class);
        final List<ApiResponse> responses = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void handleNetworkResponse(ApiResponse response) {
            responses.add(response);
        }

        @Override
        public String getSenderTag() {
            return tag;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AppBackend.install();
        AccountState.setGuestIdIfEmpty("guest-42");
    }

    /** Runs the request the way the network service does and waits for its response. */
    private ApiResponse send(ApiRequest<?> request) throws InterruptedException {
        request.onResponse(request.getListener().getRetrofitBuilder().build());
        for (int i = 0; i < 250 && sender.responses.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            NetworkUtils.dispatchResponses(sender);
        }
        assertEquals(1, sender.responses.size());
        return sender.responses.get(0);
    }

    @Test
    public void triviaMenuIsFetchedForTheGuestAndHandedToItsSender() throws Exception {
        backend.reply("/interactive/ixpComponent/triviaMenu/menu-1", 200,
                "{\"statusCode\":200,\"result\":{\"contentId\":\"menu-1\",\"description\":\"Movie trivia\","
                        + "\"displayStatus\":true}}");

        ApiResponse response = send(new TriviaContentRequest.Builder(sender)
                .setContentId("menu-1").setLocationId("title-9").build());

        assertEquals(Collections.singletonList(
                "/interactive/ixpComponent/triviaMenu/menu-1?titleId=title-9&externalGuestId=guest-42"),
                backend.apiPaths());
        assertTrue(response instanceof TriviaContentResponse);
        assertEquals(Integer.valueOf(200), response.getHttpStatusCode());
        assertEquals("Movie trivia", ((TriviaContentResponse) response).getResult().getDescription());
        assertTrue(((TriviaContentResponse) response).getResult().isDisplayStatus());
    }

    @Test
    public void aRefusedRequestReachesItsSenderWithTheServersCode() throws Exception {
        backend.reply("/interactive/games/leaderboard/", 500, "{\"statusCode\":500,\"message\":\"down\"}");

        ApiResponse response = send(new LeaderboardRequest.Builder(sender)
                .setContentId("title-1").setLeaderboardId("guest-42").build());

        assertTrue(response instanceof LeaderboardResponse);
        assertEquals(Integer.valueOf(500), response.getHttpStatusCode());
        assertFalse(response.isHttpStatusCodeSuccess());
        assertNull(((LeaderboardResponse) response).getLeaderboard());
    }

    @Test
    public void aChatMessageLastsTheDelayTheServerGivesInMilliseconds() {
        ChatMessagesResponse chat = new Gson().fromJson("{\"result\":{\"chatConversationMessagesIds\":[{\"contentId\":\"ride-1\","
                + "\"chatConversationMessageIds\":[{\"characterProfileId\":[{\"characterName\":\"Ava\"}],"
                + "\"messageDelayInMilliseconds\":2000,\"messageText\":\"Hello\"}]}]}}", ChatMessagesResponse.class);
        assertEquals(2000, new MessageTransformer().transformMessages(chat, Collections.singletonMap("ride-1",
                new ContentCard.Builder("Ride").buttonText("PLAY_MESSAGE").build())).get(0).getDurationMillis());
    }
}
