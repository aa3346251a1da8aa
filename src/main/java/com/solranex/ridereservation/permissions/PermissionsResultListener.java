/*
 * Receives permission results split into granted, denied and permanently denied string lists.
 */
package com.solranex.ridereservation.permissions;

import java.util.List;

public interface PermissionsResultListener {
  void onPermissionsResult(
      List<String> granted,
      List<String> denied,
      List<String> permanentlyDenied
  );
}
