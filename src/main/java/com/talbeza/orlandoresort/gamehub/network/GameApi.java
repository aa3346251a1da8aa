/*
 * Retrofit service for game endpoints: two GETs list the games for an instance or for a guest, and
 * one POST merges wearables into a guest's game. Each method returns a Call, which sends nothing
 * until it is executed or enqueued.
 */
package com.talbeza.orlandoresort.gamehub.network;

import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GHGameResponse;
import com.talbeza.orlandoresort.gamehub.framework.data.player.MergeWearablesRequest;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GameApi {

    @GET("/instances/{instance-id}/games")
    Call<List<GHGameResponse>> getGamesForInstance(@Header("x-resort-area-code") String resortId, @Path("instance-id") String instanceId);

    @GET("/guests/{guest-id}/games")
    Call<List<GHGameResponse>> getGamesForGuest(@Header("x-resort-area-code") String resortId, @Path("guest-id") String guestId);

    /**
     * Unlike the GETs, this call sends the instance id as a header rather than as a path value.
     */
    @POST("/guests/{guest-id}/games/{game-id}/merge-wearables")
    Call<Unit> mergeWearables(@Header("X-Instance-ID") String instanceId, @Path("guest-id") String guestId, @Path("game-id") String gameId, @Body MergeWearablesRequest body);
}
