/*
 * Binds a screen made of an included toolbar and a list: a toolbar model is forwarded to the
 * included toolbar binding, and the view model's adapter is set on the RecyclerView. Setters and
 * observed-property callbacks OR bits into mDirtyFlags and request a rebind. executeBindings swaps
 * the flags out under the lock, pushes only the parts whose bits are set, then runs the toolbar
 * binding's own pending work. invalidateAll and hasPendingBindings reach into the toolbar binding
 * as well, so parent and child refresh and report as one unit.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.LayoutIds;

public class CreateRidersBinding2 extends CreateRidersBinding {
  /**
   * Sized for the 3 views that mapBindings returns.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray viewsWithIds;

  static {
    // The rr_toolbar include sits inside view 0, the root, and is stored at binding index 2, which
    // the constructor casts to ToolbarBinding.
    includes.setIncludes(0, new String[] {"rr_toolbar"}, new int[] {2}, new int[] {LayoutIds.rr_toolbar});
    viewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;

  // One bit per observed variable or property; all bits are set until the first rebind.
  private long mDirtyFlags = -1L;

  public CreateRidersBinding2(DataBindingComponent bindingComponent, View root) {
    // Binding indexes: 0 is the root, 1 the RecyclerView and 2 the included toolbar binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private CreateRidersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 is the toolbar model, 1 the included binding and 2 the screen view
    // model.
    super(bindingComponent, root, 3
        , (com.solranex.ridereservation.databinding.ToolbarBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the toolbar binding hand its rebind requests to this binding, so both run in one pass.
    setContainedBinding(this.toolbarBinding);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 toolbar model, 0x2 included binding, 0x4 view model, 0x8 adapter property,
        // 0x10 full refresh. 16L is 0x10, which every mask in executeBindings includes.
        mDirtyFlags = 16L;
    }
    // Invalidates the included toolbar too, so its own views get a full rebind when
    // executeBindingsOn runs it.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here, because this binding runs it at
    // the end of executeBindings.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.solranex.ridereservation.ui.toolbar.ToolbarViewModel) object, fieldId);
        case 1 :
            return onChangeInclude((com.solranex.ridereservation.databinding.ToolbarBinding) object, fieldId);
        case 2 :
            return onChangeCreateRidersViewModel((com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.solranex.ridereservation.ui.toolbar.ToolbarViewModel Toolbar, int fieldId) {
    if (fieldId == BR.__all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude(com.solranex.ridereservation.databinding.ToolbarBinding Include, int fieldId) {
    if (fieldId == BR.__all) {
      synchronized(this) {
          // Bit 0x2 is recorded, but no step in executeBindings tests it; the toolbar's own rebind
          // is still driven by executeBindingsOn.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCreateRidersViewModel(com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel CreateRidersViewModel, int fieldId) {
    if (fieldId == BR.__all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.adapter) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.Toolbar == variableId) {
      setToolbar((com.solranex.ridereservation.ui.toolbar.ToolbarViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbar(com.solranex.ridereservation.ui.toolbar.ToolbarViewModel Toolbar) {
    // Re-points slot 0 at the new toolbar model so that its changes set 0x1.
    updateRegistration(0, Toolbar);
    this.mToolbar = Toolbar;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.Toolbar);
    super.requestRebind();
  }
  @Override
  public void setViewModel(com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel viewModel) {
    // Slot 2 follows the new view model so that its adapter notifications set 0x8.
    updateRegistration(2, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solranex.ridereservation.ui.toolbar.ToolbarViewModel toolbar = mToolbar;
    com.solranex.core.binding.ItemAdapter viewModelAdapter = null;
    com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel viewModel = mViewModel;

    // Mask 0x1c is 0x4 | 0x8 | 0x10. Example: an adapter change leaves 0x8, and 0x8 & 0x1c is
    // nonzero, so the adapter is re-read and set; 0x8 & 0x11 is zero, so the toolbar model is not
    // re-sent. A null view model sets a null adapter on the list.
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getAdapter();
      }
    }
    // 0x11 is 0x1 | 0x10: the toolbar model is forwarded only when it is replaced or on a full
    // refresh.
    if ((dirtyFlags & 0x11L) != 0) {
      this.toolbarBinding.setToolbarModel(toolbar);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.recyclerView.setAdapter(viewModelAdapter);
    }
    // Runs after the toolbar model is handed over, so the toolbar binds the new model in this same
    // pass.
    executeBindingsOn(this.toolbarBinding);
  }
}
