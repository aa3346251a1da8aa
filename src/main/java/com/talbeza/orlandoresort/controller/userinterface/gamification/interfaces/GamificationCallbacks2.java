package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

import com.solranex.core.binding.ItemAdapter;

/**
 * Receives a click on a game notification: the linked content id and its type.
 */
public interface GamificationCallbacks2 extends ItemAdapter.Listener {

    void onNotificationClicked(String contentId, String linkType);
}
