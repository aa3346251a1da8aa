/*
 * Binds three AppCompat text views for title, subtitle and footer, and keeps a
 * GameTitleSectionItem in a protected slot. No setter is declared, so only a subclass or
 * same-package code fills the slot. The constructor stores the three views in the order received.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameTitleSectionItem;

public abstract class GameHubDetailBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView footerText;

  protected GameTitleSectionItem mDetailViewModel;

  protected GameHubDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
