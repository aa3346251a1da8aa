/*
 * Declares the binding for an item row with an icon and title, subtitle and value texts, each
 * exposed as a non-null public final field, with static inflate methods that build it from
 * LayoutIds.IMAGE_TEXT_ITEM.
 */
package com.solranex.globaldesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.LayoutIds;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  // views

  @NonNull

  public final ImageView iconView;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final TextView subtitleText;

  @NonNull

  public final TextView valueText;

  protected ImageTextItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        ) {
            super(bindingComponent, root, localFieldCount);
            this.iconView = iconView;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.valueText = valueText;
        }

  // Inflates and Binds

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull

  @Deprecated
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and attach settings to the data binding runtime, which inflates the view
    // and returns its binding with the four views set.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.IMAGE_TEXT_ITEM, root, attachToRoot, component);
  }
}
