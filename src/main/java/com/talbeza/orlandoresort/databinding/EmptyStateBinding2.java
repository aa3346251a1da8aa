/*
 * Exposes an icon ImageView and title and message TextViews of an empty-state layout as final
 * fields, stored after base ViewDataBinding setup, plus a protected EmptyStateHandler slot that
 * this class never reads or writes.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class EmptyStateBinding2 extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView iconImage;
  public final android.widget.TextView titleText;
  public final android.widget.TextView messageText;
  protected com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateHandler mEmptyStateHandler;

  protected EmptyStateBinding2(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.ImageView iconImage,
      android.widget.TextView titleText, android.widget.TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
