/*
 * Declares a notification item and gamification callbacks as bindable variables with no view
 * references, leaving their binding to a subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.NotificationItem;

public abstract class GamificationBinding6 extends ViewDataBinding {
  @Bindable
  protected NotificationItem notificationsViewModel;

  @Bindable
  protected GamificationCallbacks2 gamificationCallbacks;

  /**
   * No view arguments are taken; only the root and observable slot count reach the base class.
   */
  protected GamificationBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
