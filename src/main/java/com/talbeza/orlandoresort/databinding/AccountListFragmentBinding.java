/*
 * Holds direct references to a list screen's guideline, item RecyclerView and empty-state text,
 * plus a slot for an account header view model. All of these are fixed once, when the binding is
 * built from an inflated layout.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountHeaderViewModel;

public abstract class AccountListFragmentBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final RecyclerView itemList;

  public final TextView emptyText;

  /**
   * Protected so subclasses can store the header model; nothing in this class assigns it, so it
   * stays null until one does.
   */
  protected AccountHeaderViewModel mAccountViewModel;

  protected AccountListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
