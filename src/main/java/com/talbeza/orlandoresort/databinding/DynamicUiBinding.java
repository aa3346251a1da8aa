/*
 * Binds a single RecyclerView of components and holds an UnauthenticatedProfileHeaderObservable in
 * a protected slot. No setter is declared, so the slot can be assigned only from a subclass or the
 * same package.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.UnauthenticatedProfileHeaderObservable;

public abstract class DynamicUiBinding extends ViewDataBinding {
  public final RecyclerView componentList;

  protected UnauthenticatedProfileHeaderObservable mComponentViewModel;

  protected DynamicUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView componentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentList = componentList;
  }
}
