/*
 * Keeps a header TextView in step with an ItemTextDividerBaseObservable. Setting the item
 * registers a property listener on it, and the listener callbacks set dirty bits. requestRebind
 * schedules a pass in which executeBindings reads only the getters whose bits are set and pushes
 * the values into tvHeader. The bits are read and cleared under the object lock before any view is
 * touched.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemTextDividerBaseObservable;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds an ItemTextDividerBaseObservable's text and colour to tvHeader. 0x1 means the item was
 * replaced, 0x2 is property 511, 0x4 is property 298, and 0x8 is a full invalidation.
 */
public class CardTextBindingImpl extends ItemTextDividerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only view4 is looked up by id; mapBindings places it at index 2 of the bindings array,
        // which is why the constructor passes bindings[2] as the second view.
        sViewsWithIds.put(R.id.view4, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public CardTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 3 slots: the root at 0,
        // tvHeader at 1 and view4 at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding listens to; only slot 0, for the
        // item, is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // Forces the first pass to cover every property; with no item set yet, the getters are
        // skipped and tvHeader receives a null text and colour 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-invalidation bit alone already matches
                // every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 283 is the only variable id this layout accepts; any other id returns false so the
        // caller can tell the variable was not applied.
        if (283 == variableId) {
            setTextItemObservable((ItemTextDividerBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextItemObservable(ItemTextDividerBaseObservable TextItemObservable) {
        // Moves the slot 0 listener from any previous item to this one, so later property
        // notifications on the new item reach onFieldChange.
        updateRegistration(0, TextItemObservable);
        this.item = TextItemObservable;
        synchronized(this) {
            // 0x1 is part of both read masks, so replacing the item refreshes the text and the
            // colour together on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item registered in setTextItemObservable; the returned boolean
                // tells the framework whether a rebind should be requested.
                return onChangeItem((ItemTextDividerBaseObservable) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed property of the item
    private boolean onChangeItem(ItemTextDividerBaseObservable Item, int fieldId) {
        // fieldId 0 means the item reported a change to all its properties, so it is treated like
        // a replacement.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 298) {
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemTextDividerBaseObservable item = this.item;
        int itemGetTextColor = 0;
        java.lang.String itemGetText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the colour is reread on replacement, on property 298 or on
            // full invalidation, but not when only property 511 changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.getTextColor
                        itemGetTextColor = item.getTextColorRes();
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8: the text is reread on replacement, on property 511 or on
            // full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.getText
                        itemGetText = item.getHeaderText();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, itemGetText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null item the colour value stays 0 and is still passed on.
            Bindings.setTextColor(this.tvHeader, itemGetTextColor);
        }
    }
}
