/*
 * Response wrapper that Gson fills from a JSON object whose result key holds the leaderboard data;
 * the status code, result code and message are read too, but only the leaderboard has a getter.
 */
package com.talbeza.orlandoresort.network.gamification.domain.leaderboard;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class LeaderboardResponse extends ApiResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private LeaderboardData leaderboard;

    public LeaderboardData getLeaderboard() {
        return leaderboard;
    }
}
