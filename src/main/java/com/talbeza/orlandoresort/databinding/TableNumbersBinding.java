/*
 * Binds the table number layout. It exposes a nested picker binding, a text and an icon, and three
 * variables for info, selection callbacks and a list item model. Each variable has an abstract
 * setter for a subclass to implement and a public getter that returns the stored field. A getter
 * returns null until its setter has stored a value, or after null is set.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberInfo;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel;

/**
 * Table number binding. The picker field holds a TableNumbersBinding5 rather than a plain View. It
 * has three bindable variables: TableNumberInfo as the view model, a TableNumberSelectionListener
 * as callbacks and a MFDOListItemViewModel as the selection.
 */
public abstract class TableNumbersBinding extends ViewDataBinding {
  /**
   * The picker is itself a binding, so its views and variables are reached through this reference
   * and not through findViewById.
   */
  @NonNull
  public final TableNumbersBinding5 tableNumberPicker;

  @NonNull
  public final TextView tableNumberText;

  @NonNull
  public final ImageView tableNumberIcon;

  /**
   * Read back by getTableNumbersViewModel.
   */
  @Bindable
  protected TableNumberInfo mTableNumbersViewModel;

  @Bindable
  protected TableNumberSelectionListener mTableNumbersCallbacks;

  /**
   * Read back by getTableNumberSelectionModel.
   */
  @Bindable
  protected MFDOListItemViewModel mTableNumberSelectionModel;

  protected TableNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableNumbersBinding5 tableNumberPicker, TextView tableNumberText, ImageView tableNumberIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableNumberPicker = tableNumberPicker;
    this.tableNumberText = tableNumberText;
    this.tableNumberIcon = tableNumberIcon;
  }

  public abstract void setTableNumbersViewModel(@Nullable TableNumberInfo tableNumbersViewModel);

  /**
   * Null is accepted, and the getter will then return null.
   */
  public abstract void setTableNumbersCallbacks(@Nullable TableNumberSelectionListener tableNumbersCallbacks);

  public abstract void setTableNumberSelectionModel(@Nullable MFDOListItemViewModel tableNumberSelectionModel);

  /**
   * Returns the field directly, so the result is whatever the latest setter call stored.
   */
  public TableNumberInfo getTableNumbersViewModel() {
    return mTableNumbersViewModel;
  }

  /**
   * Callers must check for null, since the setter accepts it.
   */
  public TableNumberSelectionListener getTableNumbersCallbacks() {
    return mTableNumbersCallbacks;
  }

  /**
   * Returns the current field value, which is null before any set.
   */
  public MFDOListItemViewModel getTableNumberSelectionModel() {
    return mTableNumberSelectionModel;
  }
}
