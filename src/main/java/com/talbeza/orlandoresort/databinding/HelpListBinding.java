/*
 * Binds a help screen's RecyclerView to the adapter of a HelpViewModel. The view model is observed
 * under local id 0. Replacing it (bit 0x1), a change to its field 13 (0x2) or a full rebind (0x4)
 * makes executeBindings read getAdapter and set it on the list. When the view model is null the
 * list gets a null adapter.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class HelpListBinding extends HelpBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    INCLUDES = null;
    VIEWS_BY_ID = null;
  }

  private long dirtyFlags = -1L;

  public HelpListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // A single slot: the root view itself is the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_BY_ID));
  }

  private HelpListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 1 is the single observed local, the view model registered under id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
    );
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Invalidate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit; the mask 0x7 in executeBindings covers it, the view-model bit
      // and the adapter bit.
      dirtyFlags = 0x4L;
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
    // Id 283 is the only variable accepted here; any other id returns false.
    if (283 == variableId) {
      setHelpViewModel((com.talbeza.orlandoresort.controller.userinterface.help.HelpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHelpViewModel(final com.talbeza.orlandoresort.controller.userinterface.help.HelpViewModel helpViewModel) {
    // Moves observation to the new view model so that its changes come back through onFieldChange
    // with local id 0.
    updateRegistration(0, helpViewModel);
    this.mViewModel = helpViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeHelpViewModel(
            (com.talbeza.orlandoresort.controller.userinterface.help.HelpViewModel) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeHelpViewModel(
      com.talbeza.orlandoresort.controller.userinterface.help.HelpViewModel viewModel,
      int fieldId) {
    // Field 0 means the whole object changed and sets the same bit as a replacement; field 13 sets
    // 0x2. Both lead to the adapter being read again.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 13: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.solranex.core.binding.DiffAdapter helpViewModelAdapter = null;
    com.talbeza.orlandoresort.controller.userinterface.help.HelpViewModel helpViewModell = this.mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

      if (helpViewModell != null) {
        // read helpViewModell.adapter
        helpViewModelAdapter = helpViewModell.getAdapter();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Called even when the adapter is null, which clears the list.
      this.recyclerView.setAdapter(helpViewModelAdapter);
    }
  }
}
