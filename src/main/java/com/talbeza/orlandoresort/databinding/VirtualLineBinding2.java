/*
 * Binds a wait time text, a subtitle text and a LinearLayout container to a VirtualLineStatus
 * variable. The variable is set through the abstract setVirtualLineModel, which a concrete
 * subclass implements. The constructor stores the three views once after the base class setup.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus;

public abstract class VirtualLineBinding2 extends ViewDataBinding {
  public final TextView waitTimeText;

  public final TextView subtitleText;

  public final LinearLayout container;

  protected VirtualLineStatus mVirtualLineModel;

  protected VirtualLineBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView waitTimeText, TextView subtitleText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waitTimeText = waitTimeText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  public abstract void setVirtualLineModel(VirtualLineStatus virtualLineModel);
}
