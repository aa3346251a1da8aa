/*
 * Binds a single action button for an assignments list footer, next to a footer view model and an
 * assignments list callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListCallback;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListFooterViewModel;

public abstract class AssignmentsListFooterBinding extends ViewDataBinding {
  public final Button actionButton;

  protected AssignmentsListFooterViewModel mFooterViewModel;

  /**
   * Like the footer model, this is protected and not assigned here; this class declares no setter
   * for either field.
   */
  protected AssignmentsListCallback mAssignmentsListener;

  protected AssignmentsListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
