package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.AuthenticatedProfileHeaderTitleObservable;

/**
 * Binds an AuthenticatedProfileHeaderTitleObservable to the title text and the root layout's
 * padding. Dirty bits: 0x1 means the item was replaced or all its properties changed, 0x2 to 0x20
 * mark one item property each, and 0x40 means a full rebind.
 */
public class TitleItemBinding extends TitleItemBindingBase {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // general

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flags
    private long mDirtyFlags = -1L;

    public TitleItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two view slots: slot 0 is the root layout and slot 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One observable slot, local field id 0, which holds the item.
        super(bindingComponent, root, 1
              , (TextView) bindings[1]
        );

        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);

        // general
        setRootTag(root);
        // The flags start at -1 (every bit set), so the binding reports pending work until this
        // call narrows them to 0x40.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((AuthenticatedProfileHeaderTitleObservable) object, fieldId);
        }
        return false;
    }

    // field ids are the data binding property ids of the item
    private boolean onItemChange(@Nullable final AuthenticatedProfileHeaderTitleObservable item, final int fieldId) {
        // Property id 0 means any property of the item may have changed, so it sets the same bit
        // as replacing the item.
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) { mDirtyFlags |= 0x2L; }
            return true;
        } else if (fieldId == 1290) {
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        } else if (fieldId == 952) {
            synchronized (this) { mDirtyFlags |= 0x8L; }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) { mDirtyFlags |= 0x10L; }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) { mDirtyFlags |= 0x20L; }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean result = true;
        if (283 == variableId) {
            setItem((AuthenticatedProfileHeaderTitleObservable) value);
        } else {
            result = false;
        }
        return result;
    }

    public void setItem(@Nullable final AuthenticatedProfileHeaderTitleObservable item) {
        // Moves the change subscription from the old item to the new one; a null item leaves no
        // subscription.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    // bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated sets a fresh bit and asks for another pass, so it is not lost.
            mDirtyFlags = 0L;
        }

        // local
        @Nullable String item$title = null;
        @Nullable AuthenticatedProfileHeaderTitleObservable item = this.item;

        int item$paddingLeft = 0;
        int item$paddingTop = 0;
        int item$paddingRight = 0;
        int item$paddingBottom = 0;
        if ((dirtyFlags & 0x7fL) != 0L) {


            // 0x61 = item (0x1) + property 1274 (0x20) + full rebind (0x40). No other property
            // refreshes the title.
            if ((dirtyFlags & 0x61L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    item$title = item.getTitle();
                }
            }
            // 0x5f covers every bit except 0x20, so the title-only property never resets the
            // padding.
            if ((dirtyFlags & 0x5fL) != 0) {

                // With a null item all four paddings stay 0, so the root padding is set to zero.
                if (item != null) {
                    // read item.getPaddingRight()
                    item$paddingRight = item.getPaddingRight();
                    // read item.getPaddingTop()
                    item$paddingTop = item.getPaddingTop();
                    // read item.getPaddingBottom()
                    item$paddingBottom = item.getPaddingBottom();
                    // read item.getPaddingLeft()
                    item$paddingLeft = item.getPaddingLeft();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5fL) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setPadding(this.rootLayout, item$paddingLeft, item$paddingTop, item$paddingRight, item$paddingBottom);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // setContentDescription needs API 4. The text itself is set on any API level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvTitle.setContentDescription(item$title);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item$title);
        }
    }
}
