package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

/**
 * Receives a click on the notification label of a gamification menu.
 */
public interface GamificationHandler {

    void onGamificationClicked();
}
