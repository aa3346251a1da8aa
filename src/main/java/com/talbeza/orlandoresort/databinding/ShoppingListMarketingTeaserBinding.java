/*
 * Declares no views of its own. It keeps a ShoppingListMarketingTeaserViewModel slot, filled by
 * whichever subclass implements setTeaserViewModel, and passes its construction arguments straight
 * to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListMarketingTeaserViewModel;

public abstract class ShoppingListMarketingTeaserBinding extends ViewDataBinding {
  protected ShoppingListMarketingTeaserViewModel mTeaserViewModel;

  protected ShoppingListMarketingTeaserBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTeaserViewModel(ShoppingListMarketingTeaserViewModel teaserViewModel);
}
