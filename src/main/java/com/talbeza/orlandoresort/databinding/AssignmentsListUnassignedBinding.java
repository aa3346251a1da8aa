/*
 * Abstract data binding for an unassigned-entry row in an assignments list, holding its icon,
 * title and subtitle views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListUnassignedViewModel;

public abstract class AssignmentsListUnassignedBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView subtitleLabel;

  public final TextView titleLabel;

  /**
   * Row view model, read by subclasses when binding. This class declares no setter for it, so it
   * is reached only from subclasses or this package.
   */
  protected AssignmentsListUnassignedViewModel mUnassignedViewModel;

  protected AssignmentsListUnassignedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView subtitleLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }
}
