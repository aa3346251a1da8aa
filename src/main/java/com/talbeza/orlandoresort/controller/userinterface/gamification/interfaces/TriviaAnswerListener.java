package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

/**
 * Receives a tap outside the alias field of the trivia alias screen.
 */
public interface TriviaAnswerListener {

    void onClick();
}
