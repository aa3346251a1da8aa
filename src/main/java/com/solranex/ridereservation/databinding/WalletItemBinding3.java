/*
 * Binds a layout with one text view to an ItemDetailsPOINameBaseObservable and shows its details
 * POI name. Registering the object as observed field 0 lets its property notices set dirty bits,
 * after which executeBindings re-reads the name and sets the text. The bits are 0x1 for the
 * object, 0x2 for detailsPoiName and 0x4 for full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsPOINameBaseObservable;

/**
 * A wallet item view binding class.
 *
 */
public class WalletItemBinding3 extends AbstractWalletBinding {
    /**
     * Both tables are null because the layout has no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * The text view from slot 1 is held here, because the superclass constructor receives no
     * views.
     */
    private final androidx.appcompat.widget.AppCompatTextView mTextView;
    // dirty flags
    private long mDirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WalletItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed object. No views are passed to the superclass.
        super(bindingComponent, root, 1
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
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
            // Replaces the initial -1 with 0x4, so the first pass sets the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWalletBaseObservable((ItemDetailsPOINameBaseObservable) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeWalletBaseObservable(ItemDetailsPOINameBaseObservable baseObservable, int fieldId) {
        // Only the all-properties notice and detailsPoiName are handled. Notices about any other
        // property return false and cause no rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.detailsPoiName) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setWalletBaseObservable((ItemDetailsPOINameBaseObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletBaseObservable(ItemDetailsPOINameBaseObservable WalletBaseObservable) {
        // Null is accepted; the text view is then given null text.
        updateRegistration(0, WalletBaseObservable);
        this.viewModel = WalletBaseObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String detailsPOIName = null;
        ItemDetailsPOINameBaseObservable baseObservable = viewModel;
        // 0x7 covers every bit, so any dirty bit leads to re-reading the name and rewriting the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.detailsPoiName
            if ((dirtyFlags & 0x7L) != 0) {
                detailsPOIName = (baseObservable != null) ? baseObservable.getDetailsPoiName() : null;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, detailsPOIName);
        }
    }
}
