/*
 * Binds a single footer button to its view model and listener, which are passed in through two
 * abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;

public abstract class FooterBinding extends ViewDataBinding {
  public final Button footerButton;

  /**
   * Starts null; this class never assigns it or the listener itself.
   */
  protected FooterButtonViewModel mFooterViewModel;

  protected FooterListener mFooterListener;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button footerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
  }

  public abstract void setFooterViewModel(FooterButtonViewModel footerViewModel);

  public abstract void setFooterListener(FooterListener footerListener);
}
