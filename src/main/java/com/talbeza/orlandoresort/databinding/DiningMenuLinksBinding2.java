/*
 * Shows one dining menu row: a text view displays the menu name of a DiningMenuItemViewModel, and
 * a click on the row's root layout passes that item's menu to a DiningMenuItemClickListener. The
 * item and the listener arrive through their setters or setVariable. Each setter sets a bit in
 * mDirtyFlags (0x1 for the item, 0x2 for the listener, 0x4 for a full invalidation) and requests a
 * rebind. handleClick reads the listener and item at click time, so either one may be set or
 * replaced after the click callback is attached.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.items.DiningMenuItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class DiningMenuLinksBinding2 extends ItemDetailBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sIncludes = null;
        // Only the arrow view is looked up by id. It takes slot 2 of the three-slot array and is
        // passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_dining_menu_links_arrow, 2);
    }
    // views
    private final TextView mBoundView1;
    private final RelativeLayout mBoundView0;
    private final View.OnClickListener mCallback;
    // runtime
    private long mDirtyFlags = -1L;

    public DiningMenuLinksBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiningMenuLinksBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the dining menu item.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
        );
        this.mBoundView0 = (RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (TextView) bindings[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone suffices because both the text mask 0x5 and the click-listener mask 0x4
            // contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiningMenuItem((DiningMenuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiningMenuItem(DiningMenuItemViewModel DiningMenuItem, int fieldId) {
        // Only fieldId 0 marks the item dirty. Other property notifications from the item return
        // false and are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        DiningMenuItemViewModel.DiningMenuItemClickListener clickListener = this.mItemHandler;
        // diningMenuItem
        DiningMenuItemViewModel diningMenuItem = this.mItem;

        // Both the listener and the item must be present, or the click does nothing. The menu is
        // read from the item at click time, so the listener always gets the current item's menu.
        if (clickListener != null && diningMenuItem != null) {
            clickListener.onMenuClicked(diningMenuItem.getMenu());
        }
    }

    public void setClickListener(@Nullable DiningMenuItemViewModel.DiningMenuItemClickListener ClickListener) {
        // The listener is not observed. handleClick reads this field directly when a click
        // happens.
        this.mItemHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setDiningMenuItem(@Nullable DiningMenuItemViewModel DiningMenuItem) {
        // Moves slot-0 observation to the new item, so only the current item's whole-object
        // notifications set bit 0x1.
        updateRegistration(0, DiningMenuItem);
        this.mItem = DiningMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 147 sets the click listener and id 283 sets the menu item. Any other id is rejected
        // with false.
        if (147 == variableId) {
            setClickListener((DiningMenuItemViewModel.DiningMenuItemClickListener) variable);
        }
        else if (283 == variableId) {
            setDiningMenuItem((DiningMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelPViewModel = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // diningMenuItem
        DiningMenuItemViewModel diningMenuItem = this.mItem;

        // Mask 0x5 covers an item change or a full invalidation. With a null item the name stays
        // null and the text view is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (diningMenuItem != null) {
                // read diningMenuItem.getMenuName()
                viewModelPViewModel = diningMenuItem.getMenuName();
            }
        }
        // The click callback is attached only when bit 0x4 is set: on the first pass after
        // construction and after each invalidateAll, not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBoundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mBoundView1, viewModelPViewModel);
        }
    }
}
