/*
 * Maps each coming-soon text, namely the kicker, the title and the dialog message, to the dotted
 * key that identifies it. getKey returns that key.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum ComingSoonStrings {
  KICKER("com.solranex.universal_play.coming_soon.kicker"),
  TITLE("com.solranex.universal_play.coming_soon.title"),
  DIALOG_MESSAGE("com.solranex.universal_play.coming_soon.dialog.message");

  private final String key;

  ComingSoonStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
