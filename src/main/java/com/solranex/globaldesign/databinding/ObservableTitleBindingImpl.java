/*
 * Drives one TextView from a TextBaseObservable held in TextBindingBase's mItem field, covering
 * text, size, colour, gravity and padding. setItem and property callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock,
 * calls only the affected item getters and then the matching view setters. A null item leaves
 * every value at null or 0.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.TextBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class ObservableTitleBindingImpl extends TextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll assigns the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ObservableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, the root TextView, into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ObservableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag used to locate this view while mapping.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // The first full bind is queued here, so the view is filled even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 (0x400) is the full-refresh bit, which every setter mask in executeBindings
            // contains.
            mDirtyFlags = 1024L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; it holds the item passed to setItem.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TextBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TextBaseObservable ItemObservableText, int fieldId) {
        // Property bits: 0x1 whole item, 0x2 horizontal alignment, 0x4 vertical alignment, 0x8 to
        // 0x40 the left, top, right and bottom paddings, 0x80 text, 0x100 size, 0x200 colour.
        // Unlisted property ids return false and trigger no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.horizontalTextAlignment) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.verticalTextAlignment) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.leftPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.topPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rightPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.bottomPadding) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.text) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textSize) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textColor) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids report false.
        if (BindingIds.item == variableId) {
            setItem((TextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TextBaseObservable Item) {
        // Moves the observer registration of field 0 to the new item, or removes it when the item
        // is null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        // Requests a bind pass that picks up the 0x1 bit set just above.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps concurrent changes for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextBaseObservable item = mItem;
        String itemText = null;
        Integer itemTextFontColor = null;
        float itemTextSize = 0.0f;
        int itemTextHorizontalAlignment = 0;
        int itemTextVerticalAlignment = 0;
        int itemTextTopPadding = 0;
        int itemTextRightPadding = 0;
        int itemTextBottomPadding = 0;
        int itemTextLeftPadding = 0;
        int itemAlignment = 0;

        // 0x7ff is the union of all bits. Example: a textColor change sets 0x200, which matches
        // only the colour mask 0x601, so only getTextColorValue is called.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x481L) != 0) {
                    // The null check leaves the local defaults in place, so a missing item clears
                    // text and colour and zeroes size and padding.
                    if (item != null) {
                        itemText = item.getText();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (item != null) {
                        itemTextFontColor = item.getTextColorValue();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    if (item != null) {
                        itemTextSize = item.getTextSize();
                    }
            }
            if ((dirtyFlags & 0x407L) != 0) {
                    if (item != null) {
                        itemTextHorizontalAlignment = item.getHorizontalGravity();
                        itemTextVerticalAlignment = item.getVerticalGravity();
                    }
                // Gravity flags combine by bitwise OR; with no item the result is 0.
                itemAlignment = itemTextHorizontalAlignment | itemTextVerticalAlignment;
            }
            if ((dirtyFlags & 0x479L) != 0) {
                    if (item != null) {
                        itemTextTopPadding = item.getPaddingTop();
                        itemTextRightPadding = item.getPaddingRight();
                        itemTextBottomPadding = item.getPaddingBottom();
                        itemTextLeftPadding = item.getPaddingLeft();
                    }
            }
        }
        // Each view setter runs under the same mask as its read, so only values fetched in this
        // pass are applied.
        if ((dirtyFlags & 0x407L) != 0) {

                this.mboundView0.setGravity(itemAlignment);
        }
        if ((dirtyFlags & 0x481L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView0, itemText);
        }
        if ((dirtyFlags & 0x501L) != 0) {

                ViewExtensions.setTextSizeValue(this.mboundView0, itemTextSize);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                ViewExtensions.setTextColorValue(this.mboundView0, itemTextFontColor);
        }
        if ((dirtyFlags & 0x479L) != 0) {

                // The four paddings are applied together whenever any padding bit, the item bit or
                // the full-refresh bit is set.
                ViewExtensions.setPaddingRatios(this.mboundView0, itemTextLeftPadding, itemTextTopPadding, itemTextRightPadding, itemTextBottomPadding);
        }
    }
}
