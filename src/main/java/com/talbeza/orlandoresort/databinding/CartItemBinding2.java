/*
 * Binds a shopping-cart header item to a row made of an icon and a label. setItem registers the
 * item in observation slot 0 and marks it dirty, and onFieldChange turns each reported property
 * into a bit of mDirtyFlags. executeBindings takes and clears those bits under the object's lock
 * and writes only the views whose bits are set. The cart and config variables are kept in
 * inherited fields that no binding in this class reads.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CartItemBinding2 extends com.talbeza.orlandoresort.databinding.CartItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView rowIcon;
    private final android.widget.TextView rowLabel;

    /**
     * Pending work as bits: 0x1 whole item, 0x8 its icon, 0x10 its title, 0x20 full invalidation.
     * The start value -1L marks every bit dirty until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the row and fills a three-slot array with no includes and no id map;
        // the private constructor reads slot 0 as the root, 1 as the icon and 2 as the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CartItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 is the one setItem registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowIcon = (android.widget.ImageView) bindings[1];
        this.rowIcon.setTag(null);
        this.rowLabel = (android.widget.TextView) bindings[2];
        this.rowLabel.setTag(null);
        setRootTag(root);
        // Invalidate, requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own gives a full refresh because every mask in executeBindings
                // (0x39, 0x29, 0x31) includes it.
                mDirtyFlags = 0x20L;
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
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered here, so any other slot falls through to false.
                return onItemChanged((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem Item, int fieldId) {
        // Id 0 sets 0x1, which both the icon mask and the label mask include, so a whole-item
        // change refreshes both views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 939) {
            // Id 939 reaches only the icon mask 0x29, and id 511 in the next branch reaches only
            // the label mask 0x31.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown ids return false, so the change sets no bit and does not by itself lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives while the
            // views are being written sets new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declarations
        int itemIconResId = 0;
        // item is the inherited field that setItem assigns; when it is null, the icon resource
        // stays 0 and the title null, and these defaults are still written to the views.
        com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem item = cartItemViewModel;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if(item != null) {
                    // read Item.iconResId
                    itemIconResId = item.getIconResId();
                }
            }
            // Example: a title change sets 0x10; 0x10 & 0x29 is 0, so the icon is neither read nor
            // set, while 0x10 & 0x31 is nonzero, so only the label is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {
                if(item != null) {
                    // read Item.title
                    itemTitle = item.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setSrc(this.rowIcon, itemIconResId);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowLabel, itemTitle);
        }
    }
    // Setters
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 283 is the id that setItem notifies; any id other than the three listed returns false,
        // which tells the caller this layout has no such variable.
        if (147 == variableId) {
            setCart((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem) variable);
        }
        else if (1309 == variableId) {
            setConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCart(com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView cart) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.cartViewModel = cart;
        // is never notified;
    }
    public void setItem(com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.HeaderItem Item) {
        // Registering before the field is assigned moves slot 0's observation from the previous
        // item to the new one, so later property changes of the new item reach onFieldChange.
        updateRegistration(0, Item);
        this.cartItemViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 283 changed, then schedules
        // executeBindings, where bit 0x1 refreshes both views.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig config) {
        this.tridionConfig = config;
        // is never notified;
    }
}
