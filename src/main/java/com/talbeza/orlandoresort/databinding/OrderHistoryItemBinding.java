/*
 * Keeps an order history row's date text view and declares the row's click listener and history
 * model as bindable variables for a subclass to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.interfaces.OrderClickListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.models.OrderHistoryItemModel;

public abstract class OrderHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  /**
   * The listener receives clicks on the row; the model holds the order data shown in it.
   */
  @Bindable
  protected OrderClickListener historyCallbacks;

  @Bindable
  protected OrderHistoryItemModel historyModel;

  protected OrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText) {
    // The base class is built first, then the single view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }
}
