/*
 * Gson model of the location configuration result: beacon triggers, leaderboard trivia ids, the
 * homepage component, the theme and assorted display texts. It arrives as the result inside
 * LocationConfigResponse. Getters return the deserialized values directly, so absent keys give
 * null.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Immutable object that represents the response from the configuration request
 */
public final class LocationConfig {

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("aliasScreenInstructions")
    private String aliasScreenInstructions;

    @SerializedName("beaconTriggers")
    private List<BeaconTrigger> beaconTriggers;

    /**
     * Declared as List<Object>, so Gson's generic mapping decides each element's Java type; for
     * instance, a JSON number becomes a Double rather than a String.
     */
    @SerializedName("triviaContentIdsIncludedInLeaderboard")
    private List<Object> triviaContentIdsIncludedInLeaderboard;

    @SerializedName("experienceId")
    private String experienceId;

    @SerializedName("homepageComponentId")
    private String homepageComponentId;

    @SerializedName("homepageComponentType")
    private String homepageComponentType;

    @SerializedName("lossOfConnection")
    private String lossOfConnection;

    @SerializedName("playFabTitleId")
    private String playFabTitleId;

    @SerializedName("poiMenuText")
    private String poiMenuText;

    /**
     * Nested TriviaTheme object, null when the config has no theme key.
     */
    @SerializedName("theme")
    private TriviaTheme theme;

    private String extraText;

    public String getAliasScreenInstructions() {
        return aliasScreenInstructions;
    }

    public List<BeaconTrigger> getBeaconTriggers() {
        return beaconTriggers;
    }

    public List<Object> getTriviaContentIdsIncludedInLeaderboard() {
        return triviaContentIdsIncludedInLeaderboard;
    }

    public String getHomepageComponentId() {
        return homepageComponentId;
    }

    public String getHomepageComponentType() {
        return homepageComponentType;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getLossOfConnection() {
        return lossOfConnection;
    }

    public String getPlayFabTitleId() {
        return playFabTitleId;
    }

    public String getPoiMenuText() {
        return poiMenuText;
    }

    public TriviaTheme getTheme() {
        return theme;
    }
}
