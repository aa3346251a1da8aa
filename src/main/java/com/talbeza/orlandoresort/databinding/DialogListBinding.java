/*
 * Binds a dialog layout with a list and a title to a ParkHoursViewModel variable. The setter is
 * abstract, so storing the variable is left to a concrete subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.dialog.ParkHoursViewModel;

public abstract class DialogListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final TextView dialogTitle;

  @Bindable
  protected ParkHoursViewModel mDialogViewModel;

  /**
   * Stores the list before the title, matching the parameter order, after the base class is set
   * up.
   */
  protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dialogList, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogList = dialogList;
    this.dialogTitle = dialogTitle;
  }

  /**
   * Null is allowed and leaves the dialog without a view model.
   */
  public abstract void setDialogViewModel(@Nullable ParkHoursViewModel dialogViewModel);
}
