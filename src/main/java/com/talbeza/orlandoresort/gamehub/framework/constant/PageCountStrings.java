/*
 * Holds the single key for the page count description, which getKey returns.
 */
package com.talbeza.orlandoresort.gamehub.framework.constant;

public enum PageCountStrings {
  PAGE_COUNT_DESCRIPTION("com.solranex.universal_play.adapter.page_count.description");

  private final String key;

  PageCountStrings(String key) {
    this.key = key;
  }

  public final String getKey() {
    return key;
  }
}
