/*
 * Concrete data binding that shows a reservation item's maximum rider count text in one TextView
 * under a ConstraintLayout root. Setting the item through setVariable or setReservationItem
 * registers it as observed field 0, stores it and sets a dirty bit; later property notifications
 * reach onFieldChange and set further bits. A rebind request leads to executeBindings, which takes
 * and clears the flags under the lock, reads the text from the item and writes it to the TextView.
 * invalidateAll, run at the end of construction, forces the first full pass.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemMaxRiderCountBaseObservable;

public class ReservationDetailsBinding extends ReservationStatusBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;
  private final TextView titleView;

  // Bit 0 marks the bound item, bit 1 its rider count text, bit 2 a full rebind.
  private long mDirtyFlags = -1L;

  public ReservationDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 2-slot array: slot 0 holds the root ConstraintLayout and slot 1 the
    // title TextView. With no includes and no id-only views, nothing else is collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

  private ReservationDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; only the reservation item, in slot 0, is
    // watched.
    super(bindingComponent, root, 1
        )
;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a pass is outstanding, including the starting -1 before
      // invalidateAll narrows it.
      if (mDirtyFlags != 0) {
        return true;
        }
      }
    return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is bit 2 alone, and it lies inside the 0x7 mask in executeBindings, so the title is
      // written even when no item has been set.
      mDirtyFlags = 4;
      }
    requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeReservationItem((ItemMaxRiderCountBaseObservable) object, fieldId);
      }
    return false;
    }

  private boolean onChangeReservationItem(ItemMaxRiderCountBaseObservable ReservationItem,
      int fieldId) {
    // Both _all and maxRiderCountText set bits covered by the same 0x7 mask, so either one rereads
    // the text. Any other property id returns false, and no rebind follows.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1;
        }
      return true;
      }
    else if (fieldId == BindingIds.maxRiderCountText) {
      synchronized(this) {
        mDirtyFlags |= 0x2;
        }
      return true;
      }
    return false;
    }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Only the item variable is accepted; any other id returns false, telling the caller that this
    // layout does not use it.
    if (BindingIds.item == variableId) {
      setReservationItem((ItemMaxRiderCountBaseObservable) value);
      }
    else {
      variableSet = false;
      }
      return variableSet;
    }

  public void setReservationItem(ItemMaxRiderCountBaseObservable ReservationItem) {
    // This moves observation in slot 0 to the new item, so later property changes of this item,
    // and not of the old one, reach onFieldChange.
    updateRegistration(0, ReservationItem);
    this.mState = ReservationItem;
    synchronized(this) {
      mDirtyFlags |= 0x1;
      }
      notifyPropertyChanged(BindingIds.item);
      super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a change that arrives while views
      // are being set leaves new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
      }

    java.lang.String stateMaxRiderCountText = null;
    ItemMaxRiderCountBaseObservable stateItem = mState;
    boolean dirtyFlagsStateItemIncludeDirtyFlag0x2L = false;

    dirtyFlagsStateItemIncludeDirtyFlag0x2L = (dirtyFlags & 0x7L) != 0;
    if (dirtyFlagsStateItemIncludeDirtyFlag0x2L) {
      // A null item leaves the text null, so the title is cleared rather than keeping an old
      // count.
      if (stateItem != null) {
        // read state.maxRiderCountText
        stateMaxRiderCountText = stateItem.getMaxRiderCountText();
        }
      }
    // For example, after a maxRiderCountText notification the flags are 0x2, and 0x2 & 0x7 = 2 is
    // nonzero, so the new text is set.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stateMaxRiderCountText);
      }
  }
}
