/*
 * Binds a SwimLaneContainerBaseObservable to a single FrameLayout by setting its width percent and
 * adding the container's child item with the listener. Two observable slots are used: slot 1
 * watches the container set through setSwimlane, and slot 0 watches whichever child
 * executeBindings last read. Because of slot 0, a change inside the child also calls addChild
 * again. The listener is a plain field with no observer and only takes effect on the next rebind.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.swimlane.SwimLaneContainerBaseObservable;

public class SwimlaneItemBindingImpl2 extends SwimlaneItemBinding2 {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Bits are 1 for a child replaced or changed, 2 for a new container or all of its properties, 4
   * for a new listener, 8 for percent and 16 for a full rebind.
   */
  private long mDirtyFlags = -1L;
  
  private final FrameLayout frameLayout;
  
  public SwimlaneItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // The root FrameLayout is the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  
  private SwimlaneItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onSwimlaneFieldChanged(SwimLaneContainerBaseObservable Swimlane, int fieldId) {
    // _all on the container sets bit 2, which both masks include, so both the width and the child
    // are refreshed.
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    else if (fieldId == BindingIds.child) {
        synchronized (this) {
          mDirtyFlags |= 1;
        }
        return true;
    }
    else if (fieldId == BindingIds.percent) {
        synchronized (this) {
          mDirtyFlags |= 8;
        }
        return true;
    }
    return false;
  }
  
  private boolean onBindingDataFieldChanged(BaseBindingItem BindingData, int fieldId) {
    // Any property change in the child is treated as a change of the whole child.
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }
  
  @Override
  public void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 16;
      }
      requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onBindingDataFieldChanged((BaseBindingItem) object, fieldId);
          case 1 :
              return onSwimlaneFieldChanged((SwimLaneContainerBaseObservable) object, fieldId);
      }
      return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      
    if (BindingIds.itemCallback == variableId) {
        setItemCallback((ItemAdapter.Listener) variable);
    }
    else if (BindingIds.model == variableId) {
        setSwimlane((SwimLaneContainerBaseObservable) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * The listener is not registered as an observable; only the stored reference and bit 4 change.
   */
  public void setItemCallback(ItemAdapter.Listener ItemCallback) {
    this.mItemCallback = ItemCallback;
    synchronized(this) {
        mDirtyFlags |= 4;
    }
    notifyPropertyChanged(BindingIds.itemCallback);
    super.requestRebind();
  }
  
  public void setSwimlane(SwimLaneContainerBaseObservable Swimlane) {
    updateRegistration(1, Swimlane);
    this.mSwimlane = Swimlane;
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      BaseBindingItem swimlaneChildBindingModel = null;
      float swimlanePercent = 0;
      ItemAdapter.Listener itemCallback = this.mItemCallback;
      SwimLaneContainerBaseObservable swimlane = this.mSwimlane;
      if ((dirtyFlags & 0x1fL) != 0) {
          // 0x17 is 16|4|2|1: a full rebind, a new listener, a new container or a child change.
          // Example: setItemCallback sets only bit 4. The child is then re-read and addChild runs
          // with the new listener, while 0x1a misses and the width is not touched.
          if ((dirtyFlags & 0x17L) != 0) {
                  if (swimlane != null) {
                      swimlaneChildBindingModel = swimlane.getChild();
                  }
              // observe the current child so its changes trigger a rebind
              updateRegistration(0, swimlaneChildBindingModel);
          }
          // 0x1a is 16|8|2. When the container is null, the percent stays 0.
          if ((dirtyFlags & 0x1aL) != 0) {
                  if (swimlane != null) {
                      swimlanePercent = swimlane.getPercent();
                  }
          }
      }
      // The width is applied before the child is added.
      if ((dirtyFlags & 0x1aL) != 0) {
          SwimLaneContainerBaseObservable.setWidthPercent(this.frameLayout, swimlanePercent);
      }
      if ((dirtyFlags & 0x17L) != 0) {
          SwimLaneContainerBaseObservable.addChild(this.frameLayout, swimlaneChildBindingModel, itemCallback);
      }
  }
}
