/*
 * One ranked leaderboard row as Gson fills it from JSON; score and rank are primitives, so they
 * default to 0, and isGuest to false, when their keys are missing.
 */
package com.talbeza.orlandoresort.network.gamification.domain.leaderboard;

import com.google.gson.annotations.SerializedName;

public class LeaderboardEntry {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("score")
    private int score;

    @SerializedName("rank")
    private int rank;

    @SerializedName("isGuest")
    private boolean isGuest;

    public String getDisplayName() {
        return displayName;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public boolean isGuest() {
        return isGuest;
    }
}
