package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

import com.solranex.core.binding.ItemAdapter;

/**
 * Receives a click on a quiz link of the trivia home.
 */
public interface TriviaActionHandler extends ItemAdapter.Listener {

    void onQuizLinkClicked(String quizId, String quizType, String subtitle, boolean locked,
                           String category, String description);
}
