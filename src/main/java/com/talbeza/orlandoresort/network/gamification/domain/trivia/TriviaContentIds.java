/*
 * Gson target holding the contentIds array, with each element parsed as a TriviaContentSummary;
 * the getter returns null if the key is missing.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentSummary;

import java.util.List;

public class TriviaContentIds {
    @SerializedName("contentIds")
    private List<TriviaContentSummary> contentIds;

    public List<TriviaContentSummary> getContentIds() {
        return contentIds;
    }
}
