/*
 * Binds a week header model's seven string values to seven TextViews inside a ConstraintLayout
 * row. Setting the item through setVariable or setWeekItem registers it for property callbacks and
 * marks bit 0x1. Each later property change arrives in onFieldChange, which sets that property's
 * own bit. executeBindings then takes and clears the flags under the lock and updates only the
 * TextViews whose mask matches. dirtyFlags is the state shared between the callback side and the
 * binding pass, so every write after its initializer happens while synchronized on this.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarWeekBindingImpl extends WeekBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-to-index entries to
     * apply; views are found by index only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;

    // one bit per observed property, 0x100 forces a full rebind
    private long dirtyFlags = -1;
    /**
     * mapBindings walks the root and returns 8 views: index 0 is the root ConstraintLayout, and
     * indexes 1 to 7 are the seven TextViews handed to the superclass in order.
     */
    public CalendarWeekBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, meaning one observable slot, used for the week item
        // under local field id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the tag each view carried so mapBindings could find it; once the view is held in
        // a field the tag is no longer needed.
        this.value0.setTag(null);
        this.value1.setTag(null);
        this.value2.setTag(null);
        this.value3.setTag(null);
        this.value4.setTag(null);
        this.value5.setTag(null);
        this.value6.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Starts from the full-rebind bit, so the first pass writes all seven TextViews, with null
        // text if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so this
                // alone makes every TextView refresh.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a change has not yet been applied
            // by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.solranex.globaldesign.BR.item == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for the item
            // id.
            setWeekItem((com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeekItem(com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel WeekItem) {
        // Registers the new model under local field 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, WeekItem);
        this.mWeek = WeekItem;
        synchronized(this) {
            // Bit 0x1 is in every TextView's mask, so a new item refreshes all seven.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.globaldesign.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration this binding makes; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onWeekItemChanged((com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit: _all gives 0x1 (whole item), and value0 through value6
     * give 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80. Returning true asks for a rebind; unknown
     * property ids return false.
     */
    private boolean onWeekItemChanged(com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel WeekItem, int fieldId) {
        if (fieldId == com.solranex.globaldesign.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value1) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value2) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value3) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value4) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value5) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.value6) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen in one locked step, so a change arriving during the
        // pass sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String weekItemValue1 = null;
        java.lang.String weekItemValue0 = null;
        java.lang.String weekItemValue3 = null;
        java.lang.String weekItemValue2 = null;
        java.lang.String weekItemValue5 = null;
        java.lang.String weekItemValue4 = null;
        // Read once into a local so the whole pass works on one item even if setWeekItem runs
        // meanwhile.
        com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel weekItem = this.mWeek;
        java.lang.String weekItemValue6 = null;

        // 0x1ff covers every bit from 0x1 to 0x100, so any pending change lets the getters below
        // run.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each mask is full rebind 0x100, item 0x1 and that value's own bit. Example: a
                // value1 change sets 0x4; 0x4 & 0x105 is nonzero, so value1 is re-read, while 0x4
                // & 0x103 is zero, so value0 is skipped. A null item leaves every string null.
                if ((dirtyFlags & 0x105L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value1
                        weekItemValue1 = weekItem.getValue1();
                    }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value0
                        weekItemValue0 = weekItem.getValue0();
                    }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value3
                        weekItemValue3 = weekItem.getValue3();
                    }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value2
                        weekItemValue2 = weekItem.getValue2();
                    }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value5
                        weekItemValue5 = weekItem.getValue5();
                    }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value4
                        weekItemValue4 = weekItem.getValue4();
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (weekItem != null) {
                        // read weekItem.value6
                        weekItemValue6 = weekItem.getValue6();
                    }
                }
        }
        // Writes use the same masks as the reads above, so a TextView only receives a string that
        // this pass actually read; with a null item, setText receives null.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value0, weekItemValue0);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value1, weekItemValue1);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value2, weekItemValue2);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value3, weekItemValue3);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value4, weekItemValue4);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value5, weekItemValue5);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value6, weekItemValue6);
        }
    }
}
