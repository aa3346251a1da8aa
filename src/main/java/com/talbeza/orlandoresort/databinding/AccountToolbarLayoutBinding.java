/*
 * Holds direct references to a toolbar screen's root ConstraintLayout, its included toolbar
 * binding and its content frame, plus four protected slots for the objects bound into that layout.
 * Subclasses implement the four abstract setters. The constructor only stores the views it is
 * handed and passes the binding component, root view and local field count on to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.GradientViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel;

public abstract class AccountToolbarLayoutBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  /**
   * Typed as a nested binding rather than a plain view, so the included toolbar's own views and
   * setters are reached through this field.
   */
  public final ToolbarBinding toolbar;

  public final ConstraintLayout root;

  protected GradientViewModel mAccountViewModel;

  protected ToolbarViewModel mToolbarViewModel;

  protected LoadingViewModel mCommonViewModel;

  protected ToolbarListener mToolbarTitleViewModel;

  /**
   * Takes the views in the reverse of their declaration order (root first, contentFrame last), so
   * positional callers must follow this parameter list.
   */
  protected AccountToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ToolbarBinding toolbar,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  public abstract void setAccountViewModel(GradientViewModel accountViewModel);

  public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);

  public abstract void setCommonViewModel(LoadingViewModel commonViewModel);

  public abstract void setToolbarTitleViewModel(ToolbarListener toolbarTitleViewModel);
}
