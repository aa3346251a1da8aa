/*
 * Request body for submitting a trivia round: title, home and trivia ids, the guest id, the
 * per-question answer submissions and the content ids counted toward the leaderboard. It starts
 * empty and is filled through setters before Gson serializes it; by default Gson leaves fields
 * that were never set, and so are null, out of the output.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TriviaSubmitRequest {

    @SerializedName("ixpTitleId")
    private String ixpTitleId;

    @SerializedName("ixpTriviaHomeId")
    private String ixpTriviaHomeId;

    @SerializedName("ixpTriviaId")
    private String ixpTriviaId;

    @SerializedName("externalGuestId")
    private String externalGuestId;

    /**
     * Each TriviaAnswerSubmission in this list becomes one object in the answers array.
     */
    @SerializedName("answers")
    private List<TriviaAnswerSubmission> answers;

    @SerializedName("triviaContentIdsIncludedInLeaderboard")
    private List<Object> triviaContentIdsIncludedInLeaderboard;

    public TriviaSubmitRequest() {

    }

    public void setAnswers(List<TriviaAnswerSubmission> answers) {
        this.answers = answers;
    }

    public void setTriviaContentIdsIncludedInLeaderboard(List<Object> ids) {
        triviaContentIdsIncludedInLeaderboard = ids;
    }

    public void setExternalGuestId(String externalGuestId) {
        this.externalGuestId = externalGuestId;
    }

    public void setIxpTriviaId(String ixpTriviaId) {
        this.ixpTriviaId = ixpTriviaId;
    }

    public void setIxpTitleId(String ixpTitleId) {
        this.ixpTitleId = ixpTitleId;
    }

    public void setIxpTriviaHomeId(String ixpTriviaHomeId) {
        this.ixpTriviaHomeId = ixpTriviaHomeId;
    }
}
