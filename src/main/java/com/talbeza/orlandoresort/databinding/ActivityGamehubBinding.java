/*
 * Connects the game hub activity's view tree to the toolbar and container views declared by
 * AppBarToolbarBinding. The public constructor scans the tree once into a six-slot array, and the
 * private one hands slots 1 to 5 to the parent and keeps slot 0 as the root. dirtyFlags is the
 * only changing state and is read and written under the binding's own monitor.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.hollywoodresort.R;

public class ActivityGamehubBinding extends AppBarToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets a fixed slot, and slot 0 is left for the root, which is why mapBindings is
    // asked for 6 entries.
    sViewsWithIds.put(R.id.gh_bar_layout, 1);
    sViewsWithIds.put(R.id.gh_toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.fullscreen_fragment, 4);
    sViewsWithIds.put(R.id.toolbar_fragment_container, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1 with every bit set, so a pending rebind is reported even before invalidateAll
   * narrows it to 0x1.
   */
  private long dirtyFlags = -1;

  public ActivityGamehubBinding( @Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityGamehubBinding( DataBindingComponent bindingComponent,  View root,
       Object[] bindings) {
    // The casts follow the slots in sViewsWithIds: slot 4 is fullscreen_fragment as a FrameLayout,
    // and slot 3 is toolbar_title as a TextView.
    super(bindingComponent, root, 0, (FrameLayout) bindings[4]
        , (AppBarLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag to trigger change listeners if needed
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no binding expressions, executing only clears the flag, so hasPendingBindings returns
      // false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
