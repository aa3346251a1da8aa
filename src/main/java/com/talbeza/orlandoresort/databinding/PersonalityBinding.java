/*
 * Binds a NotchableLinearLayout root that holds a RecyclerView, and accepts a
 * PersonalityQuestionAdapter through an abstract setter into its protected slot.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionAdapter;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class PersonalityBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final NotchableLinearLayout root;

  protected PersonalityQuestionAdapter mPersonalityViewModel;

  /**
   * Takes root before list, the reverse of the field declarations, so positional callers must pass
   * the layout first.
   */
  protected PersonalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotchableLinearLayout root, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
  }

  public abstract void setPersonalityViewModel(PersonalityQuestionAdapter personalityViewModel);
}
