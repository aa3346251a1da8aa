/*
 * Header binding with no view fields of its own, only a protected AssignmentsListHeaderViewModel
 * slot that stays null here because no setter is declared.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListHeaderViewModel;

public abstract class AssignmentsListHeaderBinding extends ViewDataBinding {
  protected AssignmentsListHeaderViewModel mViewModel;

  protected AssignmentsListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
