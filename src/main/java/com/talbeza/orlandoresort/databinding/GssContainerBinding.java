/*
 * Binds a layout whose root holds an included loading layout and a frame container, and forwards
 * one LoadingViewModel into the include. setCallback registers the model in observable slot 0,
 * sets bit 0 and requests a rebind, and a property change the model reports does the same through
 * onChangeCommonModel. invalidateAll sets bit 1 and also invalidates the include. executeBindings
 * takes and clears the flags under the lock, passes the model to the include when either bit is
 * set, then runs the include's own pending bindings at once.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

public class GssContainerBinding extends FrameContainerBinding5 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at index 0 contains the include_loading layout, bound at index 1. The
    // view with id gss_container lands at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"include_loading"}, new int[] {1},
        new int[] {R.layout.include_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gss_container, 2);
  }

  @NonNull
  private final CommonBinding loadingInclude;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set so the binding counts as pending before the first pass; the
   * constructor's invalidateAll then replaces it with bit 1.
   */
  private long pendingFlags = -1L;

  public GssContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GssContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // One observable slot is reserved; setCallback fills it with updateRegistration(0, ...).
    super(bindingComponent, root, 1 ,
            (FrameLayout) bindings[2]);
        this.loadingInclude = (CommonBinding) bindings[1];
        // Makes the include a child of this binding so its rebind requests are routed through
        // here.
        setContainedBinding(this.loadingInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeCommonModel(LoadingViewModel CommonModel, int fieldId) {
    // Only a change reported with field id 0 marks the binding dirty; any other id returns false
    // and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        this.pendingFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // The include can have pending work while this binding's own flags are zero, so both are
    // checked.
    if (loadingInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending bit 0 is dropped here; bit 1 alone still satisfies
        // the check in executeBindings.
        pendingFlags = 0b10L;
    }
    loadingInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so every other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeCommonModel((LoadingViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 667 is the generated variable id of the bound LoadingViewModel
    if (667 == variableId) {
      setCallback((LoadingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable LoadingViewModel Callback) {
    // Moves the slot-0 listener from the previous model to this one, so later property changes of
    // the new model reach onFieldChange.
    updateRegistration(0, Callback);
    this.mCallback = Callback;
    synchronized(this) {
      pendingFlags |= 0b1L;
    }
    // Tells observers of this binding that the variable changed before the rebind is scheduled.
    notifyPropertyChanged(667);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared inside the lock so a change arriving during the pass is kept
      // for the next pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // mCallback is inherited from the superclass, where setCallback stored it.
    LoadingViewModel CommonModel = mCallback;

    // Example: after setCallback alone the flags are 0b01, after invalidateAll 0b10; either
    // intersects 0b11, so the model is pushed to the include, while zero flags skip this step.
    if ((dirtyFlags & 0b11L) != 0) {
      loadingInclude.setCommonCallbacks(CommonModel);
    }
    // Runs regardless of the flags so the include's own changes are applied in the same pass.
    ViewDataBinding.executeBindingsOn(loadingInclude);
  }
}
