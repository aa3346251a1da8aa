/*
 * Binds the add-on time selection layout: a header, a time slot list, a footer and an empty-state
 * text. Callers get an instance through inflate, which inflates the fragment layout with the data
 * binding library and returns the typed binding. They then pass the view model through
 * setViewModel so the layout's expressions can read it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeViewModel;

public abstract class AddOnSelectTimeFragmentBinding extends ViewDataBinding {
  public final TextView headerText;

  public final RecyclerView timeSlotList;

  public final TextView footerText;

  public final TextView emptyText;

  protected AddOnSelectTimeViewModel mViewModel;

  protected AddOnSelectTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView timeSlotList, TextView footerText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.timeSlotList = timeSlotList;
    this.footerText = footerText;
    this.emptyText = emptyText;
  }

  /**
   * Abstract, so the concrete binding decides how the view model is stored and when the layout
   * refreshes.
   */
  public abstract void setViewModel(AddOnSelectTimeViewModel viewModel);

  /**
   * Delegates to the four-argument form with the library's default binding component; with
   * attachToRoot true the inflated view is added to root at once.
   */
  public static AddOnSelectTimeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddOnSelectTimeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout id and returns its binding object, which is returned
    // here as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_on_select_time, root, attachToRoot, component);
  }
}
