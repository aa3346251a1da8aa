/*
 * Pairs an included CardItemBinding2 with a FrameLayout container, and keeps an
 * ActionCardComponent slot that is not assigned in this class.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.databinding.CardItemBinding2;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.ActionCardComponent;

/**
 * Frame holding a nested binding from the com.solranex.globaldesign package next to a plain container.
 */
public abstract class ObservableFrameBinding extends ViewDataBinding {
  /**
   * A binding, not a view, so the included layout's own views are reached through this object.
   */
  public final CardItemBinding2 globalDesignContent;

  public final FrameLayout containerLayout;

  protected ActionCardComponent mObservableComponent;

  protected ObservableFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardItemBinding2 globalDesignContent, FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalDesignContent = globalDesignContent;
    this.containerLayout = containerLayout;
  }
}
