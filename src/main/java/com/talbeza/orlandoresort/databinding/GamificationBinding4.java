/*
 * Binds two parallel rows, primary and secondary, each with a notchable layout, an icon and a
 * label. The rows are backed by a NonHeroComponentItem model and a GamificationListener.
 * Constructor arguments come in primary-then-secondary order and map one to one onto the fields,
 * so the same-typed pairs of layouts, icons and labels are easy to swap by mistake. No setters are
 * declared, and both data fields start null.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.NonHeroComponentItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class GamificationBinding4 extends ViewDataBinding {
  public final NotchableLinearLayout primaryNotchLayout;

  public final ImageView primaryIcon;

  public final TextView primaryLabel;

  public final NotchableLinearLayout secondaryNotchLayout;

  public final ImageView secondaryIcon;

  public final TextView secondaryLabel;

  protected NonHeroComponentItem mGamificationViewModel;

  protected GamificationListener mGamificationListener;

  protected GamificationBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      NotchableLinearLayout primaryNotchLayout, ImageView primaryIcon, TextView primaryLabel,
      NotchableLinearLayout secondaryNotchLayout, ImageView secondaryIcon,
      TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryNotchLayout = primaryNotchLayout;
    this.primaryIcon = primaryIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryNotchLayout = secondaryNotchLayout;
    this.secondaryIcon = secondaryIcon;
    this.secondaryLabel = secondaryLabel;
  }
}
