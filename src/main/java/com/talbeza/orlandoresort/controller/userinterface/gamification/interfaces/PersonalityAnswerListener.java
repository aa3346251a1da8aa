package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityAnswer;

/**
 * Receives the actions of a personality quiz question: an answer tapped, and Continue.
 */
public interface PersonalityAnswerListener extends ItemAdapter.Listener {

    void onAnswerSelected(PersonalityAnswer answer);

    void onContinueClicked();
}
