/*
 * Binds an add-on wizard layout to an AddOnWizardViewModel so that a clear frame and a progress
 * bar swap visibility with the model's loading state. Setting the model, or a change the observed
 * model reports, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes getLoading() to both views. Bit 0x1 means a new
 * model or field 0, bit 0x2 means field 666, and bit 0x4 means a full invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.AddOnWizardViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class AddOnWizardBinding2 extends AddOnWizardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views looked up by resource id rather than by binding tag; the progress container is placed in
   * slot 3 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.activity_add_ons_progress_container, 3);
  }

  public AddOnWizardBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots are mapped: the root RelativeLayout at 0, the clear frame at 1, the progress bar
    // at 2 and the id-only container at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AddOnWizardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot is reserved; setViewModel registers the model in slot 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[1]
        , (ProgressBar) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    // Clears the binding tags that mapBindings used to find these views, so the views keep no
    // marker once they are held as fields.
    this.frameClear.setTag(null);
    this.progressBar.setTag(null);
    this.tabBar.setTag(null);
    setRootTag(root);
    // Marks the layout dirty, so the first binding pass pushes the initial visibility even before
    // any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (283 == variableId) {
      setViewModel((AddOnWizardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddOnWizardViewModel ViewModel) {
    // Observing the model in slot 0 routes its property notifications to onFieldChange with
    // localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((AddOnWizardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(AddOnWizardViewModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 666) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelLoading = false;
    boolean modelLoadingBoolean = false;
    AddOnWizardViewModel Model = mViewModel;

    // Mask 0x7 is 0x1|0x2|0x4, so any recorded change rereads loading. With a null model, loading
    // stays false, which shows frameClear and hides progressBar.
    if ((dirtyFlags & 0x7L) != 0) {


        if (Model != null) {
          // read Model.loading
          modelLoading = Model.getLoading();
        }


        // read !Model.loading
        modelLoadingBoolean = !modelLoading;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The two views always get opposite visibility. For example, loading true hides frameClear
        // and shows progressBar.
        ViewExtensions.setVisible(this.frameClear, modelLoadingBoolean);
        ViewExtensions.setVisible(this.progressBar, modelLoading);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
