/*
 * Gson target for a leaderboard payload, holding the daily and all-time ranked lists plus a
 * message and two identifier strings; only the two lists have getters, and either is null when its
 * key is missing from the JSON.
 */
package com.talbeza.orlandoresort.network.gamification.domain.leaderboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardData {

    @SerializedName("message")
    private String message;

    @SerializedName("dailyHigh")
    private List<LeaderboardEntry> dailyHigh;

    @SerializedName("allTimeHigh")
    private List<LeaderboardEntry> allTimeHigh;

    @SerializedName("externalGuestId")
    private String externalGuestId;

    @SerializedName("ixpTitleId")
    private String ixpTitleId;

    public List<LeaderboardEntry> getDailyHigh() {
        return dailyHigh;
    }

    public List<LeaderboardEntry> getAllTimeHigh() {
        return allTimeHigh;
    }
}
