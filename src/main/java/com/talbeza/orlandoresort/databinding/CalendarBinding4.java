/*
 * Binds a FrameLayout root that wraps one included calendar layout and passes a CalendarView
 * handler into the included CalendarBinding. Setting the handler observes it as slot 1 and sets a
 * dirty bit. executeBindings then clears the bits, calls setCalendar on the child when needed, and
 * runs the child's own pending bindings. The included child is slot 0, so its changes also mark
 * this binding dirty, and hasPendingBindings and invalidateAll both reach into it.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.solranex.globaldesign.databinding.CalendarBinding;
import com.solranex.globaldesign.view.calendar.CalendarView;

public class CalendarBinding4 extends CalendarBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are two binding slots: slot 0 is the root FrameLayout, and setIncludes below puts
        // the calendar_layout binding included under view 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        final String[] layout1 = {
                "calendar_layout"
        };
        final int[] layout2 = {
                R.layout.calendar_layout
        };
        sIncludes.setIncludes(0, layout1, new int[] {1}, layout2);
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Dirty bits are 0x1 for an included layout change, 0x2 for a new or changed handler and 0x4
     * for full invalidation. The field starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public CalendarBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CalendarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CalendarBinding) bindings[1]
        );
        setContainedBinding(mCalendarBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 on the handler sets bit 0x2; any other property id returns false and
     * schedules no rebind.
     */
    private boolean onCalendarViewModelChanged(CalendarView calendarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCalendarLayoutChanged(CalendarBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mCalendarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x4 is inside the 0x6 mask that
            // executeBindings tests, so a full pass still pushes the handler.
            dirtyFlags = 0x4L;
        }
        mCalendarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCalendarLayoutChanged((CalendarBinding) object, fieldId);
            case 1 :
                return onCalendarViewModelChanged((CalendarView) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setCalendarHandler((CalendarView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCalendarHandler(@Nullable CalendarView CalendarHandler) {
        // Moves the slot 1 observer from the old handler to this one, so later changes on it
        // arrive through onFieldChange case 1.
        updateRegistration(1, CalendarHandler);
        this.mCalendarHandler = CalendarHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        com.solranex.globaldesign.view.calendar.CalendarView calendarHandler = mCalendarHandler;

        // Mask 0x6 means a handler change or full invalidation. A child-only change (0x1 & 0x6 ==
        // 0) skips setCalendar, but the child still runs its own bindings below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mCalendarBinding.setCalendar(calendarHandler);
        }

        ViewDataBinding.executeBindingsOn(mCalendarBinding);
    }

}
