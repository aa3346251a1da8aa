/*
 * Binds one detail row made of an icon and a label, backed by a UniversalPlayItem model and a
 * UniversalPlayItemListener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItem;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayItemListener;

public abstract class InteractiveDetailBinding2 extends ViewDataBinding {
  public final ImageView detailIcon;

  public final TextView detailLabel;

  /**
   * Both fields are protected and not assigned in this class, so they stay null until a subclass
   * stores them.
   */
  protected UniversalPlayItem mInteractiveDetailViewModel;

  protected UniversalPlayItemListener mInteractiveDetailListener;

  protected InteractiveDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailIcon, TextView detailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailIcon = detailIcon;
    this.detailLabel = detailLabel;
  }
}
