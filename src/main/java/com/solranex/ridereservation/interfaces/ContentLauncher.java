/*
 * Opens a URL from a given Context and supplies a base URL string.
 */
package com.solranex.ridereservation.interfaces;

import android.content.Context;

public interface ContentLauncher {

  void openUrl(Context context, String url);

  String getBaseUrl();
}
