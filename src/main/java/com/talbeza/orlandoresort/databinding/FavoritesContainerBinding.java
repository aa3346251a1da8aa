/*
 * Binds a layout whose root constraint layout contains one frame container, and has no variables
 * to bind. The constructor maps the two views, hands the frame container to the parent binding and
 * marks the binding dirty. The next pass only clears that flag.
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

public class FavoritesContainerBinding extends FrameLayoutBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with id fl_my_favorites_container lands at index 1 of the mapped array; the root
    // takes index 0.
    sViewsWithIds.put(R.id.fl_my_favorites_container, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Begins with every bit set; the constructor's invalidateAll replaces it with bit 0.
   */
  private long pendingFlags = -1L;

  public FavoritesContainerBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are mapped: the root and the frame container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FavoritesContainerBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Zero observable slots are reserved, matching onFieldChange never handling a change.
    super(bindingComponent, root, 0 ,
            (FrameLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0b1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable id as accepted while storing nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; the pass only clears the dirty flag so hasPendingBindings turns false.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
