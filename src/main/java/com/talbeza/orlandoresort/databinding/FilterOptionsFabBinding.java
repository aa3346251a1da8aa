/*
 * Binds a filter screen that combines a FilterOptionsView, a bottom sheet, a scrim and two
 * floating action buttons laid out against a guideline. The view references are final and are set
 * once in the constructor, and the header comes as its own ToggleButtonBinding. No variables or
 * setters are declared, so this type only gives typed access to the views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.filters.FilterOptionsView;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.UniversalFloatingActionButton;

public abstract class FilterOptionsFabBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * The header is a nested ToggleButtonBinding, so its views are reached through this field.
   */
  public final ToggleButtonBinding headerBinding;

  public final FilterOptionsView filterOptions;

  /**
   * A plain View, exposed so callers can show or hide it together with the bottom sheet.
   */
  public final View scrim;

  public final FrameLayout bottomSheet;

  /**
   * A constraint guideline rather than a visible view, kept here so its position can be read or
   * moved in code.
   */
  public final Guideline guideline;

  public final UniversalFloatingActionButton primaryButton;

  public final UniversalFloatingActionButton secondaryButton;

  protected FilterOptionsFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToggleButtonBinding headerBinding, FilterOptionsView filterOptions,
      View scrim, FrameLayout bottomSheet, Guideline guideline,
      UniversalFloatingActionButton primaryButton,
      UniversalFloatingActionButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerBinding = headerBinding;
    this.filterOptions = filterOptions;
    this.scrim = scrim;
    this.bottomSheet = bottomSheet;
    this.guideline = guideline;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
