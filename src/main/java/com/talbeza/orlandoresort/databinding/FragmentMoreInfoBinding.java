/*
 * Binding for the more-info fragment: a single message TextView fed by a TridionLabelViewModel. It
 * is created through the static inflate methods and has no parent view at creation.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.TridionLabelViewModel;

public abstract class FragmentMoreInfoBinding extends ViewDataBinding {
  public final TextView messageText;

  protected TridionLabelViewModel mViewModel;

  protected FragmentMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public abstract void setViewModel(TridionLabelViewModel viewModel);

  /**
   * Delegates with the default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.
   */
  public static FragmentMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, so the
    // caller must add it to a layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_info, null, false, component);
  }
}
