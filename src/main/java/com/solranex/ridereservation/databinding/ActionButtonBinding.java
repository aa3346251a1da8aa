/*
 * Binds one action button: its text comes from the observed view model's soonest time, and a click
 * goes to a cancel callback. Setters and property-change notifications record pending work as bits
 * in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under
 * the lock and pushes only the values whose bits are set. The click listener is attached once, on
 * the full-refresh pass, and reads the current callback at click time, so swapping the callback
 * needs no rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;

public class ActionButtonBinding extends ReservationActionBinding implements com.solranex.ridereservation.generated.callback.ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Click listener that routes to handleClick with source id 1; it is created once in the
   * constructor and attached to the button during the first full rebind.
   */
  private final View.OnClickListener mCallback26;

  // One bit per observed variable or property; all bits are set until the first rebind.
  private long mDirtyFlags = -1L;

  public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings finds 2 views in the inflated layout: index 0 is the root layout and index 1 is
    // the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the number of observable slots; slot 0 holds the view model registered in
    // setViewModel.
    super(bindingComponent, root, 1
        , (com.solranex.globaldesign.view.button.UPRRoundedCornerButton) bindings[1]
        );
    // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
    this.button.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback26 = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
    // Sets the full-refresh bit, so the first executeBindings both attaches the listener and
    // writes the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 view model replaced or fully changed, 0x2 callback replaced, 0x4
        // isCancelText changed, 0x8 full refresh. Assigning instead of OR-ing drops older bits,
        // which loses nothing because 0x8 alone selects every binding step.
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
            // Slot 0 is the only registered observable, so any other slot id reports no change.
            return onChangeViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable ViewModel, int fieldId) {
    // Returning true tells the base class that the change matters, so a rebind is scheduled;
    // unrelated property ids return false and cause no work.
    if (fieldId == BR.__all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.isCancelText) {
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
    if (BR.cancelCallback == variableId) {
      setCallbacks((com.solranex.ridereservation.ui.reservation.callbacks.ReservationCancelCallback) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The callback is not observable and gets no slot; bit 0x2 is set, but no binding step tests it,
   * because handleClick reads mCallbacks when the click happens.
   */
  public void setCallbacks(
      com.solranex.ridereservation.ui.reservation.callbacks.ReservationCancelCallback callbacks) {
    this.mCallbacks = callbacks;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cancelCallback);
    super.requestRebind();
  }
  public void setViewModel(
      com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable ViewModel) {
    // Moves slot 0's listener from the previous view model to this one, or drops it for null, so
    // changes on the old object no longer reach this binding.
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
      // Copying and clearing under the lock means flags set by another thread after this point
      // start a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solranex.ridereservation.ui.reservation.baseobservable.ItemCtaTimeMatrixBaseObservable viewModel = mViewModel;
    java.lang.String viewModelGetSoonestTime = null;

    // Mask 0xd is 0x1 | 0x4 | 0x8. Example: setViewModel leaves 0x1, and 0x1 & 0xd is nonzero, so
    // the text is read and set; 0x1 & 0x8 is zero, so the listener is not reattached. A null view
    // model writes null text.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.soonestTime
            viewModelGetSoonestTime = viewModel.getSoonestTime();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.button.setOnClickListener(mCallback26);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.button, viewModelGetSoonestTime);
    }
  }
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is not checked: mCallback26 is the only listener built here, so every click takes
    // this path, and a null callback makes the click do nothing.
    boolean callbacksJavaLangObjectNull = false;
    com.solranex.ridereservation.ui.reservation.callbacks.ReservationCancelCallback callbacks = mCallbacks;

    callbacksJavaLangObjectNull = (callbacks) != (null);
    if (callbacksJavaLangObjectNull) {
        callbacks.onCancel();
    }
  }
}
