/*
 * Holds the views of a two-wheel picker: a title, two NumberPickers split by a separator text, a
 * divider and the surrounding layout, with no bound data.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBinding extends ViewDataBinding {
  public final View pickerDivider;

  public final ConstraintLayout pickerLayout;

  public final TextView pickerTitle;

  /**
   * firstPicker and secondPicker share a type and sit next to each other in the constructor, so
   * argument order alone decides which wheel is which.
   */
  public final NumberPicker firstPicker;

  public final TextView pickerSeparator;

  public final NumberPicker secondPicker;

  protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pickerDivider, ConstraintLayout pickerLayout, TextView pickerTitle,
      NumberPicker firstPicker, TextView pickerSeparator, NumberPicker secondPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerDivider = pickerDivider;
    this.pickerLayout = pickerLayout;
    this.pickerTitle = pickerTitle;
    this.firstPicker = firstPicker;
    this.pickerSeparator = pickerSeparator;
    this.secondPicker = secondPicker;
  }
}
