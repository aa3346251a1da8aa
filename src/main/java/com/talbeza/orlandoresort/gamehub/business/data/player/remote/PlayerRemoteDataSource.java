/*
 * Declares the network registration call, which may throw IOException besides returning a
 * DataResult with a Unit payload.
 */
package com.talbeza.orlandoresort.gamehub.business.data.player.remote;

import com.talbeza.orlandoresort.gamehub.business.data.DataResult;

import java.io.IOException;

import kotlin.Unit;

public interface PlayerRemoteDataSource {
    DataResult<Unit> register(String email, String password, String displayName) throws IOException;

}
