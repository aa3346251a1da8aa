package com.solranex.mapkit;

/*
 * Resource id constant
 */

public final class MapDrawableIds {

  /**
   * Valid only while it equals the build's generated drawable id.
   */
  public static final int mapDrawable = 2131427409;
}
