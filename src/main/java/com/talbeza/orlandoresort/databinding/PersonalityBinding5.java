/*
 * Abstract data binding for a personality answer item: a name label inside a
 * NotchableLinearLayout. It holds an answer listener and a PersonalityAnswerItem view model, which
 * subclasses or this package assign, as no setters are declared here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.PersonalityAnswerListener;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityAnswerItem;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class PersonalityBinding5 extends ViewDataBinding {
  public final TextView nameLabel;

  public final NotchableLinearLayout notchLayout;

  protected PersonalityAnswerListener mPersonalityCallback;

  protected PersonalityAnswerItem mPersonalityViewModel;

  /**
   * The layout parameter comes before the label here, the reverse of the field declaration order.
   */
  protected PersonalityBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      NotchableLinearLayout notchLayout, TextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notchLayout = notchLayout;
    this.nameLabel = nameLabel;
  }
}
