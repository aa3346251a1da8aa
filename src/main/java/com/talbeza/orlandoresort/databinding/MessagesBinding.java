/*
 * Exposes a chat message's text view and its NotchableLinearLayout container, along with a
 * protected bindable ChatMessageViewModel field, for a concrete subclass to bind.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.messages.ChatMessageViewModel;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public abstract class MessagesBinding extends ViewDataBinding {
  @NonNull
  public final TextView mText;

  @NonNull
  public final NotchableLinearLayout mNotchLayout;


  @Bindable
  protected ChatMessageViewModel mHandler;

  /**
   * Both views arrive already looked up and are stored in final fields.
   */
  protected MessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mText, NotchableLinearLayout mNotchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mText = mText;
    this.mNotchLayout = mNotchLayout;
  }

}
