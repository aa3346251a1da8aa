/*
 * Binds an observable text item to one TextView, covering text, size, colour, gravity and four
 * paddings. Changes to the item set bits in mDirtyFlags through onChangeItem. executeBindings
 * later swaps out those bits and re-applies only the view properties whose bits are set. The item
 * lives in the inherited data field, which setItem writes and executeBindings reads. Each read is
 * a conditional expression that falls back to null or 0 when its mask is clear or the item is
 * null.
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

public class ObservableTextBindingImpl2 extends ObservableBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;

    /**
     * Every bit is set at construction; the constructor's invalidateAll narrows this to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ObservableTextBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, filled with the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ObservableTextBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (TextView) bindings[0];
        // Drops the mapping tag so the view is not matched again.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, the full-refresh bit. It sits above the ten property bits 0x1 to
            // 0x200 and is part of every view mask.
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
        // Only the item, registered as local field 0, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TextBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TextBaseObservable ItemObservableText, int fieldId) {
        // Bit layout: 0x1 whole item, 0x2 horizontal and 0x4 vertical alignment,
        // 0x8/0x10/0x20/0x40 left/top/right/bottom padding, 0x80 text, 0x100 size, 0x200 colour.
        // Returning true asks for a rebind, and any other property id returns false.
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
        // Only the item id is accepted; other ids return false.
        if (BindingIds.item == variableId) {
            setItem((TextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TextBaseObservable Item) {
        // Registering as field 0 replaces the previous item's observer, so changes on an item that
        // has been swapped out no longer mark this binding dirty.
        updateRegistration(0, Item);
        this.data = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextBaseObservable item = data;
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

        // 0x7ff covers every bit, so this block is skipped only when nothing is dirty. Each mask
        // adds 0x1 and 0x400 to its own bits; for example, 0x501 = 0x400 | 0x100 (textSize) | 0x1.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // read item.Text
            itemText = (dirtyFlags & 0x481L) != 0 ? (item != null ? item.getText() : null) : null;
            // read item.TextColor
            itemTextFontColor = (dirtyFlags & 0x601L) != 0 ? (item != null? item.getTextColorValue() : null) : null;
            // read item.TextSize
            itemTextSize = (dirtyFlags & 0x501L) != 0 ? (item != null ? item.getTextSize() : 0.0f) : 0.0f;
            // read item.HorizontalTextAlignment
            itemTextHorizontalAlignment = (dirtyFlags & 0x407L) != 0 ? (item != null ? item.getHorizontalGravity() : 0) : 0;
            // read item.VerticalTextAlignment
            itemTextVerticalAlignment = (dirtyFlags & 0x407L) != 0 ? (item != null ? item.getVerticalGravity() : 0) : 0;
            // Combines the two gravity values into one with bitwise OR. When the alignment mask
            // 0x407 is clear, both reads give 0, and the gravity is not applied below.
            itemAlignment = itemTextHorizontalAlignment | itemTextVerticalAlignment;
            // read item.TextTopPadding
            itemTextTopPadding = (dirtyFlags & 0x479L) != 0 ? (item != null ? item.getPaddingTop() : 0) : 0;
            // read item.TextRightPadding
            itemTextRightPadding = (dirtyFlags & 0x479L) != 0 ? (item != null ? item.getPaddingRight() : 0) : 0;
            // read item.TextBottomPadding
            itemTextBottomPadding = (dirtyFlags & 0x479L) != 0 ? (item != null ? item.getPaddingBottom() : 0) : 0;
            // read item.TextLeftPadding
            itemTextLeftPadding = (dirtyFlags & 0x479L) != 0 ? (item != null ? item.getPaddingLeft() : 0) : 0;


        }
        // Each setter uses the same mask as the read that produced its value, so a fallback null
        // or 0 reaches the view only when the item itself is null.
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

            // With a null item all four paddings are 0.
            ViewExtensions.setPaddingRatios(this.mboundView0, itemTextLeftPadding, itemTextTopPadding, itemTextRightPadding, itemTextBottomPadding);

        }
    }
}
