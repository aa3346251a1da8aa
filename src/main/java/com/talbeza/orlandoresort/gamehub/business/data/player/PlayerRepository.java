/*
 * Declares player account operations: login state, anonymous flag, registration, clearing, and
 * access to the current Player model.
 */
package com.talbeza.orlandoresort.gamehub.business.data.player;

import com.talbeza.orlandoresort.gamehub.business.data.DataResult;
import com.talbeza.orlandoresort.gamehub.business.data.player.model.Player;

import java.io.IOException;

import kotlin.Unit;

public interface PlayerRepository {

    void setAnonymous(boolean isAnonymous);

    boolean isLoggedIn();

    /**
     * Callers must handle a thrown IOException as well as the returned DataResult.
     */
    DataResult<Unit> register(String email, String password, String displayName) throws IOException;

    void clearPlayer();

    Player getPlayerModel();
}
