package com.talbeza.orlandoresort.network.gamification.api;

import com.talbeza.orlandoresort.network.gamification.domain.common.IxpComponentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.LocationConfigResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardResponse;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatMessagesResponse;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuizResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaLeaderboardRequest;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaStatusResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaSubmitRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit resolves paths that start with a slash from the host root and drops any path in the
 * base URL. Paths without one resolve relative to the base URL, so adding or removing a leading
 * slash changes the target. Path values are URL-encoded, so a display name such as "Team One" is
 * sent as Team%20One. A null Path argument makes Retrofit throw when the call is built. In
 * getTriviaMenu, a null titleId or externalGuestId is left out of the query string rather than
 * sent as text.
 */
public interface GamificationApi {
    /**
     * Starts the personality quiz with the given id.
     * @param personalityQuizId
     * - the personality quiz Id to query
     * @return personalityQuizResponse
     * -see PersonalityQuizResponse.java
     */
    @GET("/interactive/games/startPersonality/{personalityQuizId}")
    Call<PersonalityQuizResponse> startPersonality(@Path("personalityQuizId") String personalityQuizId);

    /**
     * Fetches the menu of the given component.
     * @param componentId
     * - the component Id to query content for
     * @return ixpComponentResponse
     * - see IxpComponentResponse.java
     */
    @GET("interactive/ixpComponent/menu/{componentId}")
    Call<IxpComponentResponse> getComponentMenu(@Path("componentId") String componentId);

    /**
     * Sends the trivia answers to be scored.
     * @param triviaSubmitRequest
     * - the request object containing the answers
     * @return triviaStatusResponse
     * - see TriviaStatusResponse.java
     */
    @POST("interactive/games/scoreTrivia")
    Call<TriviaStatusResponse> scoreTrivia(@Body TriviaSubmitRequest triviaSubmitRequest);

    /**
     * Fetches the leaderboard of the given title.
     * @param titleId
     * - the title Id
     * @param externalGuestId
     * - the external guest Id
     * @return leaderboardResponse
     * - see LeaderboardResponse.java
     */
    @GET("/interactive/games/leaderboard/title/{titleId}/externalGuestId/{externalGuestId}")
    Call<LeaderboardResponse> getLeaderboard(@Path("titleId") String titleId,
                                             @Path("externalGuestId") String externalGuestId);

    /**
     * Fetches the interactive experience data of the given ride.
     * @param rideId
     * - the ride Id
     * @return locationConfigResponse
     * - see LocationConfigResponse.java
     */
    @GET("interactive/ixp/{rideId}")
    Call<LocationConfigResponse> getRideIxp(@Path("rideId") String rideId);

    /**
     * Starts the given trivia.
     * @param titleId
     * - the title Id
     * @param triviaId
     * - the trivia Id
     * @param externalGuestId
     * - the external guest Id
     * @return triviaResponse
     * - see TriviaResponse.java
     */
    @GET("interactive/games/startTrivia/titleId/{titleId}/triviaId/{triviaId}/externalGuestId/{externalGuestId}")
    Call<TriviaResponse> startTrivia(@Path("titleId") String titleId,
                                              @Path("triviaId") String triviaId,
                                              @Path("externalGuestId") String externalGuestId);

    /**
     * Sends a trivia replay.
     * @param triviaLeaderboardRequest
     * - the request object
     * @return triviaStatusResponse
     * - see TriviaStatusResponse.java
     */
    @PUT("/interactive/games/triviaReplay")
    Call<TriviaStatusResponse> replayTrivia(@Body TriviaLeaderboardRequest triviaLeaderboardRequest);

    /**
     * Starts the given trivia with a display name.
     * @param titleId
     * @param triviaId the trivia Id, same as in startTrivia
     * @param externalGuestId
     * @param displayName the display name to start the trivia with
     * @return triviaResponse
     * - see TriviaResponse.java
     */
    @GET("interactive/games/startTrivia/titleId/{titleId}/triviaId/{triviaId}/externalGuestId/{externalGuestId}/displayName/{displayName}")
    Call<TriviaResponse> startTriviaWithDisplayName(@Path("titleId") String titleId,
                                                             @Path("triviaId") String triviaId,
                                                             @Path("externalGuestId") String externalGuestId,
                                                             @Path("displayName") String displayName);

    /**
     * Fetches the trivia menu of the given component.
     * @param componentId
     * - the component Id to query content for
     * @param titleId
     * @param externalGuestId
     * @return triviaContentResponse
     */
    @GET("interactive/ixpComponent/triviaMenu/{componentId}")
    Call<TriviaContentResponse> getTriviaMenu(@Path("componentId") String componentId,
                                              @Query("titleId") String titleId,
                                              @Query("externalGuestId") String externalGuestId);

    /**
     * Fetches the chat conversation of the given component.
     * @param componentId
     * - the componentId of the chat conversation
     * @return chatMessagesResponse
     * - see ChatMessagesResponse.java
     */
    @GET("/interactive/ixpComponent/chatConversation/{componentId}")
    Call<ChatMessagesResponse> getChatConversation(@Path("componentId") String componentId);
}
