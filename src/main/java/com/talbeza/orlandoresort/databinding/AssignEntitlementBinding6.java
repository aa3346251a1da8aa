/*
 * Holds the five views of an entitlement assignment layout (title, subtitle, image, and confirm
 * and cancel buttons) as final fields, and declares three bindable variables: a NameViewModel, a
 * TridionConfig and a ScanFinishedCallback. A concrete subclass must implement the setters for
 * these variables and turn them into view updates.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.ScanFinishedCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.NameViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AssignEntitlementBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mSubtitle;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final Button mConfirmButton;

  @NonNull
  public final Button mCancelButton;


  /**
   * The bindable variables are protected so the implementing subclass can read them when it binds.
   * The abstract setters below are the public way to assign them.
   */
  @Bindable
  protected NameViewModel mViewModel;

  @Bindable
  protected TridionConfig mConfig;

  @Bindable
  protected ScanFinishedCallback mCallback;

  /**
   * The views arrive already looked up and are stored once. The superclass takes the binding
   * component, the root view and the count of observed local fields.
   */
  protected AssignEntitlementBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTitle, TextView mSubtitle, ImageView mImage, Button mConfirmButton,
      Button mCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitle = mTitle;
    this.mSubtitle = mSubtitle;
    this.mImage = mImage;
    this.mConfirmButton = mConfirmButton;
    this.mCancelButton = mCancelButton;
  }

  public abstract void setViewModel(@Nullable NameViewModel ViewModel);

  public abstract void setConfig(@Nullable TridionConfig Config);

  public abstract void setCallback(@Nullable ScanFinishedCallback Callback);

}
