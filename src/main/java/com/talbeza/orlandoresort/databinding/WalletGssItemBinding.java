/*
 * Shows a GssCalendarHeader's calendar title in a single message label inside a ConstraintLayout.
 * Setting the header, or a change on the observed header, ORs a bit into dirtyFlags under the lock
 * and requests a rebind. executeBindings takes and clears the bits and sets the label text. Bit
 * 0x1 is the whole header, 0x2 one header property and 0x4 a full invalidation; any of them
 * refreshes the label.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssCalendarHeader;

public class WalletGssItemBinding extends com.talbeza.orlandoresort.databinding.GssBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long dirtyFlags = -1L;

    public WalletGssItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the label at index 1 goes to the superclass and the root
        // ConstraintLayout is index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletGssItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setItem registers the header in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.messageLabel.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        setRootTag(root);
        // There is no click handling, so construction only invalidates; the first pass sets the
        // label.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((GssCalendarHeader) object, fieldId);
        }
        return false;
    }


    /**
     * Id 0 sets 0x1 and id 145 sets 0x2; both fall in mask 0x7, so either one refreshes the title.
     * Other ids return false and cause no rebind.
     */
    private boolean markDirty(GssCalendarHeader item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable GssCalendarHeader item) {
        // Registers the header in slot 0 so its notifications reach onFieldChange, replacing the
        // observer on any previous header.
        updateRegistration(0, item);
        this.mGssViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is known here; any other id returns false.
        if (283 == variableId) {
            setItem((GssCalendarHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so a change arriving mid-pass sets bits for
            // another pass.
            this.dirtyFlags = 0;
        }
        GssCalendarHeader gssViewModel = this.mGssViewModel;
        String gssViewModelCalendarTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null header leaves the title null, which clears the label text.
            if (gssViewModel != null) {
                gssViewModelCalendarTitle = gssViewModel.getCalendarTitle();
            }
        }
        // 0x7 covers all three bits, so every pass that has pending flags rewrites the label.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLabel, gssViewModelCalendarTitle);
        }
    }
}
