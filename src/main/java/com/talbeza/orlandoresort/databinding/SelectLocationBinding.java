/*
 * Binding for fragment_add_on_select_location, with no child view fields and one
 * AddOnSelectLocationViewModel variable set through setViewModel. Both inflate overloads take a
 * parent and an attach flag; the three-argument one also supplies the default binding component.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationViewModel;

public abstract class SelectLocationBinding extends ViewDataBinding {
  protected AddOnSelectLocationViewModel mViewModel;

  protected SelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AddOnSelectLocationViewModel viewModel);

  /**
   * A non-null root lets the root element's layout attributes resolve against it. With
   * attachToRoot true the view is also added to root, which must not happen when the result is
   * returned from a fragment's onCreateView.
   */
  public static SelectLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SelectLocationBinding>inflateInternal(inflater, R.layout.fragment_add_on_select_location, root, attachToRoot, component);
  }
}
