/*
 * Observable holder of a rider's label, name and code for data binding. The values are fixed at
 * construction, and none of its methods fire property-change notifications.
 */
package com.solranex.ridereservation.ui.addriders.viewmodel;

import androidx.databinding.BaseObservable;

public final class RiderSummary extends BaseObservable {
  
  private final String label;
  private final String name;
  private final String code;
  
  public RiderSummary(String label, String name, String code) {
    this.label = label;
    this.name = name;
    this.code = code;
  }
  
  public final String getLabel() {
    return label;
  }

  public final String getName() {
    return name;
  }
  
  public final String getCode() {
    return code;
  }
}
