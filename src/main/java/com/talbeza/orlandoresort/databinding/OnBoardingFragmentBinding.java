/*
 * Binds a layout made of a ConstraintLayout root and a FrameLayout slot that the parent class
 * exposes. It has no bound variables and no binding expressions, and executeBindings only clears
 * the dirty flags, so a rebind does no view work.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

@SuppressWarnings("unchecked")
public class OnBoardingFragmentBinding extends SingleFrameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 of the two-entry array is the frame found by this id. Slot 0 is the root.
    sViewsWithIds.put(R.id.layout_fragment, 1);
  }

  // views
  private final ConstraintLayout layoutConstraint;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // No variables exist here. Every id is reported as set and nothing is stored.
      return true;
  }

  public OnBoardingFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private OnBoardingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.layoutConstraint = (ConstraintLayout) bindings[0];
    this.layoutConstraint.setTag(null);
    setRootTag(root);
    // Schedules one pass, which only clears the flags.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags lets hasPendingBindings return false after the scheduled pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
