/*
 * Abstract binding for the image button layout. It exposes back and close ImageButtons and a title
 * TextView, assigned once in the constructor, and its static inflate factories build it from
 * LayoutIds.image_button.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class ImageButtonBinding extends ViewDataBinding {
  
  public final ImageButton backButton;
  
  public final ImageButton closeButton;
  
  public final TextView titleText;
  
  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }
  
  /**
   * Falls back to the default DataBindingComponent and delegates to the overload that accepts one.
   */
  public static ImageButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The binding returned by inflateInternal is cast to ImageButtonBinding. root and attachToRoot
   * keep LayoutInflater's meaning: with attachToRoot true, the inflated view is added to root.
   */
  @Deprecated
  public static ImageButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImageButtonBinding)inflateInternal(inflater, LayoutIds.image_button, root, attachToRoot, component);
  }
}
