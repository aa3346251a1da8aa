/*
 * Holds a calendar legend row's color swatch and its start and end labels, and declares the season
 * object that row binds.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason;

public abstract class CalendarLegendBinding extends ViewDataBinding {
    @NonNull
    public final View colorSwatch;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final TextView endLabel;
    @Bindable
    protected CalendarLegendSeason calendarLegend;

    protected CalendarLegendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View colorswatch
            , TextView startlabel
            , TextView endlabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSwatch = colorswatch;
        this.startLabel = startlabel;
        this.endLabel = endlabel;
    }

    /**
     * The only way to supply the season; null is accepted, and a subclass implementing it decides
     * how the season reaches the swatch and labels.
     */
    public abstract void setSeason(@Nullable CalendarLegendSeason season);

}
