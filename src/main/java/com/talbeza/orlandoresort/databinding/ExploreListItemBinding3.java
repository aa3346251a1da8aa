/*
 * Binds an ExploreHeaderItem to a row made of a LinearLayout container and a title TextView. The
 * container background comes from getLayoutColor() and the title from getText(). The setter and
 * the change callbacks only OR bits into mDirtyFlags under the object lock and then request a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose bits
 * are set. Bit 0x1 means the item was replaced or fired field 0, 0x2 means field 622, 0x4 means
 * field 1234, and 0x8 is the full refresh set by invalidateAll.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExploreListItemBinding3 extends ExploreListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // property fields
    private long mDirtyFlags = -1;

    public ExploreListItemBinding3(@NonNull final DataBindingComponent context, @NonNull final View view) {
        // mapBindings is asked for two tagged views; the private constructor uses index 0 as the
        // container and index 1 as the title.
        this(context, view, ViewDataBinding.mapBindings(context, view, 2, sIncludes, sViewsWithIds));
    }

    private ExploreListItemBinding3(@NonNull final DataBindingComponent context, @NonNull final View root, final Object[] rawBindings) {
        super(context, root, 1
        , (android.widget.LinearLayout) rawBindings[0]
        , (android.widget.TextView) rawBindings[1]
        );
        // The tags that mapBindings relied on are cleared before setRootTag, and the invalidateAll
        // at the end makes the first executeBindings fill both views.
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate all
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
        synchronized (this) {
            // This assigns rather than ORs; since 0x8 lies inside both update masks, the next pass
            // rewrites background and text whatever else was pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, registered by setItemViewModel; any other
                // slot is reported as unhandled.
                return onItemViewModelChanged((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreHeaderItem) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field ids 0, 622 and 1234, each mapped to its own dirty bit; any other
     * id leaves the views untouched.
     */
    private boolean onItemViewModelChanged(com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreHeaderItem ItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 622: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 1234: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setItemViewModel((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreHeaderItem ItemViewModel) {
        // Moves the slot-0 observation to the new item, so that later field changes on it reach
        // onFieldChange.
        updateRegistration(0, ItemViewModel);
        this.mHeaderItem = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cache bindings of variables for thread safety, especially in the UI thread.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // itemViewModel
        com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreHeaderItem itemViewModel = mHeaderItem;

        // fields to update
        // itemViewModel.getLayoutColor()
        java.lang.Integer itemViewModelGetLayoutColor = null;
        // itemViewModel.getText()
        java.lang.String itemViewModelGetText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, so the text is read again when the item changes, when field 1234
            // fires, or on a full refresh; field 622 alone (0x2) skips this read.
            if ((dirtyFlags & 0xdL) != 0) {
                // itemViewModel != null
                // itemViewModel.getText()
                itemViewModelGetText = ((itemViewModel) != (null)) ? (itemViewModel.getText()) : (null);
            }
            // 0xb is 0x1|0x2|0x8, so field 622 refreshes only the colour; a null item leaves a
            // null Integer here.
            if ((dirtyFlags & 0xbL) != 0) {
                // itemViewModel != null
                // itemViewModel.getLayoutColor()
                itemViewModelGetLayoutColor = ((itemViewModel) != (null)) ? (itemViewModel.getLayoutColor()) : (null);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // safeUnbox turns a null colour into 0 before it is converted to a drawable, so a row
            // with no item still gets a background set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelGetLayoutColor)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemViewModelGetText);
        }
    }
}
