/*
 * Abstract binding base that holds the swimlane container model and the item listener, both set by
 * a subclass. SwimlaneItemBindingImpl2 hands the listener on with the container's child when it
 * binds.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.baseobservable.swimlane.SwimLaneContainerBaseObservable;

public abstract class SwimlaneItemBinding2 extends ViewDataBinding {
  
  protected SwimLaneContainerBaseObservable mSwimlane;
  
  protected ItemAdapter.Listener mItemCallback;
  
  protected SwimlaneItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
