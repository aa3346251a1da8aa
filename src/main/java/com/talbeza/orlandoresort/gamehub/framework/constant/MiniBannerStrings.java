/*
 * Maps the mini banner's header and title to the keys that identify their texts, read through
 * getKey.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum MiniBannerStrings {
  HEADER("com.solranex.universal_play.mini_banner.header"),
  TITLE("com.solranex.universal_play.mini_banner.title");

  private final String key;

  MiniBannerStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
