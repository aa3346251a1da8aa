/*
 * Holds typed references to the account settings layout's avatar, list, title, name field and
 * subtitle, plus two bindable variables. One holds a login view model that serves as callbacks,
 * and the other holds a config object. A concrete subclass implements the two setters that store
 * these variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.account.OAuthLoginViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected OAuthLoginViewModel mAccountCallbacks;

  @Bindable
  protected TridionConfig mTridionConfig;

  /**
   * The base class must be constructed first, as Java requires, and then each view reference is
   * stored in a final field so it cannot be replaced later.
   */
  protected AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RecyclerView itemList, TextView titleText, EditText nameEditText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.nameEditText = nameEditText;
    this.subtitleText = subtitleText;
  }

  /**
   * Null is accepted, which leaves the layout with no callbacks object.
   */
  public abstract void setAccountCallbacks(@Nullable OAuthLoginViewModel accountCallbacks);

  /**
   * Null is accepted here as well, so callers may clear the config.
   */
  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}
