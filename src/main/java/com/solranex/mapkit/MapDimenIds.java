package com.solranex.mapkit;

/*
 * Resource id constant
 */

public final class MapDimenIds {

  /**
   * Valid only while it equals the build's generated dimen id.
   */
  public static final int mapDimen = 2131165719;
}
