/*
 * Gson model of one trivia content entry returned by the trivia menu call. It holds titles, a
 * description, replay settings and prompt texts, flags for display, lock and beacon dependence,
 * and its list of sections. Getters return the deserialized values directly.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaContentIds;
import java.util.List;

public final class TriviaContentResult {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("description")
    private String description;

    /**
     * Held as a String, so ordering by it requires the caller to parse it first.
     */
    @SerializedName("displayOrderIndex")
    private String displayOrderIndex;

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("subTitleText")
    private String subTitleText;

    /**
     * The boolean flags here default to false when their keys are missing from the JSON.
     */
    @SerializedName("beaconDependent")
    private boolean beaconDependent;

    @SerializedName("tcmId")
    private String tcmId;

    @SerializedName("titleText")
    private String titleText;

    @SerializedName("type")
    private String type;

    @SerializedName("displayStatus")
    private boolean displayStatus;

    @SerializedName("replayEnabled")
    private boolean replayEnabled;

    @SerializedName("replayWarningPromptDescription")
    private String replayWarningPromptDescription;

    @SerializedName("replayWarningPromptTitle")
    private String replayWarningPromptTitle;

    /**
     * A String, not a boolean, so callers compare its text rather than test a flag.
     */
    @SerializedName("allTimeScoresAvailable")
    private String allTimeScoresAvailable;

    /**
     * Null if the key is absent, not an empty list.
     */
    @SerializedName("sections")
    private List<TriviaContentIds> sections;

    @SerializedName("locked")
    private boolean locked;


    public String getAllTimeScoresAvailable() {
        return allTimeScoresAvailable;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDisplayStatus() {
        return displayStatus;
    }

    public List<TriviaContentIds> getSections() {
        return sections;
    }

    public String getReplayWarningPromptDescription() {
        return replayWarningPromptDescription;
    }

    public String getReplayWarningPromptTitle() {
        return replayWarningPromptTitle;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isReplayEnabled() {
        return replayEnabled;
    }

}
