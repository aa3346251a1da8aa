package com.solranex.uprlocalization.common;

import android.content.Context;

/**
 * Provides the Android Context used by the localization module.
 */
public interface LocalizationContextProvider {
  /**
   * The module gets its Context through this interface rather than holding one itself.
   */
  Context getContext();
}
