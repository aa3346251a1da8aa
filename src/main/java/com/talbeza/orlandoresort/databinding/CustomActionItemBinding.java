/*
 * Binding for custom_action_item_layout, with one title TextView and two variables: a gamification
 * listener and a BaseItemViewModel. The one-argument inflate delegates to the overload that takes
 * a component, passing the default binding component.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener2;

public abstract class CustomActionItemBinding extends ViewDataBinding {
  public final TextView title;

  protected GamificationListener2 mActionCallbacks;

  protected BaseItemViewModel mBaseViewModel;

  protected CustomActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setActionCallbacks(GamificationListener2 actionCallbacks);

  public abstract void setBaseViewModel(BaseItemViewModel baseViewModel);

  public static CustomActionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActionItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached. The caller
    // must add it to a container, and the root element's layout attributes are not resolved
    // against any parent during inflation.
    return ViewDataBinding.<CustomActionItemBinding>inflateInternal(inflater, R.layout.custom_action_item_layout, null, false, component);
  }
}
