/*
 * Exposes the label text and icon image of a flex add-on item, plus a bindable FlexTextItem
 * handler that the layout's expressions read.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexTextItem;

public abstract class AddOnFlexBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatImageView iconImage;

  @Bindable
  protected FlexTextItem flexHandler;

  protected AddOnFlexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconImage = iconImage;
  }
}
