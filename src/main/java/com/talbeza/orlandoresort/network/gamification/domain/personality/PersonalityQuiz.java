/*
 * Personality quiz definition parsed by Gson, with a library of questions and the list of possible
 * results; questionsPerRound defaults to 0 if missing, and only the question library, the results
 * and the subtitle are exposed.
 */
package com.talbeza.orlandoresort.network.gamification.domain.personality;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PersonalityQuiz {

    @SerializedName("schemaRootName")
    private String schemaRootName;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("questionsPerRound")
    private int questionsPerRound;

    @SerializedName("tcmId")
    private String tcmId;

    @SerializedName("contentId")
    private String contentId;

    @SerializedName("questionLibrary")
    private List<PersonalityQuestion> questionLibrary;

    /**
     * Null when personalityQuizResults is missing from the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("personalityQuizResults")
    private List<PersonalityResult> personalityQuizResults;

    public List<PersonalityQuestion> getQuestionLibrary() {
        return questionLibrary;
    }

    public List<PersonalityResult> getPersonalityQuizResults() {
        return personalityQuizResults;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
