/*
 * Request body for fetching a trivia leaderboard, built empty and filled through setters before
 * Gson serializes it. The included content ids are an untyped list, so Gson writes each element
 * according to its runtime type.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriviaLeaderboardRequest {

    @SerializedName("ixpTitleId")
    private String ixpTitleId;

    @SerializedName("triviaContentIdsIncludedInLeaderboard")
    private List<Object> triviaContentIdsIncludedInLeaderboard;

    @SerializedName("externalGuestId")
    private String externalGuestId;

    public TriviaLeaderboardRequest() {

    }

    public void setTriviaContentIdsIncludedInLeaderboard(List<Object> ids) {
        triviaContentIdsIncludedInLeaderboard = ids;
    }

    public void setExternalGuestId(String externalGuestId) {
        this.externalGuestId = externalGuestId;
    }

    public void setIxpTitleId(String ixpTitleId) {
        this.ixpTitleId = ixpTitleId;
    }
}
