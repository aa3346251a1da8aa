/*
 * Declares the views and variables of a search result row, a title, an icon and a subtitle, plus a
 * SearchResultItem and its SearchItemCallback handler, for subclasses that bind them. The
 * constructor only stores the views and forwards the framework arguments.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.search.SearchItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.search.SearchResultItem;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  protected SearchResultItem mSearchResult;

  /**
   * Handler for interactions on this row; subclasses wire it to the views.
   */
  protected SearchItemCallback mSearchHandler;

  /**
   * The three views come in already resolved from the inflated row.
   */
  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
