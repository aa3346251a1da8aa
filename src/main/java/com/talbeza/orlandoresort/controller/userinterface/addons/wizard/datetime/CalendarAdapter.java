/*
 * Lays out one month as cells for a 7-column grid. Positions 0 to 6 are weekday headers, then days
 * of the previous month fill the first week row, then come the month's days, then next-month days
 * finish the last row. A date cell's day is firstDayMillis plus (position - leadingDays) whole
 * days, and that formula drives labels, range checks, styling and the selected date. The range
 * checks read the range given to setDateRange, so it must be set before date cells bind. A click
 * moves the selection and sends a DateChangePayload with the day's millis through
 * notifyItemChanged, where an adapter data observer can pick it up.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.CalendarUtils;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.view.SquareFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for displaying a single month of days.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.BaseViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_DATE = 1;
    /**
     * Sunday-first weekday names from the config; bindHeaderViewHolder rotates them to the
     * configured first day of the week.
     */
    private final String[] dayLabels;
    private final Resources resources;
    private final long firstDayMillis;
    /**
     * A first-week offset of 3 makes leadingDays 10: seven headers and three days of the previous
     * month, so the 1st sits at position 10.
     */
    private final int leadingDays;
    /**
     * Whole grid size: 31 days, 10 leading and 1 trailing give 42 cells, six rows of seven
     * including the header row.
     */
    private final int itemCount;
    private final long todayMillis;
    private int currentMonthDays;
    private int previousMonthDays;
    /**
     * NO_POSITION until a day is clicked or the constructor finds the passed-in date.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private Date startDate;
    private Date endDate;
    /**
     * Set whenever a selected date came in, even one outside this month, which stops the start
     * date from being highlighted by default.
     */
    private boolean hasInitialSelection = false;

    CalendarAdapter(Context context, long timestamp, Date selectedDate) {
        resources = context.getResources();
        todayMillis = DateUtils.today().getTimeInMillis();
        dayLabels = buildDayLabels();
        firstDayMillis = CalendarUtils.firstDayOfMonth(timestamp);
        // cells after the last day of the month that fill up the final week row
        int trailingDays = CalendarUtils.daysRemainingInWeek(firstDayMillis);
        // the header row plus the days of the previous month shown in the first week row
        leadingDays = 7 + CalendarUtils.getFirstWeekdayOffset(firstDayMillis);
        currentMonthDays = CalendarUtils.daysInMonth(timestamp);
        previousMonthDays = CalendarUtils.daysInPreviousMonth(timestamp);
        itemCount = currentMonthDays + leadingDays + trailingDays;

        // Matches the incoming date to a cell by exact millis, so it must be the start of a day on
        // the same clock as firstDayMillis. A date in another month matches nothing and leaves
        // selectedPosition unset.
        if (selectedDate != null) {
            hasInitialSelection = true;
            long assignedDate;
            for (int i = leadingDays; i < itemCount; ++i) {
                assignedDate = firstDayMillis + (i - leadingDays) * 86400000L;
                if (assignedDate == selectedDate.getTime()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int    position) {
        // The first seven positions are the header row.
        if (position < 7) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_DATE;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            bindHeaderViewHolder((HeaderViewHolder) holder, position);
        } else if (holder instanceof DateViewHolder) {
            bindDateViewHolder((DateViewHolder) holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != VIEW_TYPE_HEADER) {

            return new DateViewHolder(inflater.inflate(R.layout.item_calendar_content, parent, false));
        }
        return new HeaderViewHolder(inflater.inflate(R.layout.item_calendar_header, parent, false));
    }

    private void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
        int dayIndex;
        String day;
        /*
            The header labels shift with the configured first day of the week
            (Monday or Saturday); otherwise the position maps directly.
         */
        switch (CalendarUtils.defaultOffset) {
            // Case 2 starts the week on Monday: positions 0 to 5 give indexes 2 to 7 (Mon to Sat),
            // and position 6 would give 8, which wraps to 1 (Sun). Case 7 puts Saturday (index 7)
            // at position 0 and Sunday at position 1.
            case 2:
                dayIndex = position + 2;
                if (dayIndex > dayLabels.length) dayIndex = 1;
                break;
            case 7:
                dayIndex = position == 0 ? 7 : position;
                break;
            default:
                dayIndex = position + 1;
                break;
        }
        day = dayLabels[dayIndex - 1];
        holder.labelView.setText(day);
    }

    private void bindDateViewHolder(DateViewHolder holder, int position) {
        // The click listener captures this position, so a click selects the cell as it was when
        // bound.
        int boundPosition = holder.getBindingAdapterPosition();
        int daysOutOfRange = boundPosition - leadingDays;

        String label = formatDayLabel(daysOutOfRange, position);
        holder.dateText.setText(label);
        holder.container.setEnabled(isDateEnabled(boundPosition));
        updateItemStyle(boundPosition, position, holder);

        holder.container.setOnClickListener(view -> onDateClicked(boundPosition, view));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    private String formatDayLabel(int daysOutOfRange, int position) {
        int day;
        // Leading cells count back from the previous month's length: with 30 days and leadingDays
        // 10, position 7 shows 28 and position 9 shows 30. Trailing cells restart at 1.
        if (position < leadingDays) { // leading days
            day = previousMonthDays - (leadingDays - position);
        } else if (daysOutOfRange >= currentMonthDays) { // trailing days
            day = daysOutOfRange - currentMonthDays;
        } else { // current month days
            day = daysOutOfRange;
        }
        return String.valueOf(day + 1);
    }

    private String[] buildDayLabels() {
        List<String> days = new ArrayList();
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        days.add(config.getDaySunLabel());
        days.add(config.getDayMonLabel());
        days.add(config.getDayTueLabel());
        days.add(config.getDayWedLabel());
        days.add(config.getDayThrLabel());
        days.add(config.getDayFriLabel());
        days.add(config.getDaySatLabel());
        return days.toArray(new String[days.size()]);
    }

    /**
     * A date is enabled exactly when it falls in the range set by setDateRange.
     */
    private boolean isDateEnabled(int boundPosition) {
        boolean enabled = false;
        enabled |= isInRange(boundPosition);
        return enabled;
    }

    /**
     * Compares by calendar day rather than exact millis, so any time on the start day matches.
     */
    private boolean isStartDate(int boundPosition) {
        if (boundPosition >= 0) {
            long currentDate = firstDayMillis + (boundPosition - leadingDays)  * 86400000L;
            return DateUtils.isSameDayMillis(currentDate, startDate.getTime());
        }
        return false;
    }

    private boolean isInRange(int boundPosition) {
        if (boundPosition >= 0) {
            // Both ends are inclusive and compared in exact millis.
            long currentDate = firstDayMillis + (boundPosition - leadingDays) * 86400000L;
            return currentDate >= startDate.getTime() && currentDate <= endDate.getTime();
        }
        return false;
    }

    /**
     * notifyDataSetChanged rebinds every cell after selectPosition's targeted notifications.
     */
    private void onDateClicked(int itemPosition, View view) {
        selectPosition(itemPosition);
        notifyDataSetChanged();
    }

    private void updateItemStyle(int boundPosition, int position, DateViewHolder holder) {
        // The start date is shown as selected by default only while nothing is selected and no
        // selected date was passed in.
        if (position == selectedPosition || (selectedPosition == RecyclerView.NO_POSITION && isStartDate(position) && !hasInitialSelection)) {
            styleSelected(holder);
        } else if (isInRange(boundPosition)) {
            styleEnabled(holder);
        } else {
            styleDisabled(holder);
        }
    }

    private void selectPosition(int position) {
        // Clicking the already selected day sends no payload.
        if (position == selectedPosition) return;

        int oldPosition = selectedPosition;
        selectedPosition = position;
        // The old cell is refreshed without a payload to drop its selected style; only the new
        // cell carries the DateChangePayload with its day's millis.
        if (oldPosition >= 0) notifyItemChanged(oldPosition);
        if (position >= 0) {
            long changes = firstDayMillis + (selectedPosition - leadingDays) * 86400000L;
            notifyItemChanged(position, new DateChangePayload(changes));
        }
    }

    void setDateRange(Date start, Date end) {
        this.startDate = start;
        this.endDate = end;
        notifyDataSetChanged();
    }

    private void styleDisabled(DateViewHolder holder) {
        holder.container.setBackgroundResource(R.drawable.item_calendar_content_border_disabled);
        holder.selectionIndicator.setVisibility(View.GONE);
        holder.dateText.setTextColor(resources.getColor(R.color.custom_calendar_date_text_color_default));
    }

    private void styleEnabled(DateViewHolder holder) {
        holder.container.setBackgroundResource(R.drawable.item_calendar_content_border_enabled);
        holder.selectionIndicator.setVisibility(View.GONE);
        holder.dateText.setTextColor(resources.getColor(R.color.custom_calendar_date_text_color_default));
    }

    private void styleSelected(DateViewHolder holder) {
        holder.container.setBackgroundResource(R.drawable.item_calendar_content_border_selected);
        holder.selectionIndicator.setVisibility(View.VISIBLE);
        holder.dateText.setTextColor(Color.WHITE);
    }

    /**
     * Rebuilds the day from the position: leadingDays 10 and selectedPosition 14 give the 5th of
     * the month.
     */
    public Date getSelectedDate() {
        if (selectedPosition == RecyclerView.NO_POSITION) return null;

        long diff = (selectedPosition - leadingDays) * 86400000L;
        return new Date(firstDayMillis + diff);

    }

    /**
     * Carries the newly selected day's millis as the notifyItemChanged payload.
     */
    static class DateChangePayload {
        final long millis;

        DateChangePayload(long value) {
            millis = value;
        }
    }

    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DateViewHolder extends BaseViewHolder {
        final ImageView selectionIndicator;
        final SquareFrameLayout container;
        final TextView dateText;

        DateViewHolder(View itemView) {
            super(itemView);
            selectionIndicator = itemView.findViewById(R.id.circle_image_view);
            container = itemView.findViewById(org.cocos2dx.lib.R.id.parent);
            dateText = itemView.findViewById(R.id.date_text_view);
        }
    }

    static class HeaderViewHolder extends BaseViewHolder {
        final TextView labelView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root view is itself the label TextView.
            labelView = (TextView) itemView;
        }
    }
}
