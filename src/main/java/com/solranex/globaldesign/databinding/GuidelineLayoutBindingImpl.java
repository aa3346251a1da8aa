/*
 * Connects the guideline layout's views to GuidelineLayoutBinding without any data. There are no
 * variables and no observed objects, so a bind pass only clears the dirty flag. Every view except
 * the root is found by id through sViewsWithIds rather than by layout tag.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.ViewIds;

public class GuidelineLayoutBindingImpl extends GuidelineLayoutBinding  {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topGuideline, 1);
        sViewsWithIds.put(ViewIds.bottomGuideline, 2);
        sViewsWithIds.put(ViewIds.endGuideline, 3);
        sViewsWithIds.put(ViewIds.startGuideline, 4);
        sViewsWithIds.put(ViewIds.valueText, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
        sViewsWithIds.put(ViewIds.subtitleText, 7);
    }
  
  private long mDirtyFlags = -1L;
  
  public GuidelineLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private GuidelineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 reserves no observable slots, because onFieldChange handles none.
    super(bindingComponent, root, 0
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (Guideline) bindings[1]
        , (Guideline) bindings[2]
        );
    // Only the root's tag is cleared here, since the other views were found by id.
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
