/*
 * Abstract binding for the guideline layout. It exposes four Guidelines, the root ConstraintLayout
 * and three text views, all assigned once in the constructor. Its static inflate factories build
 * the binding from LayoutIds.guideline_layout.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
  
  public final Guideline startGuideline;
  
  public final Guideline endGuideline;
  
  public final ConstraintLayout rootLayout;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final TextView valueText;
  
  public final Guideline topGuideline;
  
  public final Guideline bottomGuideline;
  
  protected GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, ConstraintLayout rootLayout,
      TextView titleText, TextView subtitleText, TextView valueText, Guideline topGuideline,
      Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
  }
  
  /**
   * Supplies the default DataBindingComponent and delegates to the four-argument overload.
   */
  public static GuidelineLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * inflateInternal inflates LayoutIds.guideline_layout, and its binding is cast to
   * GuidelineLayoutBinding. root and attachToRoot keep LayoutInflater's meaning: root supplies
   * layout params and, when attachToRoot is true, also becomes the parent of the new view.
   */
  @Deprecated
  public static GuidelineLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GuidelineLayoutBinding)inflateInternal(inflater, LayoutIds.guideline_layout, root, attachToRoot, component);
  }
}
