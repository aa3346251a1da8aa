/*
 * Abstract data-binding holder for a heading text view and a RecyclerView, with a protected
 * SwimLaneItemObservable slot that subclasses bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.home.SwimLaneItemObservable;

public abstract class HomeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView headingText;

  @NonNull
  public final RecyclerView itemList;

  protected SwimLaneItemObservable mHomeModel;

  /**
   * Takes the list before the heading, the reverse of the field order.
   */
  protected HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView headingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.headingText = headingText;
  }
}
