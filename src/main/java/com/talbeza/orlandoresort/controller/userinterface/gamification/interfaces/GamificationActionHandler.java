package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswer;

/**
 * Receives the actions of a trivia question: an answer tapped, and the confirm button.
 */
public interface GamificationActionHandler extends ItemAdapter.Listener {

    void onAnswerSelected(TriviaAnswer answer);

    void onConfirmClicked();
}
