/*
 * An abstract binding for a shopping filter dialog. It exposes one RecyclerView and declares two
 * bindable variables, a TicketFilterListener and a FilterViewModel, set through abstract setters.
 * Static inflate methods create the layout without a parent.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.FilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterListener;

public abstract class ShoppingFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;


  @Bindable
  protected TicketFilterListener mFilterViewModel;

  @Bindable
  protected FilterViewModel mFilterHandler;

  protected ShoppingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is stored once in a final field, so the list view cannot be swapped after
    // construction.
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setFilterViewModel(@Nullable TicketFilterListener FilterViewModel);

  public abstract void setFilterHandler(@Nullable FilterViewModel FilterHandler);

  @NonNull
  public static ShoppingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_dialog_shopping_filter with a null parent and attachToRoot false, so the
    // dialog code attaches the root view. The cast throws ClassCastException if that layout's
    // binding class does not extend this one.
    return (ShoppingFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_shopping_filter, null, false, component);
  }
}
