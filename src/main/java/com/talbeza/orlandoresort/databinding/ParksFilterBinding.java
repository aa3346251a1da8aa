/*
 * Binds a layout holding an options RecyclerView and a TextView named emptyText to a
 * ParksFilterViewModel and to a ParksFilterListener stored as mAdapter. No setters are declared,
 * so both variables can be reached only from subclasses, and the constructor only stores the two
 * views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterViewModel;

public abstract class ParksFilterBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final RecyclerView optionsList;

  protected ParksFilterViewModel mViewModel;

  protected ParksFilterListener mAdapter;

  protected ParksFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.optionsList = optionsList;
  }
}
