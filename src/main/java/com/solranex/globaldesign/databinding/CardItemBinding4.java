/*
 * Abstract binding base that holds the ItemTitleTextBaseObservable card item in mCardItem for a
 * subclass to set. It declares no view fields of its own.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.cardview.items.ItemTitleTextBaseObservable;

public abstract class CardItemBinding4 extends ViewDataBinding {
  
  protected ItemTitleTextBaseObservable mCardItem;
  
  protected CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
