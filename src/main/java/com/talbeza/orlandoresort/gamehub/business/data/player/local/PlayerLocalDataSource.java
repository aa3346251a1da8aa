package com.talbeza.orlandoresort.gamehub.business.data.player.local;

import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player;

/**
 * Local player state. The component builds it from GameHubModule alone, with no other dependency.
 */
public interface PlayerLocalDataSource {

    /**
     * Used to check if player has logged in
     */
    boolean isLoggedIn();

    Player getPlayer();
    void setAnonymous(boolean isAnonymous);
    void clearPlayer();
}
