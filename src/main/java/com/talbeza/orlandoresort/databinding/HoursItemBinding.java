/*
 * Binds one ParkHoursItem to a row with an icon, a title and a subtitle, and reports a tap on the
 * row to a ParkHoursItem.Listener as a park id. Setters and property-change callbacks only set
 * bits in mDirtyFlags under a lock and then request a rebind. executeBindings later reads and
 * clears those bits and rewrites just the views whose bits are set. Setting the item also makes
 * this binding observe it, which routes the item's later property changes into onFieldChange.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class HoursItemBinding extends HoursBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    
    public HoursItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the root's 4 views into an array by position. The private
        // constructor keeps slot 0 as the root layout and casts slots 1 to 3 to the parent's view
        // fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HoursItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener hands source id 1 back to handleClick, which ignores it because the row is
        // the only clickable view.
        mCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Invalidating last, after every view field is assigned, lets the first executeBindings
        // pass fill every view and attach the click listener.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, but every mask in executeBindings contains 0x40, so
            // the next pass re-reads all of the item's values and sets the click listener again.
            mDirtyFlags = 64;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch(index) {
            case 0 : return onChangeHours((com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem) localFieldObj, fieldId);
        }
        return false;
    }
    /**
     * Maps an observed property id to one dirty bit and returns true so a rebind follows; an
     * unknown id returns false and changes nothing. fieldId 0 sets 0x1, the same bit a new item
     * sets, so every view that reads the item is refreshed.
     */
    private boolean onChangeHours(ParkHoursItem Hours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 1272) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 780) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == 781) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == 783) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String openingText = null;
        int iconColor = 0;
        int iconColorDynamic = 0;
        com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem Hours = hoursHandler;
        java.lang.String parkName = null;
        // 0x7d is every bit except 0x2, so a new listener on its own causes no getter to be read.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Example: property 1272 sets 0x4, which only the 0x4d mask contains, so only the icon
            // tint is recomputed and reapplied. With a null item the defaults stay, and the views
            // get null text and 0 colors.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (Hours != null) {
                    iconColor = Hours.getColor();
                    iconColorDynamic = Hours.getStatusColor();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (Hours != null) {
                    openingText = Hours.getParkStatus();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (Hours != null) {
                    parkName = Hours.getParkName();
                }
            }
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            com.talbeza.orlandoresort.view.binding.Bindings.setDynamicTintType(this.iconImage, iconColor, iconColorDynamic);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, parkName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, openingText);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem.Listener hoursItemHandler = this.hoursItemHandler;
        com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem hoursHandler = this.hoursHandler;
        // The listener is called only when both it and the item are present. A tap while either is
        // missing does nothing.
        boolean hoursItemHandlerJavaLangObjectNull = (hoursItemHandler) != (null);
        boolean hoursHandlerJavaLangObjectNull = (hoursHandler) != (null);
        if (hoursItemHandlerJavaLangObjectNull && hoursHandlerJavaLangObjectNull) {
            hoursItemHandler.onParkSelected(hoursHandler.getParkId());
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setHoursItemHandler((com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem.Listener) variable);
        }
        else if (283 == variableId) {
            setHoursHandler((com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not observed, and its bit 0x2 is in no mask of executeBindings, so this
     * rebind refreshes no view. handleClick reads the new listener at the next tap.
     */
    public void setHoursItemHandler(com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem.Listener hoursItemHandler) {
        this.hoursItemHandler = hoursItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setHoursHandler(com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem hoursHandler) {
        // Moving the slot 0 registration to the new item before storing it means that item's
        // property changes now arrive in onFieldChange as index 0.
        updateRegistration(0, hoursHandler);
        this.hoursHandler = hoursHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    // dirty flags: 0x1 hoursHandler, 0x2 hoursItemHandler, 0x4-0x20 observed properties, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
