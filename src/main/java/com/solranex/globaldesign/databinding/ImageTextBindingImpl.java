/*
 * Connects the image-and-text layout's views to ImageTextBinding with no model. It registers no
 * observables and stores no variables, so a bind pass only clears the dirty flag.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class ImageTextBindingImpl extends ImageTextBinding  {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
        // Slots 1 to 3 are filled by id, and slot 0 is the root, which gives the four entries
        // requested from mapBindings. imageValueText goes to slot 2 and imageTitleText to slot 3,
        // which the constructor assigns to valueText and titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iconView, 1);
        sViewsWithIds.put(ViewIds.imageValueText, 2);
        sViewsWithIds.put(ViewIds.imageTitleText, 3);
    }
  
  private long mDirtyFlags = -1L;
  
  public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots are reserved, since no model is watched.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Only the root's tag is cleared, since the other three views were found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Bit 1 is the only flag. invalidateAll sets it and executeBindings clears it.
      synchronized (this) {
          mDirtyFlags = 1;
      }
      requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      return variableSet;
  }
  
  @Override
  protected void executeBindings() {
      synchronized (this) {
          mDirtyFlags = 0;
      }
  }
}
