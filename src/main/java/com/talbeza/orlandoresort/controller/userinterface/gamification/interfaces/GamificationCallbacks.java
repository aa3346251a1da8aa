package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

/**
 * Receives the clicks of the trivia home footer: the primary button with the footer's selection,
 * and the secondary button.
 */
public interface GamificationCallbacks {

    void onPrimaryAction(int selection);

    void onSecondaryAction();
}
