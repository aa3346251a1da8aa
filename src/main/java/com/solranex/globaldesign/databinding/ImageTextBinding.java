/*
 * Abstract binding for the image-and-text layout. It exposes the root ConstraintLayout, an icon
 * ImageView, and title and value TextViews, all set once in the constructor. Its static inflate
 * factories create it from LayoutIds.image_text.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class ImageTextBinding extends ViewDataBinding {
  
  public final ConstraintLayout rootLayout;
  
  public final TextView titleText;
  
  public final ImageView iconView;
  
  public final TextView valueText;
  
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView iconView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
  }
  
  /**
   * Uses the default DataBindingComponent and passes everything else to the four-argument
   * overload.
   */
  public static ImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * inflateInternal inflates LayoutIds.image_text and its binding is cast to ImageTextBinding.
   * When attachToRoot is true, the new view is added to root; otherwise root only supplies layout
   * params.
   */
  @Deprecated
  public static ImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImageTextBinding)inflateInternal(inflater, LayoutIds.image_text, root, attachToRoot, component);
  }
}
