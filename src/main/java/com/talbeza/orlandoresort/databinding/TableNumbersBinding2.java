/*
 * Binds a title TextView and a RecyclerView to a TableNumberModel2 variable. The variable is
 * written through the abstract setTableNumberModel and read back through getTableNumberModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel2;

public abstract class TableNumbersBinding2 extends ViewDataBinding {
  public final TextView title;

  public final RecyclerView recyclerView;

  protected TableNumberModel2 mTableNumberModel;

  protected TableNumbersBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
  }

  public abstract void setTableNumberModel(TableNumberModel2 tableNumberModel);

  /**
   * Returns the field as it stands; it is null until a model has been assigned.
   */
  public TableNumberModel2 getTableNumberModel() {
    return mTableNumberModel;
  }
}
