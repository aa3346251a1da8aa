/*
 * Enumerates exactly two player kinds, MEMBER and ANON.
 */
package com.talbeza.orlandoresort.gamehub.business.data.player.model;

public enum PlayerType {
    MEMBER,
    ANON
}
