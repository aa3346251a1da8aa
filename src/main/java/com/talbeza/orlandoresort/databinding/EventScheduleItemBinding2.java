/*
 * Binds an event schedule row: the item's text goes into tvName, its subtext into tvTime, and a
 * tap on the root layout passes the current item to the callback. Setters and item change
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. Bit 0x10 marks
 * a full bind and is the only bit that installs the click listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem;
import com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItemCallback;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class EventScheduleItemBinding2 extends EventScheduleItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;


    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    public EventScheduleItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array, which the private constructor reads
        // as slot 0 the root LinearLayout, slot 1 the name text view and slot 2 the time text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EventScheduleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.tvTime.setTag(null);
        this.tvName.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with just 0x10, the full-bind bit, so the first
            // executeBindings sets both texts and the click listener.
            this.mDirtyFlags = 16;
        }
        requestRebind();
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

    /**
     * Maps item notifications to dirty bits: field 0 (the whole object) gives 0x01, 1234 gives
     * 0x04 and 1189 gives 0x08. Any other field id returns false and leaves the flags as they are.
     */
    private boolean onItemChanged(EventScheduleItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
            }
            case 1234: {
                synchronized (this) {
                    mDirtyFlags |= 0x04L;
                }
                return true;
            }
            case 1189: {
                synchronized (this) {
                    mDirtyFlags |= 0x08L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((EventScheduleItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setFragment((EventScheduleItemCallback) variable);
        }
        else if (283 == variableId) {
            setItem((EventScheduleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable EventScheduleItemCallback fragment) {
        // handleClick reads this field when the tap happens, so a new callback takes effect
        // without a rebind.
        eventViewModel = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(@Nullable EventScheduleItem item) {
        // Registering before the assignment moves the change observer from the old item to the new
        // one, so later item notifications reach onFieldChange through local field 0.
        updateRegistration(0, item);
        eventItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are read and zeroed inside the lock, a change made while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventScheduleItem bindEventItem = eventItem;
        String bindEventItemSubtext = null;
        String bindEventItemText;
        // 0x1d covers every bit that can affect a text (0x01, 0x04, 0x08, 0x10). Example: a 1234
        // notification sets 0x04, which matches 0x15 but not 0x19, so only getText is read and
        // only tvName is updated.
        if ((dirtyFlags & 0x1dL) != 0) {
            bindEventItemText = (dirtyFlags & 0x15L) != 0 && bindEventItem != null ? bindEventItem.getText() : null;
            if ((dirtyFlags & 0x19L) != 0 && bindEventItem != null) {
                bindEventItemSubtext = bindEventItem.getSubtext();
            }
        } else {
            bindEventItemText = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, bindEventItemSubtext);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, bindEventItemText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootContainer.setOnClickListener(clickListener);
        }
    }

// callback impls
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // Works on local copies and calls onItemClick even when the item is null. With no callback
        // set, the tap does nothing.
        EventScheduleItemCallback eventViewModel = this.eventViewModel;
        EventScheduleItem bindEventItem = eventItem;
        if (eventViewModel != null) {
            eventViewModel.onItemClick(bindEventItem);
        }
    }
// dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
