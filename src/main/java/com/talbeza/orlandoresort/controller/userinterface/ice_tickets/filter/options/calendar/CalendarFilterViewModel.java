/*
 * Month-grid calendar row for the ticket filter. It builds one cell for each day of the shown
 * month plus padding days from the months on either side, colours each cell from a map of seasonal
 * tickets keyed by date, and tracks the selected cell. The constructor sets every colour and
 * drawable once, from theme attributes with config fallbacks, and each later build uses them. A
 * cell is enabled only when its date falls between today and maxRollingAvailabilityDate, both ends
 * included, and the map holds a ticket for it. applyControl moves that limit, but cells change
 * only when setSeasonalTickets rebuilds them. Tapping a cell moves the selection, updates the
 * description and calls the action callback's onApplyClick.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicket;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.view.custom_calendar.CalendarLegendSeason;
import com.solranex.core.binding.ItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("ALL")
public class CalendarFilterViewModel extends CalendarViewModel {
    String introText;
    String description;
    String selectedLabel;
    /**
     * The cell currently marked selected. A click replaces it, and so does a rebuild, but only
     * when some enabled cell matches the selected date.
     */
    CalendarFilterItemViewModel selectedItem;
    boolean showSeasons;
    int mode;
    int defaultTextColor;
    int peakTextColor;
    int mixedTextColor;
    int valueTextColor;
    int regularTextColor;
    int peakColor;
    int mixedColor;
    int valueColor;
    int regularColor;
    Drawable disabledBackground;
    Drawable selectedBackground;
    /**
     * Last bookable date, inclusive. It starts six months after the first day of the month shown
     * at construction.
     */
    Calendar maxRollingAvailabilityDate;
    /**
     * Ignores items of other types. It unmarks the previous cell before marking the new one, so a
     * tap leaves one cell selected, and the tap applies the filter straight away through
     * onApplyClick.
     */
    final CalendarItemCallback itemClickListener = new CalendarItemCallback() {
        @Override
        public void onItemClick(CalendarItemViewModel item) {
            if (item instanceof CalendarFilterItemViewModel) {
                CalendarFilterItemViewModel filterItem = (CalendarFilterItemViewModel) item;
                if (selectedItem != null) {
                    selectedItem.setSelected(false);
                }
                filterItem.setSelected(true);
                selectedItem = filterItem;
                // Keeps the inherited selectedDate in step, so the next rebuild marks this same
                // date again.
                selectedDate = filterItem.getDate();
                setDescription(filterItem.getDescription());
                actionCallback.onApplyClick(CalendarFilterViewModel.this);

            }
        }
    };

    /**
     * Colours and drawables are set before the first setSeasonalTickets call because
     * buildCalendarItems reads them for each cell. That build uses an empty map, so every cell
     * starts disabled until real tickets arrive.
     */
    CalendarFilterViewModel(Context context) {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        regularColor = ThemeUtils.resolveColorAttr(context,R.attr.colorCalendarBackgroundRegular, config.getSCRegularColor());
        valueColor = ThemeUtils.resolveColorAttr(context,R.attr.colorCalendarBackgroundValue, config.getSCValueColor());
        mixedColor = ThemeUtils.resolveColorAttr(context,R.attr.colorCalendarBackgroundMixed, config.getSCMixedColor());
        peakColor =ThemeUtils.resolveColorAttr(context,R.attr.colorCalendarBackgroundPeak, config.getSCPeakColor());

        regularTextColor = ThemeUtils.resolveColorAttr(context,R.attr.textColorCalendarRegular, config.getSCRegularTextColor());
        valueTextColor = ThemeUtils.resolveColorAttr(context, R.attr.textColorCalendarValue, config.getSCValueTextColor());
        mixedTextColor = ThemeUtils.resolveColorAttr(context, R.attr.textColorCalendarMixed, config.getSCMixedTextColor());
        peakTextColor = ThemeUtils.resolveColorAttr(context, R.attr.textColorCalendarPeak, config.getSCPeakTextColor());

        defaultTextColor = ContextCompat.getColor(context, R.color.custom_calendar_date_text_color_default);

        selectedBackground = ContextCompat.getDrawable(context, ThemeUtils.resolveAttrData(context,R.attr.drawableDateSelectorBackground));
        disabledBackground = ContextCompat.getDrawable(context, R.drawable.shape_calendar_cell_background_disabled);

        setActionCallback();

        // Cloned so that adding months does not move the shown month; a first day of March gives a
        // limit of the first of September. It is set before the first build because the enabled
        // check compares against it.
        maxRollingAvailabilityDate = (Calendar) firstDayInCurrentMonth.clone();
        maxRollingAvailabilityDate.add(Calendar.MONTH, 6);
        setSeasonalTickets(new HashMap<>());

        updateCalendarLabel();
    }

    public CalendarFilterViewModel(Context context, CalendarFilterCallback callback, int mode) {
        this(context);
        this.actionCallback = callback;
        // Set after this(context), so the first empty build still sees mode as 0; the stored mode
        // takes effect from the next setSeasonalTickets.
        this.mode = mode;
    }

    public String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(1002);
    }

    /**
     * A disabled cell gets its own copy of the disabled drawable. An enabled cell with a PEAK,
     * MIXED, REGULAR or VALUE season, in any letter case, gets that flat colour. An unknown or
     * empty season also falls back to the disabled drawable, while a null season gets the selected
     * background. A NullPointerException, such as a drawable without constant state, returns null.
     */
    private Drawable createBackground(CombinedSeasonalTicket ticket, boolean isEnabled) {
        try {
            if (!isEnabled) {
                // newDrawable().mutate() gives each cell its own drawable instance, so a state
                // change on one cell does not spread to others that share the resource.
                return disabledBackground.getConstantState().newDrawable().mutate();
            } else if (ticket != null && ticket.getComputedSeason() != null) {
                Integer background = null;
                String computedSeason = ticket.getComputedSeason();

                if (!TextUtils.isEmpty(computedSeason)) {
                    switch (computedSeason.toUpperCase(Locale.US)) {
                        case "PEAK":
                            background = peakColor;
                            break;
                        case "MIXED":
                            background = mixedColor;
                            break;
                        case "REGULAR":
                            background = regularColor;
                            break;
                        case "VALUE":
                            background = valueColor;
                            break;
                    }
                }

                if (background != null) {
                    return new ColorDrawable(background);
                } else {
                    return disabledBackground.getConstantState().newDrawable().mutate();
                }
            } else {
                return selectedBackground.getConstantState().newDrawable().mutate();
            }
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Steps day offsets from the month's first day across the padding range. For example, a 30-day
     * month with 2 leading and 3 trailing padding days runs offsets -2 to 32, which gives 35
     * cells.
     */
    private List<CalendarItemViewModel> buildCalendarItems(Map<String, CombinedSeasonalTicket> seasonalTickets) {
        List<CalendarItemViewModel> calendarItemViewModels = new ArrayList<>();

        int actualMaximum = firstDayInCurrentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int daysToShowFromPreviousMonth = getDaysToShowFromPreviousMonth(firstDayInCurrentMonth);
        int daysToShowFromNextMonth = getDaysToShowFromNextMonth(firstDayInCurrentMonth);

        // With no selection yet, today is used, so today's cell is marked on a build if it is
        // enabled.
        Calendar selectedDate = getSelectedDate();
        if (selectedDate == null) {
            selectedDate = DateUtils.getToday();
        }

        Calendar today = DateUtils.getToday();
        for (int i = -daysToShowFromPreviousMonth; i <= (actualMaximum + daysToShowFromNextMonth) - 1; i++) {
            Calendar date = (Calendar) firstDayInCurrentMonth.clone();

            date.add(Calendar.DAY_OF_MONTH, i);

            CalendarFilterItemViewModel viewModel = new CalendarFilterItemViewModel(date, Integer.toString(date.get(Calendar.DAY_OF_MONTH)));

            // Looks up the ticket by a zero-padded year-month-day string in the US locale, so the
            // map's keys must use that exact form.
            CombinedSeasonalTicket seasonalTicket = seasonalTickets.get(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()));
            // Both bounds are inclusive through the equals checks. Calendar.equals also compares
            // the instant, so a date counts as today only when it holds the same time as the value
            // returned by getToday.
            boolean isEnabled = (date.equals(today) || date.after(today))
                    && (date.before(maxRollingAvailabilityDate) || date.equals(maxRollingAvailabilityDate))
                    && seasonalTicket != null;

            // In mode 1 the second argument to setEnabled is false; every other mode passes true.
            boolean shouldEnable = mode != 1;
            viewModel.setEnabled(isEnabled, shouldEnable);
            viewModel.setBackground(createBackground(seasonalTicket, isEnabled));
            viewModel.setTextColor(getTextColor(seasonalTicket, isEnabled));
            viewModel.setDescription(getSeasonDescription(seasonalTicket));

            // Seasons and selection are applied only to enabled cells, so a date without a ticket
            // or outside the range never becomes selectedItem.
            if (isEnabled) {
                viewModel.setSeasons(seasonalTicket.getSeasons());
                if (date.equals(selectedDate)) {
                    viewModel.setSelected(true);
                    selectedItem = viewModel;
                }
            }

            calendarItemViewModels.add(viewModel);
        }

        return calendarItemViewModels;
    }

    /**
     * Each legend pairs its config label and description with the same resolved colour that
     * createBackground uses for that season's cells.
     */
    public CalendarLegendSeason getValueLegend() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        return new CalendarLegendSeason(config.getSCValueLabel(), config.getSCValueDescriptionLabel(), valueColor);
    }

    public boolean isShowSeasons() {
        return showSeasons;
    }

    /**
     * Mode 0 uses the calendar sub-header text, mode 1 the select-date label, and any other mode
     * an empty string. The value is stored in selectedLabel, which getSubHeader returns.
     */
    public void setSubHeaderForMode(int mode) {
        switch (mode) {
            case 0:
                setSubHeader(CartInventoryErrors.getTridionConfig().getSCSubHeader());
                break;
            case 1:
                setSubHeader((CartInventoryErrors.getTridionConfig().getSelectDateLabel()));
                break;
            default:
                setSubHeader("");
                break;
        }
    }

    public String getSubHeader() {
        return selectedLabel;
    }

    public void setSubHeader(String subHeader) {
        this.selectedLabel = subHeader;
    }

    public CalendarLegendSeason getMixedLegend() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        return new CalendarLegendSeason(config.getSCMixedLabel(), config.getSCMixedDescriptionLabel(), mixedColor);
    }

    /**
     * Fields are handled in order, so a later field overrides an earlier one. Within a field, a
     * non-null attribute date takes priority over the display day count.
     */
    public void applyControl(CommerceUIControl control) {
        List<UIControlField> fields = control.getFields();

        if (fields != null && !fields.isEmpty()) {
            for (UIControlField field : fields) {
                String date = field.getAttrValue();
                Integer days = CurrencyUtils.parseInteger(field.getDisplayValue());

                if (date != null) {
                    // Parses an ISO-style timestamp with milliseconds and a zone offset; if it
                    // cannot be parsed, the previous limit stays.
                    Date rollingAvailabilityMaxDate = DateUtils.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSX", date);
                    if (rollingAvailabilityMaxDate != null) {
                        // Changes the existing Calendar in place, so a caller holding an earlier
                        // getMaxRollingAvailabilityDate result sees this change. The day-count
                        // branch below replaces the object instead, and such a caller does not see
                        // that one.
                        maxRollingAvailabilityDate.setTime(rollingAvailabilityMaxDate);
                    }
                } else if (days != null) {
                    // Midnight today plus the given days; for example, a display value of 30 sets
                    // the limit to midnight thirty days from today.
                    maxRollingAvailabilityDate = Calendar.getInstance();
                    maxRollingAvailabilityDate.set(Calendar.HOUR_OF_DAY, 0);
                    maxRollingAvailabilityDate.set(Calendar.MINUTE, 0);
                    maxRollingAvailabilityDate.set(Calendar.SECOND, 0);
                    maxRollingAvailabilityDate.set(Calendar.MILLISECOND, 0);
                    maxRollingAvailabilityDate.add(Calendar.DAY_OF_MONTH, days);
                }

            }
        }
    }

    public CalendarLegendSeason getPeakLegend() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        return new CalendarLegendSeason(config.getSCPeakLabel(), config.getSCPeakDescriptionLabel(), peakColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_calendar;
    }

    public Calendar getMaxRollingAvailabilityDate() {
        return maxRollingAvailabilityDate;
    }

    /**
     * Uses this class's click listener, so taps on day cells go through the selection handling
     * above rather than the parent's default.
     */
    @Override
    public void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(itemClickListener));
        update();
    }

    public void setShowSeasons(boolean showSeasons) {
        this.showSeasons = showSeasons;
    }

    /**
     * Only mode 0 gets intro text; every other mode clears it.
     */
    public void setIntroForMode(int mode) {
        switch (mode) {
            case 0:
                setIntro(CartInventoryErrors.getTridionConfig().getSCIntroText());
                break;
            default:
                setIntro("");
                break;
        }
    }

    public void setIntro(String intro) {
        this.introText = intro;
    }

    public CalendarLegendSeason getRegularLegend() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        return new CalendarLegendSeason(config.getSCRegularLabel(), config.getSCRegularDescriptionLabel(), regularColor);
    }

    /**
     * Rebuilds every cell of the shown month from the map. An empty map leaves every cell
     * disabled.
     */
    public void setSeasonalTickets(Map<String, CombinedSeasonalTicket> seasonalTickets) {
        setDates(buildCalendarItems(seasonalTickets));
    }

    public String getIntroText() {
        return introText;
    }

    /**
     * Looks up a description for the pair of UVB and two-park seasons, in any letter case. For
     * example, value with peak gives getValuePeakDescription. It returns null when either season
     * is missing or the pair is outside the value, regular and peak combinations, such as one
     * involving MIXED.
     */
    public String getSeasonDescription(CombinedSeasonalTicket ticket) {
        String description = null;
        if (ticket != null && ticket.getUvbSeason() != null && ticket.getTwoParkSeason() != null) {
            String uvbSeason = ticket.getUvbSeason().toUpperCase(Locale.US);
            String twoParkSeason = ticket.getTwoParkSeason().toUpperCase(Locale.US);

            if ("VALUE".equalsIgnoreCase(uvbSeason)) {
                if ("REGULAR".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getValueRegularDescription();
                } else if ("PEAK".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getValuePeakDescription();
                } else if ("VALUE".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getValueValueDescription();
                }
            } else if ("REGULAR".equalsIgnoreCase(uvbSeason)) {
                if ("REGULAR".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getRegularRegularDescription();
                } else if ("PEAK".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getRegularPeakDescription();
                } else if ("VALUE".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getRegularValueDescription();
                }
            } else if ("PEAK".equalsIgnoreCase(uvbSeason)) {
                if ("REGULAR".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getPeakRegularDescription();
                } else if ("PEAK".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getPeakPeakDescription();
                } else if ("VALUE".equalsIgnoreCase(twoParkSeason)) {
                    description = CartInventoryErrors.getTridionConfig().getPeakValueDescription();
                }
            }
        }

        return description;
    }

    public String getSeasonsLabel() {
        return CartInventoryErrors.getTridionConfig().getSCSeasonsLabel();
    }

    /**
     * Null when no cell is selected.
     */
    public List<String> getSelectedSeasons() {
        return selectedItem != null ? selectedItem.getSeasons() : null;
    }

    /**
     * Disabled cells, cells without a ticket or season, and the seasons NONE, empty or unknown
     * keep the default text colour. An enabled PEAK cell, for example, gets peakTextColor.
     */
    public int getTextColor(CombinedSeasonalTicket ticket, boolean isEnabled) {
        int pickedTextColor = defaultTextColor;

        if (isEnabled && ticket != null && ticket.getComputedSeason() != null) {
            String computedSeason = ticket.getComputedSeason();

            if (TextUtils.isEmpty(computedSeason)) {
                return pickedTextColor;
            }

            switch (computedSeason.toUpperCase(Locale.US)) {
                case "PEAK":
                    pickedTextColor = peakTextColor;
                    break;
                case "MIXED":
                    pickedTextColor = mixedTextColor;
                    break;
                case "REGULAR":
                    pickedTextColor = regularTextColor;
                    break;
                case "VALUE":
                    pickedTextColor = valueTextColor;
                    break;
                case "NONE":
                default:
                    return pickedTextColor;
            }
        }

        return pickedTextColor;
    }
}
