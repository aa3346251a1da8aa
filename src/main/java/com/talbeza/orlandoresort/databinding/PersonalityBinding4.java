/*
 * Abstract binding base that keeps a LinearLayout container. It declares setPersonalityModel,
 * through which a subclass receives a PersonalityQuizViewModel2, with a protected field available
 * to hold it.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizViewModel2;

public abstract class PersonalityBinding4 extends ViewDataBinding {
  protected PersonalityQuizViewModel2 mPersonalityModel;

  public final LinearLayout container;

  protected PersonalityBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setPersonalityModel(PersonalityQuizViewModel2 personalityModel);
}
