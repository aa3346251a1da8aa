/*
 * Binds a banner layout to a BannerItem: the item's style sets the banner's background color
 * resource, and its text sets the banner title. setBaseObservable registers the item as observed
 * field 0, and its property notices set dirty bits through onFieldChange. executeBindings then
 * updates only the banner attributes whose masks match. The bits are 0x1 for the item, 0x2 style,
 * 0x4 text and 0x8 full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.banner.UPRBannerView;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.BannerItem;

/**
 * A reservation banner view binding class.
 *
 */
public class BannerBinding extends ReservationBannerBinding {
    /**
     * Both tables are null because the layout has no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's two views: slot 0 is the root and slot 1 is the banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed object, the BannerItem in local field 0.
        super(bindingComponent, root, 1
                , (UPRBannerView) bindings[1]
        );
        this.banner.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8, so the first pass sets both the style and the title.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseObservable((BannerItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseObservable(BannerItem baseObservable, int fieldId) {
        // A notice for all properties sets the same bit as a new item, so both attributes are
        // refreshed.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.style) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingIds.text) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // The item arrives under the viewModel variable id. Any other id returns false.
        if (BindingIds.viewModel == variableId) {
            setBaseObservable((BannerItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBaseObservable(BannerItem BaseObservable) {
        // Null is accepted; executeBindings then pushes style 0 and a null title.
        updateRegistration(0, BaseObservable);
        this.viewModel = BaseObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during the update
        // set fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int style = 0;
        String text = null;
        BannerItem baseObservable = viewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // viewModel.style
            if ((dirtyFlags & 0xbL) != 0) {
                // Example: a text change sets 0x4. 0xb (0x8|0x2|0x1) lacks that bit, so the style
                // is not re-read and the background is left alone. 0xd (0x8|0x4|0x1) matches, so
                // the title is updated.
                style = (baseObservable != null) ? baseObservable.getStyle() : 0;
            }
            // viewModel.text
            if ((dirtyFlags & 0xdL) != 0) {
                text = (baseObservable != null) ? baseObservable.getBannerText() : null;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.banner.setBackgroundColorRes(style);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.banner.setBannerTitle(text);
        }
    }
}
