package com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces;

import com.solranex.core.binding.ItemAdapter;

/**
 * Receives clicks on the tiles of a gamification menu: the linked component's id and type, and
 * the tile's title.
 */
public interface GamificationListener extends ItemAdapter.Listener {

    void onComponentClick(String contentId, String componentType, String title);
}
