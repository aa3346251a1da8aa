/*
 * Trivia quiz definition parsed by Gson: titles, scoring settings, player identity and the library
 * of questions. Only the player's display name and the question library have getters; the int
 * settings questionsPerRound and valuePerQuestion become 0 when their keys are missing.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriviaQuiz {

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("questionsPerRound")
    private int questionsPerRound;

    @SerializedName("scoringMethodName")
    private String scoringMethodName;

    @SerializedName("type")
    private String type;

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("playerId")
    private String playerId;

    @SerializedName("playerDisplayName")
    private String playerDisplayName;

    /**
     * Null when questionLibrary is missing; each element is parsed into a TriviaQuestion along
     * with its answers.
     */
    @SerializedName("questionLibrary")
    private List<TriviaQuestion> questionLibrary;

    @SerializedName("tcmId")
    private String tcmId;

    @SerializedName("valuePerQuestion")
    private int valuePerQuestion;

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("title")
    private String title;

    @SerializedName("ixpTitleId")
    private String ixpTitleId;

    public String getPlayerDisplayName() {
        return playerDisplayName;
    }

    public List<TriviaQuestion> getQuestionLibrary() {
        return questionLibrary;
    }
}
