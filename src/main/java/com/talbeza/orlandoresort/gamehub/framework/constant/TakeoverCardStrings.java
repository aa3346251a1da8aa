/*
 * Maps the takeover card's see-more and header texts to home-screen keys, read through getKey.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum TakeoverCardStrings {
  SEE_MORE("com.solranex.home_screen.takeover_card.see_more"),
  HEADER("com.solranex.home_screen.takeover_card.header");

  private final String key;

  TakeoverCardStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
