/*
 * Abstract base for a quick link item with a background frame, a text view and a nested
 * ItemDetailBinding from the global design library, bound to one QuickLinkComponent.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.QuickLinkComponent;
import com.solranex.globaldesign.databinding.ItemDetailBinding;

public abstract class QuickLinkBinding extends ViewDataBinding {
  @Bindable
  protected QuickLinkComponent item;

  @NonNull
  public final FrameLayout clBackground;

  /**
   * This is a nested binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final ItemDetailBinding itemDetail;

  @NonNull
  public final AppCompatTextView tvQuickLink;

  protected QuickLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clBackground, ItemDetailBinding itemDetail, AppCompatTextView tvQuickLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground = clBackground;
    this.itemDetail = itemDetail;
    this.tvQuickLink = tvQuickLink;
  }
}
