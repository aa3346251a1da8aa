/*
 * Base binding for the title layout. It keeps the root ConstraintLayout found while the views are
 * mapped, plus the listener and view model that subclasses store when they are set. It forwards
 * the observable field count to ViewDataBinding.
 */
package com.solranex.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.core.binding.viewmodel.TitledViewModel;

public abstract class BaseTitleBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected ItemAdapter.Listener mListener;

  protected TitledViewModel mViewModel;

  protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
