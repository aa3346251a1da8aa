/*
 * Keeps one selectable SKU row in step with an observable item view model. setSku and the item's
 * property callbacks OR bits into mDirtyFlags, and executeBindings later takes and clears those
 * bits and refreshes only the views whose masks match. A click on the row goes through a numbered
 * click listener into handleClick, which passes the current item to the selection listener. The
 * selection listener's bit (0x2) is in no refresh mask, because the listener is only read when a
 * click happens.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel;

public class AddOnSelectSkuItemBinding extends com.talbeza.orlandoresort.databinding.AddOnSelectSkuBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a pending check made before the constructor's invalidateAll
     * still reports work; invalidateAll then narrows it to the 0x10 full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener selectListener;
    public AddOnSelectSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout into an array of two views: index 0 is the row layout and index 1 the
        // quantity text, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddOnSelectSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observed-object slot, which matches slot 0 used
        // by setSku.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.skuLayout.setTag(null);
        this.skuQuantityText.setTag(null);
        setRootTag(root);
        // listeners
        selectListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings tests, so a full pass reads every
                // property; it is also the only bit that re-attaches the click listener.
                mDirtyFlags = 0x10L;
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
                // Only slot 0, registered by setSku, is observed, so any other slot reports no
                // change.
                return onSkuFieldChanged((AddOnSelectSkuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSkuFieldChanged(AddOnSelectSkuItemViewModel Sku, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it sets the same bit as replacing the
            // item, and every property is re-read.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets the bit that only the selected-state mask 0x15 tests, so the enabled state and
            // text of the row are left untouched.
            case 1039: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 326: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skuDisplayText = null;
        boolean skuSelected = false;
        boolean skuBuyable = false;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel sku = mSkuItemViewModel;

        // 0x1d covers every bit except the listener's 0x2, so a listener change alone reads
        // nothing.
        if ((dirtyFlags & 0x1dL) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                        if (sku != null) {
                            // read sku.selected
                            skuSelected = sku.isSelected();
                        }
                }
                // buyable has no bit of its own, so the enabled state refreshes only when the item
                // is replaced, the whole object changes, or everything is invalidated.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (sku != null) {
                            // read sku.buyable
                            skuBuyable = sku.getBuyable();
                        }
                }
                // Example: a change to field 326 leaves dirtyFlags at 0x8; 0x1d & 0x8 and 0x19 &
                // 0x8 are non-zero, so only the display text is read and set, while the 0x15 and
                // 0x11 masks miss it.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (sku != null) {
                            // read sku.displayText
                            skuDisplayText = sku.getDisplayText();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.skuLayout.setOnClickListener(selectListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.skuLayout.setEnabled(skuBuyable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.skuLayout.setSelected(skuSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.skuQuantityText, skuDisplayText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View view) {

        // skuModel != null
        boolean skuModelJavaLangObjectNull = false;
        // skuModel
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSkuSelectionListener skuModel = mSkuModel;
        // sku
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel sku = mSkuItemViewModel;



        // skuModel != null
        skuModelJavaLangObjectNull = (skuModel) != (null);
        // if skuModel != null
        if (skuModelJavaLangObjectNull) {



            // The current item is passed even when it is null; only a null selection listener
            // suppresses the call.
            skuModel.onSkuItemSelected(sku);
        }
    }
    /**
     * Returns false for ids this layout does not declare, so the caller can tell an unknown
     * variable from one that was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setSkuModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSkuSelectionListener) variable);
        }
        else if (283 == variableId) {
            setSku((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which no refresh mask includes; the new listener is used from the next click
     * on, with no view change.
     */
    public void setSkuModel(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSkuSelectionListener SkuModel) {
        this.mSkuModel = SkuModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setSku(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel Sku) {
        // Moves the slot-0 observation from the previous item to the new one, so property changes
        // of the old item stop reaching onSkuFieldChanged.
        updateRegistration(0, Sku);
        this.mSkuItemViewModel = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): skuModel
        flag 2 (0x4L): sku.selected
        flag 3 (0x8L): sku.displayText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
