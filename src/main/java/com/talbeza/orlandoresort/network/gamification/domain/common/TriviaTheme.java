/*
 * Gson model of the visual theme for trivia screens. It holds colors for alerts, answers,
 * backgrounds, questions, the leaderboard, the title bar and the score area, plus a background
 * image URL, title bar text and descriptive fields. Every value is kept as the raw JSON string and
 * nothing here parses or checks the colors. Getters therefore return malformed values unchanged
 * and null for missing keys, and converting a hex string to a color is left to the caller.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

public class TriviaTheme {
    @SerializedName("alertBackgroundHexColor")
    private String alertBackgroundHexColor;

    @SerializedName("alertTextHexColor")
    private String alertTextHexColor;

    @SerializedName("answerTextHexColor")
    private String answerTextHexColor;

    @SerializedName("backgroundHexColor")
    private String backgroundHexColor;

    /**
     * Unlike its neighbours, this holds an image location rather than a color, and it is returned
     * as given with no URL checks.
     */
    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;

    @SerializedName("correctAnswerHexColor")
    private String correctAnswerHexColor;

    @SerializedName("description")
    private String description;

    @SerializedName("dividerHexColor")
    private String dividerHexColor;

    @SerializedName("highlightHexColor")
    private String highlightHexColor;

    @SerializedName("incorrectAnswerHexColor")
    private String incorrectAnswerHexColor;

    @SerializedName("leaderboardPrimaryHexColor")
    private String leaderboardPrimaryHexColor;

    /**
     * Primary and secondary colors are separate keys with no fallback between them. A theme that
     * omits secondaryHexColor yields null there even when primaryHexColor is set.
     */
    @SerializedName("primaryHexColor")
    private String primaryHexColor;

    @SerializedName("questionActionTextHexColor")
    private String questionActionTextHexColor;

    @SerializedName("questionSecondaryTextHexColor")
    private String questionSecondaryTextHexColor;

    @SerializedName("questionTextHexColor")
    private String questionTextHexColor;

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("secondaryHexColor")
    private String secondaryHexColor;

    @SerializedName("tcmId")
    private String tcmId;

    @SerializedName("type")
    private String type;

    @SerializedName("primaryTextHexColor")
    private String primaryTextHexColor;

    @SerializedName("titleBarHexColor")
    private String titleBarHexColor;

    /**
     * Display text for the title bar, not a color, even though it sits among the color fields.
     */
    @SerializedName("titleBarText")
    private String titleBarText;

    @SerializedName("triviaHomeScoreBackgroundHexColor")
    private String triviaHomeScoreBackgroundHexColor;

    /**
     * Getters hand back the stored string as is. Any parsing into a color happens in the caller,
     * which must cope with null from a missing key and with text that is not a valid hex color.
     */
    public String getAlertBackgroundHexColor() {
        return alertBackgroundHexColor;
    }

    public String getAlertTextHexColor() {
        return alertTextHexColor;
    }

    public String getAnswerTextHexColor() {
        return answerTextHexColor;
    }

    public String getBackgroundHexColor() {
        return backgroundHexColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCorrectAnswerHexColor() {
        return correctAnswerHexColor;
    }

    public String getDividerHexColor() {
        return dividerHexColor;
    }

    public String getHighlightHexColor() {
        return highlightHexColor;
    }

    public String getIncorrectAnswerHexColor() {
        return incorrectAnswerHexColor;
    }

    public String getLeaderboardPrimaryHexColor() {
        return leaderboardPrimaryHexColor;
    }

    public String getPrimaryHexColor() {
        return primaryHexColor;
    }

    public String getQuestionActionTextHexColor() {
        return questionActionTextHexColor;
    }

    public String getQuestionSecondaryTextHexColor() {
        return questionSecondaryTextHexColor;
    }

    public String getQuestionTextHexColor() {
        return questionTextHexColor;
    }

    public String getTriviaHomeScoreBackgroundHexColor() {
        return triviaHomeScoreBackgroundHexColor;
    }

    public String getSecondaryHexColor() {
        return secondaryHexColor;
    }

    public String getPrimaryTextHexColor() {
        return primaryTextHexColor;
    }

    public String getTitleBarHexColor() {
        return titleBarHexColor;
    }

    public String getTitleBarText() {
        return titleBarText;
    }
}
