/*
 * Binds a checkable card to an observable check-box item and a calendar callback. The item's text,
 * text size, paddings, checked and enabled state drive the container, the footer and the check
 * box. User input flows back two ways: toggling the box writes the state into the item through an
 * inverse-binding listener, and a click hands the current item to the callback. Item changes mark
 * bits in dirtyFlags, and the next bind pass reapplies only the affected attributes. The item and
 * callback fields live in the superclass and are shared by the bind, toggle and click paths.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.ItemCheckBoxBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.util.ViewExtensions;

public class CheckableCardBinding extends ItemBaseBinding implements OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;
    private final ConstraintLayout footer;
    private final MaterialCheckBox checkBox;
    /**
     * This click listener routes to onItemClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;
    // Writes the check box state back to item.checked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean CheckBoxChecked = checkBox.isChecked();
            ItemCheckBoxBaseObservable Item = item;
            if (Item != null) {
                Item.setChecked(CheckBoxChecked);
            }
        }
    };

    /**
     * Bit layout: 0x1 is a new item or a BR._all change, 0x2 is the callback, 0x4 is enabled, 0x8
     * to 0x40 are left, top, right and bottom padding, 0x80 is checked, 0x100 is text, 0x200 is
     * text size and 0x400 is a full invalidation. The value -1 holds until the constructor's
     * invalidateAll sets 0x400.
     */
    private long dirtyFlags = -1;
    public CheckableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.footer = (ConstraintLayout) bindings[1];
        this.footer.setTag(null);
        this.checkBox = (MaterialCheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first bind pass
        // can attach it to the check box.
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400L;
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
        if (BR.callback == variableId) {
            setCallback((CalendarCallback) variable);
        }
        else if (BR.item == variableId) {
            setItem((ItemCheckBoxBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside every mask in executeBindings, so a new callback updates no view.
     * onItemClick reads the field when a click happens, so the new callback takes effect without a
     * rebind.
     */
    public void setCallback(CalendarCallback Callback) {
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setItem(ItemCheckBoxBaseObservable Item) {
        // Slot 0 matches the localFieldId that onFieldChange dispatches to onItemFieldChanged.
        updateRegistration(0, Item);
        this.item = Item;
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
                return onItemFieldChanged((ItemCheckBoxBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property to its bit and returns true to request a rebind. Unknown ids return
     * false and leave the views as they are.
     */
    private boolean onItemFieldChanged(ItemCheckBoxBaseObservable Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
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
        else if (fieldId == BR.checked) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.textSizeValue) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock keeps any bits set during this pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemCheckBoxBaseObservable Item = this.item;
        String itemText = null;
        int itemPaddingBottom = 0;
        float footerAlpha = 0.0f;
        int itemPaddingLeft = 0;
        int itemPaddingRight = 0;
        boolean itemChecked = false;
        float itemTextSizeValue = 0.0f;
        int itemPaddingTop = 0;
        boolean itemEnabled = false;

        // 0x7fd is every bit except the callback bit, so a callback change alone reads nothing
        // from the item.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Any one padding change reads all four. For example, rightPadding sets 0x20, and 0x20
            // & 0x479 is nonzero.
            if ((dirtyFlags & 0x479L) != 0 && Item != null) {
                itemPaddingRight = Item.getPaddingRight();
                itemPaddingTop = Item.getPaddingTop();
                itemPaddingLeft = Item.getPaddingLeft();
                itemPaddingBottom = Item.getPaddingBottom();
            }
            if ((dirtyFlags & 0x501L) != 0 && Item != null) {
                // read item.text
                itemText = Item.getText();
            }
            if ((dirtyFlags & 0x481L) != 0 && Item != null) {
                // read item.checked
                itemChecked = Item.getChecked();
            }
            if ((dirtyFlags & 0x601L) != 0 && Item != null) {
                itemTextSizeValue = Item.getTextSize();
            }
            // The enabled state is read when the item, its enabled property or the whole binding
            // changes. With no item it stays false, which disables the controls and dims the
            // footer.
            if ((dirtyFlags & 0x405L) != 0) {
                if (Item != null) {
                    // read item.enabled
                    itemEnabled = Item.getEnabled();
                }
                if ((dirtyFlags & 0x405L) != 0) {
                    if (itemEnabled) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // disabled items show a half transparent footer
                footerAlpha = itemEnabled ? 1.0f : 0.5f;
            }
        }
        // When enabled is false, the container and the box are disabled and the box keeps its
        // listener but is made non-clickable. The footer alpha then becomes 0.5, while true gives
        // 1.0. Alpha is applied only when the build SDK int is 11 or higher.
        if ((dirtyFlags & 0x405L) != 0) {
            this.container.setEnabled(itemEnabled);
            this.checkBox.setEnabled(itemEnabled);
            ViewBindingAdapter.setOnClick(this.checkBox, mCallback1, itemEnabled);
            if (getBuildSdkInt() >= 11) {
                this.footer.setAlpha(footerAlpha);
            }
        }
        if ((dirtyFlags & 0x479L) != 0) {
            ViewExtensions.setPaddingRatios(this.container, itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, itemText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewExtensions.setTextSizeValue(this.checkBox, itemTextSizeValue);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers, so
        // they are installed once and not on every item change.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }
    /**
     * Reads the callback and the item at click time, so onDateSelected receives the current item,
     * which may be null. With no callback the click is dropped. sourceId is not checked because
     * this class creates a single click callback.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CalendarCallback Callback = callback;
        ItemCheckBoxBaseObservable Item = item;

        if (Callback != null) {
            Callback.onDateSelected(Item);
        }
    }
}
