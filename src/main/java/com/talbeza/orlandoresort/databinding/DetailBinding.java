/*
 * Binds an icon ImageView and a label text view to a GameRequirementItem variable. No setter is
 * declared, so the item field is set only from subclasses, and the constructor just stores the two
 * views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameRequirementItem;

public abstract class DetailBinding extends ViewDataBinding {
  public final ImageView icon;

  public final AppCompatTextView label;

  protected GameRequirementItem mItem;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
