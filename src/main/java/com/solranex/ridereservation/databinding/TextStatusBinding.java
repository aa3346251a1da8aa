/*
 * Binds a header row: the observed view model's header text goes into a text view, and its checked
 * state sets the visibility of a second, plain view. Setters and property notifications OR bits
 * into mDirtyFlags and request a rebind. executeBindings copies and clears the bits under the lock
 * and calls only the getters whose bits are set.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;

public class TextStatusBinding extends ReservationPriceBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final View mboundView2;

  // One bit per observed variable or property; all bits are set until the first rebind.
  private long mDirtyFlags = -1L;

  public TextStatusBinding(DataBindingComponent bindingComponent, View root) {
    // Binding indexes: 0 is the root layout, 1 the text view passed up as priceText, and 2 the
    // plain view whose visibility is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TextStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, 0, for the view model.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 view model, 0x2 headerText property, 0x4 show property, 0x8 full refresh.
        mDirtyFlags = 0x8L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable ViewModel, int fieldId) {
    if (fieldId == BR.__all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.headerText) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.show) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable ViewModel) {
    // Slot 0 follows the new view model, so its headerText and show notifications set 0x2 and 0x4.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // These defaults are what a null view model binds: visibility false and text null.
    boolean viewModelShow = false;
    com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable viewModel = mViewModel;
    java.lang.String viewModelHeaderText = null;

    // 0xf matches any of the four bits; 0xd is 0x1 | 0x4 | 0x8 and 0xb is 0x1 | 0x2 | 0x8.
    // Example: a headerText change leaves 0x2, and 0x2 & 0xd is zero, so getChecked is skipped and
    // visibility is untouched. 0x2 & 0xb is nonzero, so the text is re-read and set.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.show
                viewModelShow = viewModel.getChecked();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.headerText
                viewModelHeaderText = viewModel.getHeaderText();
            }
        }
    }
    // Visibility of mboundView2 follows getChecked, the getter read for the show property.
    if ((dirtyFlags & 0xdL) != 0) {
        com.solranex.ridereservation.BindingAdapters.setVisible(this.mboundView2, viewModelShow);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setText(this.priceText, viewModelHeaderText);
    }
  }
}
