/*
 * Shows the loading message of a CalendarLoadingStateBaseObservable in messageText.
 * setLoadingModel registers the model in observable slot 0, so its change notifications reach
 * onLoadingFieldChanged. That method sets dirty bits and returns true so a rebind follows.
 * executeBindings then reads the message once and sets the text.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.ViewIds;
import com.solranex.globaldesign.view.calendar.CalendarLoadingStateBaseObservable;
import com.solranex.globaldesign.view.loading.CustomLoader;

public class LoaderBindingImpl extends LoaderBinding  {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
        // Only the loader is found by id, in slot 2. The root (slot 0) and messageText (slot 1)
        // are found by tag, which makes three entries in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.loader, 2);
    }
  
  /**
   * Bits are 1 for a new model or all of its properties, 2 for loadingMessage and 4 for a full
   * rebind.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  public LoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private LoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, for the CalendarLoadingStateBaseObservable.
    super(bindingComponent, root, 1
        , (CustomLoader) bindings[2]
        , (TextView) bindings[1]
        );
    // The loader was found by id, so only the tagged views have their tags cleared.
    this.messageText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Any fieldId other than _all or loadingMessage returns false and sets no bit.
   */
  private boolean onLoadingFieldChanged(CalendarLoadingStateBaseObservable Loading, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == BindingIds.loadingMessage) {
        synchronized (this) {
          mDirtyFlags |= 2;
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
          mDirtyFlags = 4;
      }
      requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              return onLoadingFieldChanged((CalendarLoadingStateBaseObservable) object, fieldId);
      }
      return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    if (BindingIds.model == variableId) {
        setLoadingModel((CalendarLoadingStateBaseObservable) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
  
  public void setLoadingModel(CalendarLoadingStateBaseObservable Loading) {
    // Points slot 0 at the new model and stops observing the old one.
    updateRegistration(0, Loading);
    this.mCalendarModel = Loading;
    synchronized(this) {
        mDirtyFlags |= 1;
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
      String loadingLoadingMessage = null;
      CalendarLoadingStateBaseObservable loading = this.mCalendarModel;
      // 0x7 covers all three bits, so any pending change re-reads and rewrites the message. With a
      // null model, null is passed to the adapter.
      if ((dirtyFlags & 0x7L) != 0) {
          if (loading != null) {
              loadingLoadingMessage = loading.getLoadingMessage();
          }
      }
      if ((dirtyFlags & 0x7L) != 0) {
          TextViewBindingAdapter.setText(this.messageText, loadingLoadingMessage);
      }
  }
}
