/*
 * Holds MAIN_LAYOUT_ID, read once from R.layout.layout_data_binding at class initialization.
 */
package com.solranex.core;

public final class LayoutResources {

  public static final int MAIN_LAYOUT_ID;

  static {
    MAIN_LAYOUT_ID = com.solranex.core.R.layout.layout_data_binding;
  }
}
