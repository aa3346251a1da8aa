/*
 * Binds a TitledViewModel to the title layout by writing its title into a TextView. Pending work
 * is tracked as bits in mDirtyFlags. Bit 0x1 means the view model was replaced or changed
 * wholesale, 0x4 means its title changed, and 0x8 means everything was invalidated. setViewModel,
 * observable callbacks and invalidateAll set bits under the object's lock and request a rebind.
 * executeBindings later consumes all the bits at once.
 */
package com.solranex.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.BindingIds;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.core.binding.viewmodel.TitledViewModel;

public class TitleItemBinding extends BaseTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private final TextView titleView;

  /**
   * Starts at -1 so every bit counts as pending; the constructor's invalidateAll then narrows it
   * to 0x8.
   */
  private long mDirtyFlags = -1L;
  public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field slot, index 0, which updateRegistration and onFieldChange use for the
    // view model.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        );
    // Clearing the tags set during mapping keeps them from being treated as binding markers again.
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, so any earlier bits are dropped in favour of the full-rebind
      // bit.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onViewModelChanged((TitledViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(TitledViewModel ViewModel, int fieldId) {
    // A whole-object notification marks the view model bit; a title notification marks 0x4. Any
    // other field is ignored and returns false, so no rebind is requested.
    if (fieldId == BindingIds._all) {
        {
             synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    else if (fieldId == BindingIds.title) {
        {
             synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
      return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock, so a change that arrives while
      // binding runs sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    com.solranex.core.binding.viewmodel.TitledViewModel viewModel = mViewModel;

    // The mask 0xd covers 0x1, 0x4 and 0x8. For example, after invalidateAll the flags are 0x8,
    // 0x8 & 0xd is nonzero, and the title is read. Bit 0x2 alone would skip the work.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // When the view model is null, viewModelTitle stays null and the text is set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for unknown ids so the caller knows the variable did not belong to this
    // binding.
    if (BindingIds.listener == variableId) {
        setListener((com.solranex.core.binding.ItemAdapter.Listener) variable);
    } else if (BindingIds.viewModel == variableId) {
        setViewModel((com.solranex.core.binding.viewmodel.TitledViewModel) variable);
    } else {
        return false;
    }
    return true;
  }

  public void setListener(ItemAdapter.Listener Listener) {
    this.mListener = Listener;
  }
  public void setViewModel(TitledViewModel ViewModel) {
    // Registers the new model in slot 0, so its property changes reach onFieldChange, before
    // marking bit 0x1 and requesting a rebind.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
}
