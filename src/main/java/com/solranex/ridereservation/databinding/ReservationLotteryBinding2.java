/*
 * Binds a lottery list and an included row of action buttons. The list item supplies the
 * RecyclerView adapter and a sticky-header provider. A separate ticket-actions item and a
 * navigation callback are forwarded to the included buttons binding. Setters and observed
 * properties OR bits into mDirtyFlags and request a rebind; executeBindings swaps the flags out
 * under the lock, updates only the parts whose bits are set, then runs the buttons binding.
 * invalidateAll and hasPendingBindings also cover the buttons binding.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.LayoutIds;

public class ReservationLotteryBinding2 extends ReservationLotteryBinding {
  /**
   * Sized for the 4 views that mapBindings returns.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray viewsWithIds;

  static {
    // The item_confirm_success_cta include lives inside view 2, the FrameLayout container, and is
    // stored at binding index 3.
    includes.setIncludes(2, new String[] {"item_confirm_success_cta"}, new int[] {3},
        new int[] {LayoutIds.item_confirm_success_cta});
    viewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;

  private final RecyclerView mboundView1;

  /**
   * Included buttons binding; executeBindings hands it the callbacks and the ticket-actions item,
   * then executes it at the end of each pass.
   */
  private final ReservationButtonsBinding mboundView3;

  // One bit per observed variable or property; all bits are set until the first rebind.
  private long mDirtyFlags = -1L;

  public ReservationLotteryBinding2(DataBindingComponent bindingComponent,
      View root) {
    // Binding indexes: 0 is the root, 1 the RecyclerView, 2 the container and 3 the included
    // buttons binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ReservationLotteryBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 is the lottery list item and 1 the ticket-actions item; the callback
    // is stored without a slot.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[2]
        );
    this.container.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ReservationButtonsBinding) bindings[3];
    // Makes the included binding hand its rebind requests to this binding.
    setContainedBinding(this.mboundView3);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 lottery item, 0x2 ticket-actions item, 0x4 callbacks, 0x8 headerNavigator
        // property, 0x10 full refresh; every mask in executeBindings includes 0x10.
        mDirtyFlags = 0x10L;
    }
    // Also fully invalidates the included buttons binding.
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLotteryViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem) object, fieldId);
        case 1 :
            return onChangeObservable((com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLotteryViewModel(com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem LotteryViewModel, int fieldId) {
    if (fieldId == BR.__all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.headerNavigator) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 reacts only to whole-object changes; any single property of the ticket-actions item
   * returns false here.
   */
  private boolean onChangeObservable(com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem Observable, int fieldId) {
    if (fieldId == BR.__all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable ids map crosswise: viewModel sets the lottery list item, while observable sets the
    // ticket-actions item through setViewModel, which stores it in mViewModel.
    if (BR.viewModel == variableId) {
      setLotteryViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem) variable);
    }
    else if (BR.observable == variableId) {
      setViewModel((com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem) variable);
    }
    else if (BR.callbacks == variableId) {
      setCallbacks((com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLotteryViewModel(
      com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem LotteryViewModel) {
    // Slot 0 now watches the new list item, so its property changes set 0x1 or 0x8.
    updateRegistration(0, LotteryViewModel);
    this.mLotteryViewModel = LotteryViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setViewModel(
      com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem Observable) {
    updateRegistration(1, Observable);
    this.mViewModel = Observable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.observable);
    super.requestRebind();
  }
  @Override
  public void setCallbacks(
      com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback callbacks) {
    // The callback gets no registration; a new one reaches the buttons binding on the next pass
    // through bit 0x4.
    this.mCallbacks = callbacks;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.callbacks);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem lotteryViewModel = mLotteryViewModel;
    com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem observable = mViewModel;
    com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback callbacks = mCallbacks;
    com.solranex.core.binding.ItemAdapter lotteryViewModelAdapter = null;
    com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration.StickyHeaderAdapter lotteryViewModelHeaderNavigator = null;

    // Mask 0x19 is 0x1 | 0x8 | 0x10, and the inner 0x11 is 0x1 | 0x10. Example: a headerNavigator
    // change leaves 0x8, so the outer test passes and the navigator is re-read. The inner test
    // fails, so getAdapter is skipped and setAdapter below is not called.
    if ((dirtyFlags & 0x19L) != 0) {
        if ((dirtyFlags & 0x11L) != 0) {
            if (lotteryViewModel != null) {
                // read lotteryViewModel.adapter
                lotteryViewModelAdapter = lotteryViewModel.getAdapter();
            }
        }
        if (lotteryViewModel != null) {
            // read lotteryViewModel.headerNavigator
            lotteryViewModelHeaderNavigator = lotteryViewModel.getHeaderNavigator();
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.mboundView1.setAdapter(lotteryViewModelAdapter);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Runs on the same 0x19 mask, so a null list item passes a null navigator.
        com.solranex.ridereservation.BindingAdapters.addStickyHeaders(this.mboundView1, lotteryViewModelHeaderNavigator);
    }
    // 0x14 is 0x4 | 0x10 and 0x12 is 0x2 | 0x10: each value goes to the buttons binding only when
    // it changed or on a full refresh.
    if ((dirtyFlags & 0x14L) != 0) {
        this.mboundView3.setCallbacks(callbacks);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.mboundView3.setViewModel(observable);
    }
    // Executes the buttons binding after its inputs are set, so it binds them in this pass.
    executeBindingsOn(mboundView3);
  }
}
