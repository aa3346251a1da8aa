package com.talbeza.orlandoresort.controller.userinterface.events;

import android.text.TextUtils;
import android.view.View;

import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreViewHolder;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The circle badge of an event row: the next start of the event's times (unix seconds) in the
 * show-time views of the holder, with its day when asked; hidden when no start lies ahead.
 */
public final class EventBadgeBinder {

    private EventBadgeBinder() {
    }

    public static void bindEventTimesBadge(List<PoiEventSeriesTime> eventTimes, ExploreViewHolder view, boolean showDay) {
        if (eventTimes == null || eventTimes.isEmpty()) {
            view.leftContainer.setVisibility(View.GONE);
            view.leftContainer.setContentDescription("");
            return;
        }
        List<PoiEventSeriesTime> sorted = new ArrayList<>(eventTimes);
        Collections.sort(sorted, new PoiEventSeriesTime.StartTimeComparator());
        Date now = new Date();
        for (PoiEventSeriesTime eventTime : sorted) {
            if (eventTime == null || eventTime.getStartDateUnix() == null) {
                continue;
            }
            Date start = new Date(eventTime.getStartDateUnix() * 1000L);
            if (start.before(now)) {
                continue;
            }
            String startsTimeText = DateUtils.formatTime(start, Locale.US);
            String amPmText = DateUtils.formatAmPm(start, Locale.US);
            view.labelTwo.setText(startsTimeText);
            view.labelThree.setText(amPmText);
            view.labelThree.setVisibility(!TextUtils.isEmpty(amPmText) ? View.VISIBLE : View.GONE);
            String dayText = "";
            if (showDay) {
                SimpleDateFormat dayFormat = new SimpleDateFormat("MMM d", Locale.US);
                dayFormat.setTimeZone(DateUtils.pacificTimeZone());
                dayText = dayFormat.format(start).toUpperCase(Locale.US);
                view.labelFour.setText(dayText);
            }
            view.labelFive.setVisibility(View.GONE);
            view.labelSix.setVisibility(View.GONE);
            view.rightContainer.setVisibility(View.GONE);
            view.iconContainer.setVisibility(View.GONE);
            view.labelOne.setVisibility(View.GONE);
            view.labelFour.setVisibility(showDay ? View.VISIBLE : View.GONE);
            view.overlayView.setVisibility(View.GONE);
            view.dividerView.setVisibility(View.VISIBLE);
            view.imageContainer.setVisibility(View.VISIBLE);
            view.leftContainer.setVisibility(View.VISIBLE);
            view.leftContainer.setContentDescription((dayText + " " + startsTimeText + " " + amPmText).trim());
            return;
        }
        view.leftContainer.setVisibility(View.GONE);
        view.leftContainer.setContentDescription("");
    }
}
