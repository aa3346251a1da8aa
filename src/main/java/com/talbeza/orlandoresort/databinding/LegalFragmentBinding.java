/*
 * Binds the legal screen's RecyclerView to a PrivacyLegalViewModel, which is passed in through
 * setLegalViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalViewModel;

public abstract class LegalFragmentBinding extends ViewDataBinding {
  public final RecyclerView legalList;

  protected PrivacyLegalViewModel mLegalViewModel;

  protected LegalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView legalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legalList = legalList;
  }

  /**
   * Abstract; the concrete binding decides when a new model reaches the list.
   */
  public abstract void setLegalViewModel(PrivacyLegalViewModel legalViewModel);
}
