/*
 * Keeps one TextView in step with an observable title-text item. Setting the item registers for
 * its property changes, and each change marks a bit in dirtyFlags. The next bind pass rereads and
 * reapplies only the view attributes whose bits are set. The two alignments become gravity, the
 * title and text colour are set directly, and the four paddings go through a ratio helper. The
 * item itself sits in the superclass field mCardItem.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.cardview.items.ItemTitleTextBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class CardTextBinding extends CardItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView gravityView;

    /**
     * Bit layout: 0x1 is a new item or a BR._all change, 0x2 and 0x4 are vertical and horizontal
     * alignment, 0x8 to 0x40 are left, top, right and bottom padding, 0x80 is the title, 0x100 is
     * the colour and 0x200 is a full invalidation. The starting value -1 has every bit set until
     * the constructor's invalidateAll replaces it with 0x200.
     */
    private long dirtyFlags = -1;
    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.gravityView = (TextView) bindings[0];
        this.gravityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemTitleTextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ItemTitleTextBaseObservable Item) {
        // Registration slot 0 is what onFieldChange later receives as localFieldId 0. Replacing
        // the item moves the property listener from the old object to the new one.
        updateRegistration(0, Item);
        this.mCardItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((ItemTitleTextBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true so that a rebind is scheduled.
     * BR._all sets 0x1, which every mask in executeBindings includes, so it refreshes every
     * attribute. Unknown ids return false.
     */
    private boolean onItemFieldChanged(ItemTitleTextBaseObservable Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.verticalAlignmentValue) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.horizontalAlignmentValue) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.leftPadding) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.topPadding) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.rightPadding) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.bottomPadding) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.titleText) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.textColorValue) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means that changes arriving while the views are
        // updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemTitleTextBaseObservable Item = this.mCardItem;
        String itemTitleText = null;
        Integer itemTextColorValue = null;
        int itemBottomPadding = 0;
        int itemRightPadding = 0;
        int itemLeftPadding = 0;
        int itemTopPadding = 0;
        int gravityViewGravityVerticalAlignmentHorizontalAlignment = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x207 covers a full invalidation, a new item or either alignment. Both alignments
            // are reread together because gravity is the OR of the two, so each value must use its
            // own bits.
            if ((dirtyFlags & 0x207L) != 0) {
                int itemHorizontalAlignmentValue = 0;
                int itemVerticalAlignmentValue = 0;
                // With no item both alignments stay 0, so gravity is set to 0.
                if (Item != null) {
                    itemHorizontalAlignmentValue = Item.getHorizontalAlignmentValue();
                    itemVerticalAlignmentValue = Item.getVerticalAlignmentValue();
                }
                // gravity combines both alignments
                gravityViewGravityVerticalAlignmentHorizontalAlignment = itemVerticalAlignmentValue | itemHorizontalAlignmentValue;
            }
            if ((dirtyFlags & 0x281L) != 0 && Item != null) {
                // read item.titleText
                itemTitleText = Item.getTitleText();
            }
            if ((dirtyFlags & 0x301L) != 0 && Item != null) {
                // read item.textColorValue
                itemTextColorValue = Item.getTextColorValue();
            }
            // A change to one padding reads all four. For example, topPadding sets 0x10, and 0x10
            // & 0x279 is nonzero, so all paddings are reapplied while gravity, text and colour are
            // skipped.
            if ((dirtyFlags & 0x279L) != 0 && Item != null) {
                itemLeftPadding = Item.getLeftPadding();
                itemBottomPadding = Item.getBottomPadding();
                itemRightPadding = Item.getRightPadding();
                itemTopPadding = Item.getTopPadding();
            }
        }
        if ((dirtyFlags & 0x207L) != 0) {
            this.gravityView.setGravity(gravityViewGravityVerticalAlignmentHorizontalAlignment);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // With no item the text is set to null.
            TextViewBindingAdapter.setText(this.gravityView, itemTitleText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // With no item a null Integer reaches the helper, which decides what that means for
            // the colour.
            ViewExtensions.setTextColorValue(this.gravityView, itemTextColorValue);
        }
        if ((dirtyFlags & 0x279L) != 0) {
            ViewExtensions.setPaddingRatios(this.gravityView, itemTopPadding, itemBottomPadding, itemLeftPadding, itemRightPadding);
        }
    }
}
