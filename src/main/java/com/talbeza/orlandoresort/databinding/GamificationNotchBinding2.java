/*
 * Holds a NotchableLinearLayout, an icon ImageView and a label TextView as final fields, plus
 * protected HeroItem and GamificationListener variable slots that this class never reads or writes
 * itself. The constructor hands its first three arguments to ViewDataBinding and stores the views
 * in declaration order.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class GamificationNotchBinding2 extends androidx.databinding.ViewDataBinding {
  public final com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout notchLayout;
  public final android.widget.ImageView iconImage;
  public final android.widget.TextView labelText;
  protected com.talbeza.orlandoresort.controller.userinterface.gamification.HeroItem mGamificationState;
  protected com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener mGamificationHandler;

  protected GamificationNotchBinding2(Object _bindingComponent,
      android.view.View _root, int _localFieldCount,
      com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout notchLayout,
      android.widget.ImageView iconImage, android.widget.TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notchLayout = notchLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
