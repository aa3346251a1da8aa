/*
 * Abstract binding for the progress layout. It exposes a title TextView and a ProgressBar,
 * assigned once in the constructor, with static inflate factories built on LayoutIds.progress.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class ProgressBinding extends ViewDataBinding {
  
  public final TextView titleText;
  
  public final ProgressBar progressBar;
  
  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
  }
  
  /**
   * Supplies the default DataBindingComponent and delegates to the four-argument overload.
   */
  public static ProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflates LayoutIds.progress through inflateInternal and casts the binding to ProgressBinding.
   * root and attachToRoot follow LayoutInflater's rules.
   */
  @Deprecated
  public static ProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProgressBinding)inflateInternal(inflater, LayoutIds.progress, root, attachToRoot, component);
  }
}
