/*
 * Shows either a list of reservation time slots or an empty-state message, driven by a
 * ReservationTimesObservable through androidx data binding. The setter and observed property
 * changes OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, reads the affected texts, adapter and empty state, and applies them. The empty and times
 * groups share one bit and are always set together with opposite values.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.DiffAdapter;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationTimesObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class VirtualLineTimesBinding extends VirtualLineBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintRoot;
    // Bit set of bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has only an id, so mapBindings places it in slot 7 of the 8-slot array.
        sViewsWithIds.put(R.id.vl_reservation_times_divider, 7);
    }

    public VirtualLineTimesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VirtualLineTimesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Group) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[7]
                , (Group) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        // Slot 0 of the mapped array is the layout root.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // These tags only let mapBindings find the views, so they are cleared once each is held.
        this.emptyGroup.setTag(null);
        this.emptyHeaderText.setTag(null);
        this.emptySubHeaderText.setTag(null);
        this.timesGroup.setTag(null);
        this.timesHeaderText.setTag(null);
        this.timeSlotList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, contained in every apply mask, so the next pass rebinds all five
            // values.
            dirtyFlags = 64;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 283 is the only variable id this layout accepts. Other ids return false.
        if (283 == variableId) {
            setVirtualLineObservables((ReservationTimesObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVirtualLineObservables(ReservationTimesObservable VirtualLineObservables) {
        // Slot 0 registration routes the observable's notifications to onVirtualLineChanged.
        updateRegistration(0, VirtualLineObservables);
        this.mVirtualLineObservables = VirtualLineObservables;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVirtualLineChanged((ReservationTimesObservable) object, fieldId);
        }
        return false;
    }

    private boolean onVirtualLineChanged(ReservationTimesObservable virtualLineObservables, int fieldId) {
        // Mapping: 0 to 0x1 (the same bit as a new object), 361 to 0x2, 945 to 0x4, 13 to 0x8, 744
        // to 0x10 and 745 to 0x20. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 945) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 744) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 745) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and zeroing under the lock keeps notifications raised during this pass
            // for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String virtualLineObservablesReservationTimesHeaderText = null;
        java.lang.String virtualLineObservablesNoTimesHeaderText = null;
        boolean virtualLineObservablesTimeSlotsVisible = false;
        boolean virtualLineObservablesNoTimesVisible = false;
        ReservationTimesObservable virtualLineObservables = this.mVirtualLineObservables;
        DiffAdapter virtualLineObservablesTimeSlots = null;
        java.lang.String virtualLineObservablesNoTimesSubHeaderText = null;
        // 0x7f is every bit, so reading is skipped only when nothing is dirty. Each inner mask is
        // one property bit plus 0x1 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if ((virtualLineObservables) != null) {
                    virtualLineObservablesNoTimesHeaderText = virtualLineObservables.getNoTimesHeaderText();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if ((virtualLineObservables) != null) {
                    virtualLineObservablesNoTimesSubHeaderText = virtualLineObservables.getNoTimesSubHeaderText();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if ((virtualLineObservables) != null) {
                    virtualLineObservablesTimeSlots = virtualLineObservables.getTimeSlots();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if ((virtualLineObservables) != null) {
                    // Worked case: with no observable, NoTimesVisible stays false and
                    // TimeSlotsVisible becomes true. The times group is then set visible with a
                    // null adapter, and the empty group is set hidden.
                    virtualLineObservablesNoTimesVisible = virtualLineObservables.isEmpty();
                }
                // Derived outside the null check, so the two groups always receive opposite
                // values.
                virtualLineObservablesTimeSlotsVisible = !virtualLineObservablesNoTimesVisible;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if ((virtualLineObservables) != null) {
                    virtualLineObservablesReservationTimesHeaderText = virtualLineObservables.getReservationTimesHeaderText();
                }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Only field 361's bit 0x2 (besides 0x1 and 0x40) reaches this pair, so the other
            // properties never toggle the groups.
            ViewExtensions.setVisible(this.emptyGroup, virtualLineObservablesNoTimesVisible);
            ViewExtensions.setVisible(this.timesGroup, virtualLineObservablesTimeSlotsVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.emptyHeaderText, virtualLineObservablesNoTimesHeaderText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.emptySubHeaderText, virtualLineObservablesNoTimesSubHeaderText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.timesHeaderText, virtualLineObservablesReservationTimesHeaderText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // A change to field 13 sets only 0x8, so just getTimeSlots and this setAdapter run.
            this.timeSlotList.setAdapter(virtualLineObservablesTimeSlots);
        }
    }
}
