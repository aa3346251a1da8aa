/*
 * Abstract data-binding holder for a row whose constructor stores four views after forwarding to
 * ViewDataBinding. Subclasses must implement the two setters for the model and callback slots.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel;

/**
 * Table-number row with title, description and two icons, bound to a MFDOListItemViewModel and a
 * selection callback.
 */
public abstract class TableNumbersBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView secondIcon;

  protected MFDOListItemViewModel mTableNumberModel;

  protected TableNumberSelectionListener mTableNumberCallback;

  /**
   * Views are passed as title, first icon, description, second icon, matching the field order.
   */
  protected TableNumbersBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView firstIcon, TextView description, ImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.firstIcon = firstIcon;
    this.description = description;
    this.secondIcon = secondIcon;
  }

  /**
   * Declared nullable, so implementations have to handle the model being cleared.
   */
  public abstract void setTableNumberModel(@Nullable MFDOListItemViewModel tableNumberModel);

  /**
   * Also nullable; the signature allows a row with no selection callback.
   */
  public abstract void setTableNumberCallback(
      @Nullable TableNumberSelectionListener tableNumberCallback);
}
