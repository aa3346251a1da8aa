package com.talbeza.orlandoresort.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellDecorator;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The month calendar of the park hours and blockout screens: the times-square picker, with the
 * selection mode given as a number and with days painted in the colors of {@link CalendarDate}s
 * (struck through where the date says so). Its days are the park's: the dates given and handed back
 * are the park's, whatever the device's zone (the picker itself counts days in the device's zone).
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    /** The colored days, by the start of their day. */
    private final Map<Long, CalendarDate> coloredDates = new HashMap<>();

    private Locale locale = Locale.getDefault();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDecorators(Collections.<CalendarCellDecorator>singletonList(new ColorDecorator()));
    }

    @Override
    public Initializer init(Date minDate, Date maxDate, Locale locale) {
        this.locale = locale;
        super.init(onDevice(minDate), onDevice(maxDate), locale);
        return new Initializer();
    }

    @Override
    public Date getSelectedDate() {
        Date selected = super.getSelectedDate();
        return selected == null ? null : sameTime(selected, TimeZone.getDefault(), DateUtils.pacificTimeZone());
    }

    @Override
    public void setOnDateSelectedListener(final OnDateSelectedListener listener) {
        super.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                listener.onDateSelected(sameTime(date, TimeZone.getDefault(), DateUtils.pacificTimeZone()));
            }

            @Override
            public void onDateUnselected(Date date) {
                listener.onDateUnselected(sameTime(date, TimeZone.getDefault(), DateUtils.pacificTimeZone()));
            }
        });
    }

    private Date onDevice(Date parkDate) {
        return sameTime(parkDate, DateUtils.pacificTimeZone(), TimeZone.getDefault());
    }

    /** The date and time of day the given moment has in one zone, as a moment in the other. */
    private Date sameTime(Date date, TimeZone from, TimeZone to) {
        Calendar read = Calendar.getInstance(from, locale);
        read.setTime(date);
        Calendar same = Calendar.getInstance(to, locale);
        same.clear();
        same.set(read.get(Calendar.YEAR), read.get(Calendar.MONTH), read.get(Calendar.DAY_OF_MONTH),
                read.get(Calendar.HOUR_OF_DAY), read.get(Calendar.MINUTE), read.get(Calendar.SECOND));
        return same.getTime();
    }

    /**
     * Paints the given days in their colors; the others keep the default look.
     */
    public void highlightDates(List<CalendarDate> dates) {
        for (CalendarDate date : dates) {
            coloredDates.put(dayKey(onDevice(date.getDate())), date);
        }
        invalidateViews();
    }

    /**
     * Takes every day back to the default look.
     */
    public void setDefaultColors() {
        coloredDates.clear();
        invalidateViews();
    }

    private long dayKey(Date date) {
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The picker's set-up, with the selection mode as a number: 0 one day, 1 several days, 2 a
     * range; 3 shows the months only, no day is picked.
     */
    public class Initializer extends FluentInitializer {

        Initializer() {
            CalendarPickerView.this.super();
        }

        public Initializer inMode(int mode) {
            if (mode < SelectionMode.values().length) {
                inMode(SelectionMode.values()[mode]);
            } else {
                displayOnly();
            }
            return this;
        }

        @Override
        public Initializer withSelectedDate(Date selectedDate) {
            super.withSelectedDate(onDevice(selectedDate));
            return this;
        }
    }

    /** Colors each cell whose day has a {@link CalendarDate}, and strikes its number through. */
    private class ColorDecorator implements CalendarCellDecorator {
        @Override
        public void decorate(com.squareup.timessquare.CalendarCellView cellView, Date date) {
            CalendarDate calendarDate = coloredDates.get(dayKey(date));
            TextView dayText = cellView.getDayOfMonthTextView();
            int flags = dayText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
            if (calendarDate == null) {
                cellView.setBackgroundResource(com.squareup.timessquare.R.drawable.calendar_bg_selector);
                dayText.setPaintFlags(flags);
                return;
            }
            cellView.setBackgroundResource(com.squareup.timessquare.R.drawable.calendar_bg_selector);
            if (calendarDate.hasColorCode()) {
                try {
                    cellView.setBackgroundColor(Color.parseColor(calendarDate.getColorCode()));
                } catch (IllegalArgumentException e) {
                    // a malformed color code leaves the cell's default look
                }
            }
            dayText.setPaintFlags(calendarDate.shouldDisplayStrikeThrough() ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags);
        }
    }
}
