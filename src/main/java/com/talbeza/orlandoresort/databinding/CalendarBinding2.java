/*
 * Binding for a day-of-week header that keeps no view fields, only a bindable
 * DayOfWeekHeaderViewModel for a subclass to use.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.DayOfWeekHeaderViewModel;

public abstract class CalendarBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    protected DayOfWeekHeaderViewModel mCalendarViewModel;

    /**
     * Only forwards to ViewDataBinding, since the class keeps no views of its own.
     */
    protected CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
