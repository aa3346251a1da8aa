package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

/**
 * Receives a click on a custom action item.
 */
public interface GamificationListener2 {

    void onItemClicked();
}
