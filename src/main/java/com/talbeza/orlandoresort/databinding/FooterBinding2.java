/*
 * Footer binding that exposes a label and the footer ConstraintLayout. It holds a
 * FooterCtaViewModel for display state and a FooterListener for actions, each set through its own
 * abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;

public abstract class FooterBinding2 extends ViewDataBinding {
  public final TextView labelText;

  public final ConstraintLayout footerLayout;

  protected FooterCtaViewModel mFooterViewModel;

  protected FooterListener mFooterCallbacks;

  protected FooterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.footerLayout = footerLayout;
  }

  /**
   * Assigns the footer's display state; mFooterViewModel is null until this is called.
   */
  public abstract void setFooterViewModel(FooterCtaViewModel footerViewModel);

  /**
   * Assigns the footer's action listener, separately from the view model.
   */
  public abstract void setFooterCallbacks(FooterListener footerCallbacks);
}
