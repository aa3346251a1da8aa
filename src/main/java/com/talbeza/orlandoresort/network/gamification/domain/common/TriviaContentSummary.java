/*
 * Gson model summarizing one trivia item: ids, titles, current and maximum score, round settings
 * and lock state.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

/**
 * Contains basic information about the content.
 */
public final class TriviaContentSummary {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subTitle;

    /**
     * Scores are ints, so missing keys read as 0. A summary with currentScore 3 and maxScore 10
     * reports exactly those values; no ratio is computed here.
     */
    @SerializedName("currentScore")
    private int currentScore;

    @SerializedName("maxScore")
    private int maxScore;

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("tcmId")
    private String tcmId;

    @SerializedName("questionsPerRound")
    private String questionsPerRound;

    @SerializedName("questionLibrary")
    private String questionLibrary;

    // Locked Trivia State
    @SerializedName("lockedWarningText")
    private String lockedWarningText;

    /**
     * Starts as true. Gson builds this class through its no-argument constructor, so when the JSON
     * has no lockable key the initializer's true remains, and only an explicit false turns it off.
     */
    @SerializedName("lockable")
    private boolean lockable = true;

    public String getContentId() {
        return contentId;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public String getLockedWarningText() {
        return lockedWarningText;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isLockable() {
        return lockable;
    }

}
