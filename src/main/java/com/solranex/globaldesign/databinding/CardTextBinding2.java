/*
 * Binds a single TextView to an ItemHeadlineTextBaseObservable: gravity, text, text color and
 * padding ratios. Setting the item registers it in observer slot 0, so its property changes reach
 * onCardItemChange, which sets one dirty bit per property. executeBindings takes and clears those
 * bits under the lock, rereads from the item only the values whose masks are hit, then pushes only
 * those values to the view. Bit 0 (item replaced) and bit 9 (invalidate all) are in every mask, so
 * either refreshes everything.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.cardview.items.ItemHeadlineTextBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class CardTextBinding2 extends CardItemBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings records only the root, so the root itself is the TextView.
        sViewsWithIds = null;
    }
    private final TextView textView;

    public CardTextBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 holds the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CardTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setCardItem fills with
        // updateRegistration.
        super(bindingComponent, root, 1
            );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 (0x200) is part of every mask in executeBindings, so the next bind
                // recomputes and applies every view attribute.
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
        // Only BR.item is accepted; any other id returns false so callers can tell that the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setCardItem((ItemHeadlineTextBaseObservable) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the card item registered in setCardItem; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onCardItemChange((ItemHeadlineTextBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id to its own dirty bit and returns true so the base class
     * schedules a rebind. BR._all marks bit 0, which every mask contains, forcing a full refresh.
     * Ids not listed return false and cause no rebind.
     */
    private boolean onCardItemChange(ItemHeadlineTextBaseObservable CardItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.horizontalAlignment) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.verticalAlignment) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paddingTop) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.paddingBottom) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.paddingStart) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.paddingEnd) {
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
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int valueItemVerticalAlignmentValue = 0;
        int valueItemPaddingBottom = 0;
        int valueItemPaddingEnd = 0;
        int valueItemVerticalAlignmentOrHorizontalAlignmentValue = 0;
        int valueItemHorizontalAlignmentValue = 0;
        String valueItemTitleText = null;
        int valueItemPaddingStart = 0;
        Integer valueItemTextColorValue = null;
        int valueItemPaddingTop = 0;
        // A local copy is read once, so the whole bind uses one item even if setCardItem runs
        // meanwhile.
        ItemHeadlineTextBaseObservable cardItem = this.cardItem;

        // 0x3ff covers all ten bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // 0x207 is item (0x1), horizontal (0x2), vertical (0x4) and invalidate (0x200).
                // For example, a verticalAlignment change sets 0x4, and 0x4 & 0x207 is non-zero,
                // so both alignments are reread and combined.
                if ((dirtyFlags & 0x207L) != 0) {
                    // read cardItem.verticalAlignment
                    if (cardItem != null) {
                        valueItemVerticalAlignmentValue = cardItem.getVerticalAlignmentValue();
                    }
                    // read cardItem.horizontalAlignment
                    if (cardItem != null) {
                        valueItemHorizontalAlignmentValue = cardItem.getHorizontalAlignmentValue();
                    }
                    // read cardItem.verticalAlignment | cardItem.horizontalAlignment
                    valueItemVerticalAlignmentOrHorizontalAlignmentValue = (valueItemVerticalAlignmentValue) | ( valueItemHorizontalAlignmentValue);
                }
                // 0x281 is item, titleText (0x80) and invalidate.
                if ((dirtyFlags & 0x281L) != 0) {

                    // read cardItem.titleText
                    if (cardItem != null) {
                        valueItemTitleText = cardItem.getTitleText();
                    }
                }
                // 0x301 is item, textColor (0x100) and invalidate; with a null item the Integer
                // stays null.
                if ((dirtyFlags & 0x301L) != 0) {

                    // read cardItem.textColor
                    if (cardItem != null) {
                        valueItemTextColorValue = cardItem.getTextColorValue();
                    }
                }
                // 0x279 is item, the four padding bits (0x8, 0x10, 0x20, 0x40) and invalidate. A
                // change to any one padding rereads all four because they are applied in one call.
                if ((dirtyFlags & 0x279L) != 0) {

                    // read cardItem.paddingTop
                    if (cardItem != null) {
                        valueItemPaddingTop = cardItem.getTopPadding();
                    }
                    // read cardItem.paddingEnd
                    if (cardItem != null) {
                        // The end padding is read from getRightPadding and the start padding from
                        // getLeftPadding.
                        valueItemPaddingEnd = cardItem.getRightPadding();
                    }
                    // read cardItem.paddingBottom
                    if (cardItem != null) {
                        valueItemPaddingBottom = cardItem.getBottomPadding();
                    }
                    // read cardItem.paddingStart
                    if (cardItem != null) {
                        valueItemPaddingStart = cardItem.getLeftPadding();
                    }
                }
        }
        // Each apply step reuses the mask of its read step, so a view is only touched when a value
        // it depends on was reread.
        if ((dirtyFlags & 0x207L) != 0) {

            this.textView.setGravity(valueItemVerticalAlignmentOrHorizontalAlignmentValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, valueItemTitleText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ViewExtensions.setTextColorValue(this.textView, valueItemTextColorValue);
        }
        if ((dirtyFlags & 0x279L) != 0) {

            // The argument order is top, bottom, start, end; a null item gives all zeros.
            ViewExtensions.setPaddingRatios(this.textView, valueItemPaddingTop, valueItemPaddingBottom, valueItemPaddingStart, valueItemPaddingEnd);
        }
    }

    /**
     * updateRegistration moves observer slot 0 from the previous item to this one, so only the
     * current item's changes reach onCardItemChange. Bit 0 lies in every mask, so the new item is
     * fully rebound. notifyPropertyChanged lets observers of this binding see BR.item change.
     */
    public void setCardItem(ItemHeadlineTextBaseObservable CardItem) {
        updateRegistration(0, CardItem);
        this.cardItem = CardItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    // pending binding updates; all bits set until the first invalidateAll()
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): cardItem.horizontalAlignment
        flag 2 (0x4L): cardItem.verticalAlignment
        flag 3 (0x8L): cardItem.paddingTop
        flag 4 (0x10L): cardItem.paddingBottom
        flag 5 (0x20L): cardItem.paddingStart
        flag 6 (0x40L): cardItem.paddingEnd
        flag 7 (0x80L): cardItem.titleText
        flag 8 (0x100L): cardItem.textColor
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
