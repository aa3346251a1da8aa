/*
 * Keeps one TextView in step with an ItemBodyTextBaseObservable. setItem and property-change
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears
 * those bits under the lock, reads only the item values whose bits are set, and pushes them to the
 * view. Each property has its own bit. Bit 0x1 marks a new item or a whole-item change, and bit
 * 0x200 marks a full refresh, so every view-update mask contains 0x201.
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
import com.solranex.globaldesign.baseobservable.cardview.items.ItemBodyTextBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class CardItemBindingImpl3 extends CardItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts and no id-mapped children, so mapBindings finds only the root
     * TextView.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;

    public CardItemBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array, and slot 0 receives the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CardItemBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag that marked this view for mapping, so it is not matched again.
        this.mboundView0.setTag(null);

        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full bind, so the view shows item data, or null and 0 defaults while no
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is 0x200, the full-refresh bit. Assigning rather than OR-ing is enough because
            // 0x200 is part of every mask in executeBindings.
            mDirtyFlags = 512L;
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
        // Only local field 0, the item registered in setItem, is observed. Changes reported for
        // any other field return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemBodyTextBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ItemBodyTextBaseObservable ItemObservableText, int fieldId) {
        // Maps each changed property id to its own bit, and returning true lets the base class
        // schedule a rebind. Example: a topPadding change sets 0x10, which only the padding mask
        // 0x279 contains, so only padding is re-applied. An unknown property id returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.verticalTextAlignment) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.horizontalTextAlignment) {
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
        else if (fieldId == BindingIds.bodyText) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.textColor) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout. Any other id returns false so the caller
        // can tell it was not applied.
        if (BindingIds.item == variableId) {
            setItem((ItemBodyTextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemBodyTextBaseObservable Item) {
        // Registers the item as local field 0 so its property changes reach onFieldChange,
        // replacing any earlier registration. A null item only removes it.
        updateRegistration(0, Item);
        this.mItem = Item;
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
            // The flags are copied and cleared in one locked step. A change arriving during the
            // bind then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBodyTextBaseObservable item = mItem;
        String itemBodyText = null;
        Integer itemTextFontColor = null;
        int itemTextHorizontalAlignment = 0;
        int itemTextVerticalAlignment = 0;
        int itemTextTopPadding = 0;
        int itemTextRightPadding = 0;
        int itemTextBottomPadding = 0;
        int itemTextLeftPadding = 0;
        int itemAlignment = 0;

        // 0x3ff is the union of all bits. Each inner mask is one property group plus 0x1 and
        // 0x200. Example: 0x281 = 0x200 | 0x80 (bodyText) | 0x1.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {
                    // With a null item the locals keep their defaults, so text and colour become
                    // null and the paddings 0.
                    if (item != null) {
                        itemBodyText = item.getBodyText();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (item != null) {
                        itemTextFontColor = item.getTextColorValue();
                    }
            }
            if ((dirtyFlags & 0x207L) != 0) {
                    if (item != null) {
                        itemTextHorizontalAlignment = item.getHorizontalAlignmentValue();
                        itemTextVerticalAlignment = item.getVerticalAlignmentValue();
                    }
                // The two alignment values are combined by bitwise OR into one gravity. For
                // example, 0x30 and 0x01 give 0x31. With no item both are 0, giving gravity 0.
                itemAlignment = itemTextVerticalAlignment | itemTextHorizontalAlignment;
            }
            if ((dirtyFlags & 0x279L) != 0) {
                    if (item != null) {
                        itemTextTopPadding = item.getTopPadding();
                        itemTextRightPadding = item.getRightPadding();
                        itemTextBottomPadding = item.getBottomPadding();
                        itemTextLeftPadding = item.getLeftPadding();
                    }
            }
        }
        // Each setter is guarded by the same mask as its read above, so it only receives values
        // read in this pass.
        if ((dirtyFlags & 0x207L) != 0) {

                this.mboundView0.setGravity(itemAlignment);
        }
        if ((dirtyFlags & 0x281L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView0, itemBodyText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                ViewExtensions.setTextColorValue(this.mboundView0, itemTextFontColor);
        }
        if ((dirtyFlags & 0x279L) != 0) {

                ViewExtensions.setPaddingRatios(this.mboundView0, itemTextTopPadding, itemTextBottomPadding, itemTextLeftPadding, itemTextRightPadding);
        }
    }
}
