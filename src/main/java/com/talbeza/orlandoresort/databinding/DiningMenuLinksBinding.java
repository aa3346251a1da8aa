package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.models.DetailListModel;

/**
 * Binding with a single bindable DetailListModel and no view references.
 */
public abstract class DiningMenuLinksBinding extends ViewDataBinding {
  @Bindable
  protected DetailListModel mDiningMenuLinksModel;

  protected DiningMenuLinksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDiningMenuLinksModel(@Nullable DetailListModel diningMenuLinksModel);

  @NonNull
  public static DiningMenuLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view(s) defined in the layout xml file associated with this
   * ViewDataBinding, using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The new binding.
   */
  @Deprecated
  @NonNull
  public static DiningMenuLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached, so the caller must attach the root view. Its
    // layout parameters from the file are dropped until then.
    return (DiningMenuLinksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dining_menu_links, null, false, component);
  }
}
