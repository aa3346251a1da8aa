/*
 * Binds a QuickLinkComponent to a card whose root padding, upper label and included detail view
 * follow the component's properties. The component is registered in slot 1. During
 * executeBindings, the QuickLinkObservable it returns is registered in slot 0 and passed to the
 * included ItemDetailBinding. Changes on either object set dirty bits that select which getters
 * are reread. The included binding is invalidated, checked for pending work and executed along
 * with this one.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.QuickLinkComponent;
import com.solranex.globaldesign.baseobservable.QuickLinkObservable;
import com.solranex.globaldesign.databinding.ItemDetailBinding;
import com.solranex.globaldesign.util.ViewExtensions;

public class QuickLinkBindingImpl extends QuickLinkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 bound entries: entry 2, the FrameLayout passed as clBackground, contains the
        // quick link view layout, whose binding lands at index 3 and becomes itemDetail.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, new String[] {"upr_quick_link_view"},
            new int[] {3}, new int[] {R.layout.upr_quick_link_view});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public QuickLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuickLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for the inner quick link observable, 1 for the component and 2 for
        // the detail binding.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (com.solranex.globaldesign.databinding.ItemDetailBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.itemDetail);
        this.tvQuickLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask of executeBindings, so a full invalidation reads and
                // writes everything.
                mDirtyFlags = 0x100L;
        }
        // The detail binding has its own dirty flags and is invalidated separately.
        itemDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The detail binding's pending work counts too, because executeBindings ends by running
        // it.
        if (itemDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setCardItemObservable((QuickLinkComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardItemObservable(QuickLinkComponent CardItemObservable) {
        // Slot 1 holds the component; replacing it sets 0x2, which is part of every read mask.
        updateRegistration(1, CardItemObservable);
        this.item = CardItemObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemQuickLinkObservable((QuickLinkObservable) object, fieldId);
            case 1:
                return onChangeItem((QuickLinkComponent) object, fieldId);
            case 2:
                return onChangeItemDetail((ItemDetailBinding) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed property of the item
    private boolean onChangeItem(QuickLinkComponent Item, int fieldId) {
        // Bits by property: 628, 1290, 952 and 127 set 0x8 through 0x40 and drive the padding; 917
        // sets 0x80 for the upper text; 916 sets 0x1, the same bit a change on the inner quick
        // link observable sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1290) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 917) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 916) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemQuickLinkObservable(QuickLinkObservable ItemQuickLinkObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetail(ItemDetailBinding ItemDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the lock, so a change made during the update triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        QuickLinkComponent item = this.item;
        int itemPaddingBottom = 0;
        int itemPaddingTop = 0;
        QuickLinkObservable itemQuickLinkObservable = null;
        java.lang.String itemUpperText = null;
        int itemUpperTextVisibility = 0;
        int itemPaddingEnd = 0;
        int itemPaddingStart = 0;
        boolean itemUpperTextEmpty = false;

        // 0x1fb is every bit from 0x1 to 0x100 except 0x4, the bit onChangeItemDetail sets.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // 0x17a is 0x2, 0x8, 0x10, 0x20, 0x40 and 0x100: a change to any one padding property
            // rereads all four margins, because they are applied in one call.
            if ((dirtyFlags & 0x17aL) != 0) {

                    if (item != null) {
                        // read item.paddingBottom
                        itemPaddingBottom = item.getBottomMargin();
                        // read item.paddingStart
                        itemPaddingStart = item.getStartMargin();
                        // read item.paddingTop
                        itemPaddingTop = item.getTopMargin();
                        // read item.paddingEnd
                        itemPaddingEnd = item.getEndMargin();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                    if (item != null) {
                        // read item.quickLinkObservable
                        itemQuickLinkObservable = item.getQuickLink();
                    }
                    // Re-registers slot 0 on the observable just read, so later changes to it set
                    // 0x1 and it is handed to itemDetail again.
                    updateRegistration(0, itemQuickLinkObservable);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (item != null) {
                        // read item.upperText
                        itemUpperText = item.getQuickLinkText();
                    }
                    // TextUtils.isEmpty is true for both null and empty text, so a null item also
                    // yields a hidden label.
                    itemUpperTextEmpty = TextUtils.isEmpty(itemUpperText);
                if((dirtyFlags & 0x182L) != 0) {
                    if(itemUpperTextEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                if ((dirtyFlags & 0x182L) != 0) {
                    // the label is hidden (GONE) when there is no upper text
                    itemUpperTextVisibility = itemUpperTextEmpty ? 8 : 0;
                }
            }
        }
        if ((dirtyFlags & 0x17aL) != 0) {

            // With a null item all four values stay 0.
            ViewExtensions.setPaddingRatios(this.mboundView0, itemPaddingStart, itemPaddingEnd, itemPaddingTop, itemPaddingBottom);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.itemDetail.setData(itemQuickLinkObservable);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuickLink, itemUpperText);
            this.tvQuickLink.setVisibility(itemUpperTextVisibility);
        }
        // Runs the detail binding after setData, so the new quick link is shown in this same pass.
        ViewDataBinding.executeBindingsOn(itemDetail);
    }
}
