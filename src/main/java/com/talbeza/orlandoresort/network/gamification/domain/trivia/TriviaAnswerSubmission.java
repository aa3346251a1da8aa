/*
 * Outgoing record of one trivia answer that Gson serializes into a request body: the question's
 * content id, the chosen answer ids and the time taken. It is built with the no-argument
 * constructor and filled through setters; an unset elapsed time is sent as 0.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;

public class TriviaAnswerSubmission {
    @SerializedName("ixpQuestionContentId")
    private String ixpQuestionContentId;

    @SerializedName("ixpAnswerIds")
    private String[] ixpAnswerIds;

    @SerializedName("elapsedTimeInMilliseconds")
    private long elapsedTimeInMilliseconds;

    public TriviaAnswerSubmission() {

    }

    public void setIxpQuestionContentId(String ixpQuestionContentId) {
        this.ixpQuestionContentId = ixpQuestionContentId;
    }

    public void setIxpAnswerIds(String[] ixpAnswerIds) {
        this.ixpAnswerIds = ixpAnswerIds;
    }

    public void setElapsedTimeInMilliseconds(long elapsedTimeInMilliseconds) {
        this.elapsedTimeInMilliseconds = elapsedTimeInMilliseconds;
    }
}
