/*
 * Puts the error description of an ItemDetailErrorBaseObservable into the title text view. The
 * observable sits in slot 0. A new observable, a BR._all, visibility or text change, or
 * invalidateAll each set a bit, and executeBindings rereads getErrorDesc whenever any bit is set.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailErrorBaseObservable;

/**
 * Binds a ItemDetailErrorBaseObservable's text to the title view. The icon is found by id but gets no
 * bound value here.
 */
public class WalletItemBinding extends WalletSummaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The icon is located by view id and stored in slot 2; slot 1 holds the bound text view
        // and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solranex.ridereservation.ViewIds.icon, 2);
    }
    private final ConstraintLayout rootLayout;

    // bit 0: wallet text observable, bit 1: its text, bit 2: full rebind
    private long dirtyFlags = -1L;

    public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value with the full bit 0x4, so the first pass sets the title.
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
                return onWalletTextChange((ItemDetailErrorBaseObservable) object, fieldId);
        }
        return false;
    }


    private boolean onWalletTextChange(ItemDetailErrorBaseObservable WalletText, int fieldId) {
        // BR._all and visibility both map to the observable bit 0x1, and text maps to 0x2.
        // executeBindings tests all three bits with one mask, so either bit causes the same
        // reread.
        if (fieldId == BR._all || fieldId == BR.visibility) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.text) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setWalletText((ItemDetailErrorBaseObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletText(ItemDetailErrorBaseObservable WalletText) {
        // Slot 0 registration follows only the newest observable. Passing null unregisters it, and
        // the next pass sets the title text to null.
        updateRegistration(0, WalletText);

        this.summary = WalletText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change landing mid-update is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field variables
        ItemDetailErrorBaseObservable walletText = this.summary;
        String text = null;

        // null checks
        if ((dirtyFlags & 0x7L) != 0) {
            if (walletText != null) {
                text = walletText.getErrorDesc();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, text);
        }
    }
}
