/*
 * An abstract binding for the cabana tier selection layout. It carries a tier view model and a
 * LoadingViewModel, both assigned through abstract setters. Its static inflate methods build the
 * layout and cast the result to this type.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public abstract class CabanaTierBinding extends ViewDataBinding {

  @Bindable
  protected AddOnSelectCabanaTierViewModel mViewModel;
  @Bindable
  protected LoadingViewModel mCallback;

  protected CabanaTierBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AddOnSelectCabanaTierViewModel viewModel);

  public abstract void setCallback(@Nullable LoadingViewModel Callback);

  /**
   * Delegates with the library's default binding component. With attachToRoot false, the root only
   * supplies layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static CabanaTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CabanaTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_on_select_cabana_tier. The cast succeeds only if that
    // layout's binding class extends this one; otherwise it throws ClassCastException.
    return (CabanaTierBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_on_select_cabana_tier, root, attachToRoot, component);
  }
}
