/*
 * Fills a reservation summary row from a TicketSummaryItem and keeps it current as the item
 * changes. setReservationItem registers the item on observable slot 0, and later property notices
 * arrive through onFieldChange, which records each one as a bit in mDirtyFlags. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask they hit, so an
 * unchanged property costs no view update. Every read and write of the flags sits inside
 * synchronized (this), so a notice arriving during a pass is kept for the next one.
 */
package com.solranex.ridereservation.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketSummaryItem;

public class ReservationItemBindingImpl2 extends ReservationItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // one bit per observed property, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ReservationItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns the 5 bound views in a fixed order: 0 root, 1 icon, 2 tertiaryText,
        // 3 secondaryText, 4 primaryText.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ReservationItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 1 is the single observable slot for the item; index 4 becomes primaryText and index
        // 2 tertiaryText.
        super(bindingComponent, view, 1
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate each bound view.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(view);
        // Forces a first complete pass even before any item is set.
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
        synchronized (this) {
            // Replaces any pending bits with 0x20, the full-rebind bit, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReservationItemChanged((TicketSummaryItem) object, fieldId);
        }
        // Slot 0 is the only registration; a false result tells the base class that no rebind is
        // needed.
        return false;
    }

    /**
     * Maps each property to its own dirty bit: _all 1, slotCount 2, summaryTitle 4, subtitle 8,
     * footnote 0x10; any other property returns false and leaves the row as it is.
     */
    private boolean onReservationItemChanged(TicketSummaryItem ReservationItem, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.slotCount) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.summaryTitle) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.subtitle) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.footnote) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setReservationItem((TicketSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
        // Only BindingIds.viewModel is accepted; any other id returns false, meaning the variable
        // does not belong to this layout.
        return variableSet;
    }

    public void setReservationItem(@Nullable TicketSummaryItem ReservationItem) {
        // Moves the change listener from the previous item to this one, or drops it when the item
        // is null.
        updateRegistration(0, ReservationItem);
        this.mItem = ReservationItem;
        synchronized (this) {
            // Bit 1 is in every mask, so a new item refreshes the icon and all three texts.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemSubtitle = null;
        String itemFootnote = null;
        boolean tertiaryTextVisible = false;
        boolean secondaryTextVisible = false;
        boolean primaryTextVisible = false;
        int itemSlotCount = 0;

        final TicketSummaryItem item = mItem;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Compute values based on status bits
            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
                // TextUtils.isEmpty treats null and an empty string alike, so a missing item or
                // blank title hides tertiaryText.
                tertiaryTextVisible = !TextUtils.isEmpty(itemTitle);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    itemSubtitle = item.getSubtitle();
                }
                secondaryTextVisible = !TextUtils.isEmpty(itemSubtitle);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    itemFootnote = item.getFootnote();
                }
                // The footnote feeds primaryText, and its emptiness decides primaryText's
                // visibility.
                primaryTextVisible = !TextUtils.isEmpty(itemFootnote);
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    // A null item leaves the count at 0, and that 0 is still passed to the icon
                    // adapter.
                    itemSlotCount = item.getSlotCount();
                }
            }
        }
        // execute binding updates
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.setImageDrawableRes(this.icon, itemSlotCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, itemFootnote);
            BindingAdapters.setVisible(this.primaryText, primaryTextVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, itemSubtitle);
            BindingAdapters.setVisible(this.secondaryText, secondaryTextVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, itemTitle);
            BindingAdapters.setVisible(this.tertiaryText, tertiaryTextVisible);
        }
    }
}
