/*
 * Binds one text view's text to an ItemWalletSectionHeader's title. setItem or a BR.all
 * notification sets bit 0x1, a BR.title notification sets 0x2, and invalidateAll sets 0x4. Any of
 * these makes the next executeBindings call getTitle and write the result into the text view. A
 * null item writes null text.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletSectionHeader;

public class WalletItemTitleBinding extends WalletDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final AppCompatTextView titleView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public WalletItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The two mapped entries are 0 for the root ConstraintLayout and 1 for the title text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );

        layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);

        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 0x4, which replaces any pending bits and lies inside the 0x7 read mask, so a
            // full refresh reads the title again.
            mDirtyFlags = 4;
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
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0: { // model
                return onChangeItem(((ItemWalletSectionHeader) observable), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItem(ItemWalletSectionHeader model, int fieldId) {
        // Both recognised ids lead to the same re-read of the title. Other ids return false and
        // trigger no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
        if (BR.viewModel == variableId) {
            setItem(((ItemWalletSectionHeader) value));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ItemWalletSectionHeader item) {
        // Moves the slot 0 listener from the old item to the new one, so title changes on the new
        // item reach onChangeItem.
        updateRegistration(0, item);
        this.mWalletItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletSectionHeader item = this.mWalletItem;
        java.lang.String tempTitle = null;

        // 0x7 covers all three bits. For example, a title-only change leaves 0x2, and 0x2 & 0x7 is
        // non-zero, so the title is read again.
        if (((dirtyFlags & 0x7) != 0)) {

            if (item != null) {
                // read item.title
                tempTitle = item.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7) != 0) {
            // With a null item, or a null title, the text is set to null and the view is cleared.
            TextViewBindingAdapter.setText(this.titleView, tempTitle);
        }
    }
}
