/*
 * Binds a footer that exposes one action button and keeps a footer model and an actions listener
 * in protected slots. Subclasses fill those slots through the two abstract setters, and the
 * constructor stores only the button.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel;

public abstract class AssignPartyMemberFooterBinding extends ViewDataBinding {
  public final Button actionButton;

  protected AssignPartyMemberFooterViewModel mFooterViewModel;

  protected AssignPartyMemberActions mPartyMemberListener;

  protected AssignPartyMemberFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

    /**
     * Takes the same type as mPartyMemberListener. The view model setter below takes the type held
     * in mFooterViewModel.
     */
    public abstract void setListener(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.AssignPartyMemberActions listener);

    public abstract void setViewModel(com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel viewModel);
}
