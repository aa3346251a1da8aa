/*
 * Binds a recommended-itinerary screen that has a FrameLayout container and a RecyclerView located
 * by id. It declares no variables and observes nothing, so executeBindings only clears the dirty
 * flags. The list's adapter has to be set from outside through the recyclerView field inherited
 * from RecyclerBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class RecommendedItineraryBinding extends RecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  static {
    // The list view is not found by tag, so it is mapped by id to slot 1; slot 0 is the root
    // FrameLayout.
    VIEWS_BY_ID.put(R.id.fragment_recommended_itinerary_list_rv, 1);
  }
  // views
  private final android.widget.FrameLayout containerLayout;
  private long dirtyFlags = -1L;

  public RecommendedItineraryBinding(
      final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_BY_ID));
  }

  private RecommendedItineraryBinding(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero observed locals, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    );
    this.containerLayout = (android.widget.FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Invalidate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for every id without storing anything, because this layout has no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag that invalidateAll set, since there are no views to update.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
