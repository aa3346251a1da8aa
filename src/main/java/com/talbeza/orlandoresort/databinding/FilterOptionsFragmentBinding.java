/*
 * Holds references to a filter screen's parts: a container, an included toggle toolbar binding,
 * the filter options view, an overlay, a bottom sheet, a guideline, a floating action button and
 * the content layout. It declares no variables or setters, so it only exposes views to the code
 * that drives the filter panel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.filters.FilterOptionsView;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.UniversalFloatingActionButton;

public abstract class FilterOptionsFragmentBinding extends ViewDataBinding {
  public final FrameLayout filterContainer;

  /**
   * A nested binding rather than a view, because the toolbar comes from an included layout; its
   * views are reached through this object.
   */
  public final ToggleButtonBinding toolbarInclude;

  public final FilterOptionsView filterOptions;

  public final View overlay;

  public final FrameLayout bottomSheet;

  public final Guideline guideline;

  public final UniversalFloatingActionButton fab;

  public final ConstraintLayout contentLayout;

  /**
   * The arguments are matched to fields by position, so they must be passed in exactly this order.
   */
  protected FilterOptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterContainer, ToggleButtonBinding toolbarInclude,
      FilterOptionsView filterOptions, View overlay, FrameLayout bottomSheet, Guideline guideline,
      UniversalFloatingActionButton fab, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
    this.toolbarInclude = toolbarInclude;
    this.filterOptions = filterOptions;
    this.overlay = overlay;
    this.bottomSheet = bottomSheet;
    this.guideline = guideline;
    this.fab = fab;
    this.contentLayout = contentLayout;
  }
}
