/*
 * Binds a card holding a RecyclerView to a QuickLinkObservable: each property change of the
 * observable sets a dirty bit, and executeBindings refreshes the card style, adapter, span count
 * and dividers only for the bits that changed. setData registers the observable in slot 0 and
 * marks it dirty, onFieldChange routes its notifications to onCardFieldChanged, and
 * hasPendingBindings reports whether any bit still waits. All flag access goes through
 * synchronized(this).
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.DrawableIds2;
import com.solranex.globaldesign.baseobservable.QuickLinkObservable;
import com.solranex.globaldesign.view.decorator.DividerItemDecoration;

public class CardItemDetailBindingImpl extends ItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    // all bits set: everything is dirty until the first bind
    private long mDirtyFlags = -1;

    /**
     * Takes several root views; only roots[0] goes to the base class as the main root, and 2 is
     * the size of the bindings array, card at index 0 and list at index 1.
     */
    public CardItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private CardItemDetailBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 1
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so the first bind and any invalidation
                // refresh all four outputs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onCardFieldChanged((QuickLinkObservable) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id sets one bit and returns true to request a rebind, and an unknown id
     * returns false; for example columnCount sets 0x10, which matches only the 0x31 block and so
     * updates only the span count.
     */
    private boolean onCardFieldChanged(QuickLinkObservable Card, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.dividersEnabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.gridHelper) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.binder) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.columnCount) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item is the only variable accepted, routed to setData; any other id returns false.
        if (BindingIds.item == variableId) {
            setData((QuickLinkObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable QuickLinkObservable Card) {
        // Swaps the slot-0 registration before storing, so notifications come only from the new
        // card.
        updateRegistration(0, Card);
        this.item = Card;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null card the defaults reach the views: null adapter, no grid helper, dividers
        // off and column count 0.
        QuickLinkObservable card = item;
        DiffAdapter binder = null;
        DividerItemDecoration.ItemCountProvider gridHelper = null;
        boolean hasDivider = false;
        int columnCount = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


                // gridHelper and dividersEnabled are read together, so a change to either bit
                // reloads both values for the divider call.
                if ((dirtyFlags & 0x27L) != 0) {
                    if (card != null) {
                        gridHelper = card.getGridHelper();
                        hasDivider = card.getDividersEnabled();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (card != null) {
                        binder = card.getBinder();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (card != null) {
                        columnCount = card.getColumnCount();
                    }
                }
        }
        // Card style depends only on the divider flag, so mask 0x23 leaves out the gridHelper bit
        // 0x4; a gridHelper-only change skips the style but still reapplies dividers.
        if ((dirtyFlags & 0x23L) != 0) {
            QuickLinkObservable.applyCardStyle(this.mboundView0, hasDivider);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView1.setAdapter(binder);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            QuickLinkObservable.setSpanCount(this.mboundView1, columnCount);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The divider drawable is loaded from resources again on each pass through this block.
            QuickLinkObservable.applyDividers(this.mboundView1,
                    AppCompatResources.getDrawable(this.mboundView1.getContext(), DrawableIds2.GRID_DIVIDER),
                    hasDivider, gridHelper);
        }
    }
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): card.dividersEnabled
        flag 2 (0x4L): card.gridHelper
        flag 3 (0x8L): card.binder
        flag 4 (0x10L): card.columnCount
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
