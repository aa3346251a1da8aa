/*
 * Abstract data binding for a check box row. It exposes the check box and its label view, and
 * holds a multi-choice filter item model and a filter listener for subclasses to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.filter.FilterListener2;
import com.talbeza.orlandoresort.controller.userinterface.filter.MultiChoiceFilterItemViewModel;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView label;

  protected MultiChoiceFilterItemViewModel mModel;

  protected FilterListener2 mFilterListener;

  protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.label = label;
  }
}
