/*
 * Binds one calendar day cell to a CalendarItemViewModel and a CalendarItemCallback through the
 * androidx data binding runtime. The model is observed as local field 0, and each of its property
 * notifications sets one bit in mDirtyFlags. executeBindings takes and clears those bits and
 * rewrites only the container, circle image and day text that depend on them. A click on the day
 * container passes the current model to the callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.SquareFrameLayout;

public class CalendarItemBinding2 extends CalendarItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The only click source, id 1, attached to the day container on a full invalidate.
     */
    private final View.OnClickListener mClickListener;
    private final SquareFrameLayout mDayContainer;
    private final ImageView mCircle;
    private final TextView mDayText;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;

    public CalendarItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three bound views: index 0 is the container, 1 the circle and 2 the day text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CalendarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the item model.
        super(bindingComponent, root, 1);

        this.mDayContainer = (SquareFrameLayout)bindings[0];
        this.mDayContainer.setTag(null);
        this.mCircle = (ImageView)bindings[1];
        this.mCircle.setTag(null);
        this.mDayText = (TextView)bindings[2];
        this.mDayText.setTag(null);
        setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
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
            // 256 is 0x100, present in every render mask, so the next pass rewrites all views and
            // attaches the click listener.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CalendarItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(CalendarItemViewModel item, int fieldId) {
        switch (fieldId) {
            // A whole-model change sets 0x1, which is part of every model read.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x4 refreshes only the container background.
            case 97: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x8 refreshes the enabled state of the container and the day text.
            case 365: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x10 refreshes the container's selected state (mask 0x111) and the circle (mask
            // 0x151).
            case 1039: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // 0x20 refreshes the text color and the circle tint.
            case 1236: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // 0x40 touches only the circle drawable: it is in mask 0x151 but not in the
            // container's setSelected mask 0x111.
            case 1042: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // 0x80 refreshes only the day text.
            case 1234: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // userInterfaceHandler
        com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback userInterfaceHandler = mCallback;
        // item
        com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel item = mViewModel;
        // userInterfaceHandler != null
        boolean userInterfaceHandlerJavaLangObjectNull = false;

        userInterfaceHandlerJavaLangObjectNull = (userInterfaceHandler) != (null);
        if (userInterfaceHandlerJavaLangObjectNull) {

            // The item is passed as read, possibly null; without a callback the click does
            // nothing.
            userInterfaceHandler.onItemClick(item);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids, so the caller can tell the variable is not on this layout.
        if (147 == variableId) {
            setHandler((com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback) variable);
        }
        else if (283 == variableId) {
            setModel((com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback Handler) {
        this.mCallback = Handler;
        synchronized(this) {
            // 0x2 is outside every render mask, so a new callback rewrites no view; handleClick
            // reads mCallback when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setModel(com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel Model) {
        // Registers the model as local field 0, replacing any earlier one, so its notifications
        // reach onChangeItem.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so notifications that arrive during binding land
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel item = mViewModel;
        Drawable selectedCircleDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSelectedCircleEnabledSelected = false;
        int textColor;
        String text;
        boolean selected;
        Drawable background;
        boolean isEnabled;

        // 0x1fd is every bit except the handler's 0x2.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // read item.textColor
            textColor = (dirtyFlags & 0x121L) != 0 && item != null ? item.getTextColor() : 0;
            long selectedFlags = dirtyFlags & 0x151L;
            if (selectedFlags != 0) {
                // read item.selected
                selected = item != null ? item.isSelected() : false;
                if (selectedFlags != 0) {
                    if (selected) {
                        // 0x1000 is set only when the item is selected, and it is the only gate
                        // for reading selectedCircleEnabled below.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                selected = false;
            }
            // read item.text
            text = (dirtyFlags & 0x181L) != 0 && item != null ? item.getText() : null;
            // read item.background
            background = (dirtyFlags & 0x105L) != 0 && item != null ? item.getBackground() : null;
            // read item.isEnabled
            isEnabled = (dirtyFlags & 0x109L) != 0 && item != null ? item.isEnabled() : false;
        } else {
            background = null;
            text = null;
            textColor = 0;
            selected = false;
            isEnabled = false;
        }
        // read item.selectedCircleEnabled, only needed while the item is selected
        boolean selectedCircleEnabled = (dirtyFlags & 0x1000L) != 0 && item != null ? item.isSelectedCircleEnabled() : false;
        // Example: property 1042 fires (0x40). selected reads true, 0x1000 is set,
        // selectedCircleEnabled reads true and the circle gets the selected-circle drawable. If
        // either read is false the drawable stays null and setImageDrawable clears the circle.
        long circleFlags = dirtyFlags & 0x151L;
        if (circleFlags != 0) {
            // read item.selected ? item.selectedCircleEnabled : false
            if (selected) {
                androidxDatabindingViewDataBindingSafeUnboxItemSelectedCircleEnabledSelected = selectedCircleEnabled;
            }
            if (circleFlags != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxItemSelectedCircleEnabledSelected ? 1024L : 512L;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxItemSelectedCircleEnabledSelected) {
                selectedCircleDrawable = AppCompatResources.getDrawable(this.mCircle.getContext(), R.drawable.shape_calendar_selected_circle);
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewBindingAdapter.setBackground(this.mDayContainer, background);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.mDayContainer.setEnabled(isEnabled);
            this.mDayText.setEnabled(isEnabled);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.mDayContainer.setSelected(selected);
        }
        // The listener is attached only on a full invalidate, because the click handler reads its
        // callback and item at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mDayContainer.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The circle's color filter is applied only on build SDK 8 or later; the day text
            // color is set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.mCircle.setColorFilter(textColor);
            }

            this.mDayText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x151L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mCircle, selectedCircleDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mDayText, text);
        }
    }
}
