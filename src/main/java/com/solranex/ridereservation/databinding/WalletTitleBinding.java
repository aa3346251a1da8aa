/*
 * Binds one text view's text to the QR description message of an
 * ItemDetailQrDescriptionBaseObservable. setItem or a BR.all notification sets bit 0x1, a BR.text
 * notification sets 0x2, and invalidateAll sets 0x4. Any of these makes executeBindings call
 * getQrDescriptionMessage and write the result into the text view, and a null item writes null
 * text.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailQrDescriptionBaseObservable;

public class WalletTitleBinding extends WalletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final AppCompatTextView titleView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public WalletTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The two mapped entries are 0 for the root ConstraintLayout and 1 for the text view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );

        layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);

        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);

        setRootTag(root);
        // Requested last so that the first pass writes the text even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 0x4, which replaces any pending bits and lies inside the 0x7 mask, so a full
            // refresh rereads the message.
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
                return onChangeItem(((ItemDetailQrDescriptionBaseObservable) observable), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItem(ItemDetailQrDescriptionBaseObservable item, int fieldId) {
        // BR.all and BR.text set different bits but lead to the same re-read. Any other id returns
        // false and no rebind follows.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == BR.text) {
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
        // BR.viewModel is the only variable accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setItem(((ItemDetailQrDescriptionBaseObservable) value));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ItemDetailQrDescriptionBaseObservable item) {
        // Moves the slot 0 listener to the new item, so its BR.text notifications reach
        // onChangeItem.
        updateRegistration(0, item);
        this.mWallet = item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear in one locked step, so a change made mid-pass schedules another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailQrDescriptionBaseObservable item = this.mWallet;
        java.lang.String tempText = null;

        // For example, after only a BR.text notification the bits are 0x2, and 0x2 & 0x7 is
        // non-zero, so the message is fetched again.
        if (((dirtyFlags & 0x7) != 0)) {

            if (item != null) {
                // read item.text
                tempText = item.getQrDescriptionMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7) != 0) {
            // A null item, or a null message, sets null text and clears the view.
            TextViewBindingAdapter.setText(this.titleView, tempText);
        }
    }
}
