/*
 * Holds the quiz screen's bound state: the 1-based question counter, its displayed text, the total
 * as text, a loading flag and the quiz title. Each setter notifies bound views of its own
 * property.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

/**
 * The ViewModel for the Personality Quiz Screen
 */
public final class PersonalityQuizViewModel extends BaseItemViewModel {

    private String currentQuestion, totalQuestions;

    private int questionNumber;
    private boolean loading;
    private String quizTitle;

    PersonalityQuizViewModel(GamificationTheme theme) {
        super(theme);
        // The counter and its text both start at 1 for the first question.
        currentQuestion = "1";
        questionNumber = 1;
    }

    private void setCurrentQuestion(String question) {
        currentQuestion = question;
        notifyPropertyChanged(276);
    }

    int getQuestionNumber() {
        return questionNumber;
    }

    public String getCurrentQuestion() {
        return currentQuestion;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    void nextQuestion() {
        questionNumber++;
        // The counter always advances, but the displayed number stops at the total. With 3
        // questions, the third answer makes the counter 4 while the display stays 3, and the
        // activity reads that 4 to finish.
        if (questionNumber <= Integer.parseInt(totalQuestions)) {
            setCurrentQuestion(String.valueOf(questionNumber));
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(513);
    }

    void setTotalQuestions(int questionCount) {
        // Stored as text for display; nextQuestion parses it back, so it must be set before the
        // first answer.
        this.totalQuestions = String.valueOf(questionCount);
        notifyPropertyChanged(1296);
    }

    public void setTitle(String title) {
        this.quizTitle = title;
        notifyPropertyChanged(1274);
    }
}
