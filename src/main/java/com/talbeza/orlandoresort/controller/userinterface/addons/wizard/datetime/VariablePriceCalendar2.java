/*
 * Drives the price calendar of an add-on wizard. It builds a run of day rows starting at the
 * selected date or today, fills each row's adult and child prices from a price-inventory response
 * or from seasonal ticket data, and lists the add-on skus. Two ItemAdapters, one for days and one
 * for skus, share a single selection listener that keeps one selected day and one selected sku and
 * passes each choice on to the DateTimeWizardView. A DateTimeWizardConfig is read once at
 * construction and sets the opening month, the rolling availability limit and the last day
 * buildDays may add.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicket;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.SeasonalTicketDetail;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.ItemAdapter;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class VariablePriceCalendar2 extends CalendarViewModel {

    /**
     * Both adapters are created only by the public constructor; the package-private constructor
     * leaves them null.
     */
    private ItemAdapter dayBinding;
    private ItemAdapter skuBinding;

    private DateTimeWizardView view;

    // STATE
    private int expansionMode;

    List<SkuItem> skuItems;

    private String taxLabel;
    private String title;
    private String dateSectionSummary;
    private String primaryPurchaseLabel;
    private String secondaryPurchaseLabel;

    /**
     * Shared by both adapters. For a day or a sku it clears the previous selection, marks the new
     * item, records it and then tells the view, so this path keeps at most one selected day and
     * one selected sku.
     */
    DateSelectionView selectionListener = new DateSelectionView() {
        @Override
        public void onAvailabilityChanged(SkuItem item) {
            if (selectedSku != null) {
                selectedSku.setSelected(false);
            }
            item.setSelected(true);
            selectedSku = item;
            view.onAvailabilityChanged(item);
        }

        @Override
        public void onDateSelected(String date) {
            view.onDateSelected(date);
        }

        @Override
        public void onPriceChanged(DayItem item) {
            if (selectedDay != null) {
                selectedDay.setSelected(false);
            }
            item.setSelected(true);
            selectedDay = item;
            view.onPriceChanged(item);
        }
    };

    private boolean pricesVisible = false;

    /**
     * Modes follow applyPriceInventory's availability model: 0 marks the adult price unavailable,
     * 1 the child price, and 2 both. The day is marked selectable, the same value
     * applyPriceInventory gives days with no available price.
     */
    private void applyUnavailableState(DayItem dayItem, int state) {
        if (state == 0 || state == 2) {
            dayItem.setAdultVisible(true);
            dayItem.setAdultPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.unavailable));
        }
        if (state == 1 || state == 2) {
            dayItem.setChildVisible(true);
            dayItem.setChildPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.unavailable));
        }
        dayItem.setSelectable(true);
    }

    private boolean expanded = true;


    /**
     * A null config or null fields keep the defaults the constructor set. A selected date wins:
     * the view moves to the first day of that date's month. Otherwise calendarStartDate is used
     * only when it is strictly after the current month's first day and strictly before the rolling
     * limit. For example, with the 180-day default a start three months ahead moves the view,
     * while a start in a past month returns early and also skips the time clearing at the end.
     */
    private void applyConfig(final DateTimeWizardConfig config) {
        if (config != null) {
            if (config.getRollingAvailability() != null) {
                setRollingAvailability(config.getRollingAvailability());
            }

            Date selectedDate = config.getSelectedDate();
            if (selectedDate != null) {
                setSelectedDate(selectedDate);
                // move the calendar to the month of the selected date.
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                this.firstDayInCurrentMonth.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                this.firstDayInCurrentMonth.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                this.firstDayInCurrentMonth.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                Date calendarStartDate = config.getCalendarStartDate();
                if (calendarStartDate == null || !calendarStartDate.after(firstDayInCurrentMonth.getTime())
                        || !calendarStartDate.before(this.rollingAvailabilityLimit.getTime())) {
                    return;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(calendarStartDate);
                this.firstDayInCurrentMonth.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                this.firstDayInCurrentMonth.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            }

            firstDayInCurrentMonth = DateUtils.clearTime(firstDayInCurrentMonth);
        }
    }

    SkuItem selectedSku;
    private String skuSelectorHeading;
    DayItem selectedDay;
    String selectedTime;
    private Date lastSelectableDate;
    /**
     * Midnight today plus the rolling availability in days; calendarStartDate must fall before it.
     */
    private Calendar rollingAvailabilityLimit;
    /**
     * Rebuilt by buildDays. applyPriceInventory, applySeasonalTickets and refreshBindings all walk
     * this list, so buildDays has to run before them.
     */
    List<DayItem> days;
    boolean showSkuSelectors;
    /**
     * When set before setSkus, the sku equal to it is marked selected again.
     */
    AddOnSku savedSku;

    /**
     * Creates no adapters and no view, and sets the limit six months after the first day of the
     * current month instead of using a day count.
     */
    VariablePriceCalendar2() {
        super();
        rollingAvailabilityLimit = (Calendar) firstDayInCurrentMonth.clone();
        rollingAvailabilityLimit.add(Calendar.MONTH, 6);
    }

    /**
     * The 180-day default is set before applyConfig so that the config's own rolling availability
     * can replace it and the start-date check has a limit to compare against. updateCalendarLabel
     * runs last, after the month is settled.
     */
    public VariablePriceCalendar2(DateTimeWizardConfig config) {
        super();
        dayBinding = new ItemAdapter(selectionListener);
        skuBinding = new ItemAdapter(selectionListener);

        this.view = config.getView();
        this.taxLabel = config.getTaxLabel();
        this.title = config.getTitle();
        this.skuSelectorHeading = config.getSkuSelectorHeading();
        this.dateSectionSummary = config.getDateSectionSummary();
        this.primaryPurchaseLabel = config.getPrimaryPurchaseLabel();
        this.secondaryPurchaseLabel = config.getSecondaryPurchaseLabel();
        this.lastSelectableDate = config.getLastSelectableDate();
        this.skuItems = new ArrayList<>();
        setRollingAvailability(180);
        applyConfig(config);
        updateCalendarLabel();
    }

    /**
     * Looks up each of the ticket's seasons, lowercased, in skusBySeason, whose keys must
     * therefore be lowercase, and files each matching sku under its lowercased AGE attribute. When
     * two seasons carry the same age, the later season's sku replaces the earlier one. Returns an
     * empty map if no season matches.
     */
    private HashMap<String, PersonalizationExtrasResultSku> indexSkusByAge(CombinedSeasonalTicket seasonalTicket, HashMap<String, ArrayList<PersonalizationExtrasResultSku>> skusBySeason) {
        HashMap<String, PersonalizationExtrasResultSku> skusByAge = new HashMap<>();
        List<SeasonalTicketDetail> detailList = seasonalTicket.getDetail();
        for (SeasonalTicketDetail seasonalTicketDetalil : detailList) {
            if (skusBySeason.containsKey(seasonalTicketDetalil.getSeason().toLowerCase())) {
                List<PersonalizationExtrasResultSku> detailSkus = skusBySeason.get(seasonalTicketDetalil.getSeason().toLowerCase());
                for (PersonalizationExtrasResultSku resultSku : detailSkus) {
                    skusByAge.put(resultSku.getAttributeValue("AGE").toLowerCase(), resultSku);
                }
            }
        }

        return skusByAge;
    }


    /**
     * Produces the day label. applyPriceInventory and applySeasonalTickets parse labels with this
     * same pattern, so all three must change together.
     */
    private String formatDisplayDate(Date date) {
        final DateFormat usDateFormatter = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
        return usDateFormatter.format(date.getTime());
    }

    /**
     * Clones the selected date, or uses now, so adding i days never moves selectedDate itself; i =
     * 0 gives that day and i = 3 the day three days later.
     */
    private Calendar dateAtOffset(int i) {
        Calendar newDate;
        if (selectedDate != null) {
            newDate = (Calendar) selectedDate.clone();
        } else {
            newDate = Calendar.getInstance();
        }

        newDate.add(Calendar.DATE, i);
        return newDate;
    }

    /**
     * Starts from today's midnight, so 180 puts the limit at the start of the day 180 days from
     * today.
     */
    private void setRollingAvailability(int rollingAvailability) {
        rollingAvailabilityLimit = Calendar.getInstance();
        rollingAvailabilityLimit.set(Calendar.HOUR_OF_DAY, 0);
        rollingAvailabilityLimit.set(Calendar.MINUTE, 0);
        rollingAvailabilityLimit.set(Calendar.SECOND, 0);
        rollingAvailabilityLimit.set(Calendar.MILLISECOND, 0);
        rollingAvailabilityLimit.add(Calendar.DATE, rollingAvailability);
    }

    public void setExpansionMode(int expansionMode) {
        this.expansionMode = expansionMode;
    }

    /**
     * Keeps a last selectable day that came from the config and fills the value only when none was
     * given.
     */
    public void setEndDateIfUnset(Calendar endDate) {
        if (lastSelectableDate == null) {
            lastSelectableDate = endDate.getTime();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_variable_price_calendar;
    }

    public String getTaxLabel() {
        return this.taxLabel;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void clearDayBinding() {
        this.dayBinding.clearItems();
    }

    public String getSkuSelectorHeading() {
        return skuSelectorHeading;
    }

    /**
     * Replaces the parent's data-bound adapter, then reloads the sku list and both bindings;
     * refreshBindings reads days, so buildDays must have run first.
     */
    @Override
    public void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(selectionListener));
        update();
        refreshBindings();
    }

    public void setPricesVisible(boolean value) {
        this.pricesVisible = value;
        notifyPropertyChanged(1150);
    }


    /**
     * Besides raising the property change, tells the view about the new expansion state.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(384);
        view.onExpandedChanged(expanded);
    }

    @Override
    public void setFirstDayInCurrentMonth(Calendar firstDayInCurrentMonth) {
        this.firstDayInCurrentMonth = firstDayInCurrentMonth;
        updateCalendarLabel();
    }

    public void setShowSkuSelectors(boolean showSkuSelectors) {
        this.showSkuSelectors = showSkuSelectors;
        notifyPropertyChanged(1137);
    }

    public String getDateSectionSummary() {
        return dateSectionSummary;
    }

    public ItemAdapter getDayBinding() {
        return dayBinding;
    }

    /**
     * A null or empty time is stored without a property change.
     */
    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
        if (!TextUtils.isEmpty(selectedTime)) {
            notifyPropertyChanged(1361);
        }
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    /**
     * Updates the existing selected Calendar in place, so a selected date must already be set.
     */
    public void setSelectedDateMillis(long millis) {
        this.selectedDate.setTime(new Date(millis));
    }

    @Override
    public void update() {
        // The two adapters are created together, so the dayBinding check also guards skuBinding;
        // only the sku list is reloaded here.
        if (this.dayBinding != null) {
            this.skuBinding.clearItems();
            this.skuBinding.addItems(skuItems.toArray());
        }
    }

    public ItemAdapter getSkuBinding() {
        return this.skuBinding;
    }

    /**
     * availabilityModel 0 reads only the adult map, 1 only the child map and 2 both; a missing
     * list entry is logged and leaves that map null. For each day the label becomes a yyyy-MM-dd
     * key and each side is priced on its own; a null map or a missing key ends in that side's
     * catch, which shows unavailable.
     */
    public void applyPriceInventory(GetPriceInventoryResponse pricingData, int availabilityModel) {
        // The first availability map is for adults, the second for children.
        List<Map<String, PriceInventoryEventAvailabilityDate>> priceInventoryEventAvailabilities = pricingData.getPriceInventoryEventAvailabilities();

        Map<String, PriceInventoryEventAvailabilityDate> adultCalendars = null;
        Map<String, PriceInventoryEventAvailabilityDate> childCalendar = null;
        switch (availabilityModel) {
            case 0:
                try {
                    adultCalendars = priceInventoryEventAvailabilities.get(0);
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            case 1:
                try {
                    childCalendar = priceInventoryEventAvailabilities.get(1);
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            case 2:
                try {
                    adultCalendars = priceInventoryEventAvailabilities.get(0);
                    childCalendar = priceInventoryEventAvailabilities.get(1);
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
        }


        for (DayItem dayItem : this.days) {
            // Model 0 hides the child column and model 1 hides the adult column; model 2 shows
            // both.
            dayItem.setChildVisible(availabilityModel != 0);
            dayItem.setAdultVisible(availabilityModel != 1);

            boolean adultAvailable = false;
            boolean childAvailable = false;
            String date = dayItem.getDateLabel();

            final DateFormat usDateFormatter = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
            final DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            String apiDate = null;
            try {
                // A label that fails to parse skips the day entirely, so its prices and
                // selectability stay as they were.
                apiDate = dateFormatter.format(usDateFormatter.parse(date));
            } catch (ParseException e) {
                Timber.e(e);
                continue;
            }

            try {

                PriceInventoryEventAvailabilityDate adultCalendar = adultCalendars.get(apiDate);
                // For each side: no pricing entries shows unavailable, a positive count shows the
                // first pricing amount, and a zero count that still has pricing shows sold out.
                adultAvailable = adultCalendar.getNumAvailable() > 0;
                // if there are no prices, then there is no pricing.
                if (adultCalendar.getPriceInventoryEventAvailabilityPricings().size() <= 0) {
                    adultAvailable = false;
                    dayItem.setAdultPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.unavailable));
                } else if (adultAvailable) {
                    PriceInventoryEventAvailabilityInvEvent invEvent = adultCalendar.getPriceInventoryEventAvailabilityInvEvents().get(0);
                    if (invEvent != null && invEvent.getStartDate() != null) {
                        // The first inventory event's start date replaces the day's date. The
                        // child block runs after this one, so its event's date wins when both
                        // sides are available.
                        dayItem.setSelectedDate(invEvent.getStartDate());
                    }

                    BigDecimal price = adultCalendar.getPriceInventoryEventAvailabilityPricings().get(0).getAmount();
                    dayItem.setAdultPriceText(CurrencyUtils.formatCurrency(price));
                } else {
                    dayItem.setAdultPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.sold_out));
                }
            } catch (Exception e) {
                Timber.e(e);
                adultAvailable = false;
                dayItem.setAdultPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.unavailable));
            }

            try {
                final PriceInventoryEventAvailabilityDate cCalendar = childCalendar.get(apiDate);
                childAvailable = cCalendar.getNumAvailable() > 0;
                if (cCalendar.getPriceInventoryEventAvailabilityPricings().size() <= 0) {
                    childAvailable = false;
                    dayItem.setChildPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.unavailable));
                } else if (childAvailable) {
                    PriceInventoryEventAvailabilityInvEvent invEvent = cCalendar.getPriceInventoryEventAvailabilityInvEvents().get(0);
                    if (invEvent != null && invEvent.getStartDate() != null) {
                        dayItem.setSelectedDate(invEvent.getStartDate());
                    }

                    BigDecimal childPrice = cCalendar.getPriceInventoryEventAvailabilityPricings().get(0).getAmount();
                    dayItem.setChildPriceText(CurrencyUtils.formatCurrency(childPrice));
                } else {
                    dayItem.setChildPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.sold_out));
                }
            } catch (Exception e) {
                Timber.e(e);
                childAvailable = false;
                dayItem.setChildPriceText(UniversalOrlandoApplication.getAppContext().getString(R.string.unavailable));
            }

            if (adultAvailable || childAvailable) {
                // the flag is only set when neither adult nor child pricing is available.
                dayItem.setSelectable(false);
            } else {
                dayItem.setSelectable(true);
            }

            // Called for every day, but it acts only on the first day in days.
            autoSelectFirstDay(dayItem);
        }
    }

    /**
     * Only the first day counts. If applyPriceInventory left it not selectable, meaning a price is
     * available, it is selected and Continue is enabled; otherwise Continue is disabled.
     * applySeasonalTickets never sets the flag for a day with extras, so such a day is selected
     * when its flag is still false.
     */
    private void autoSelectFirstDay(DayItem dayItem) {
        if (this.days.indexOf(dayItem) == 0 && dayItem.isSelectable() == false) {
            view.setContinueEnabled(true);
            selectionListener.onPriceChanged(dayItem);
        } else if (this.days.indexOf(dayItem) == 0) {
            // disable the continue button.
            view.setContinueEnabled(false);
        }
    }

    /**
     * For each day the yyyy-MM-dd key finds that day's combined ticket, and its seasons pick skus
     * from skusBySeason, indexed by age. A day with skus shows the prices its mode asks for and
     * gets its tcm ids from the adult sku's TCMID1 value. A missing key, an empty index or any
     * exception, such as a missing adult or child sku, goes through applyUnavailableState.
     */
    public void applySeasonalTickets(CombinedSeasonalTicketsResponse seasonPricing, int availabilityMode, HashMap<String, ArrayList<PersonalizationExtrasResultSku>> skusBySeason) {
        HashMap<String, CombinedSeasonalTicket> result = seasonPricing.getResult();
        String date = null;
        for (final DayItem dayItem : days) {
            try {
                String dateString = dayItem.getDateLabel();
                final DateFormat usDateFormatter = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
                final DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                date = dateFormatter.format(usDateFormatter.parse(dateString));
            } catch (ParseException e) {
                Timber.e(e);
            }
            try {

                if (result.containsKey(date)) {
                    CombinedSeasonalTicket combinedSeasonalTicket = result.get(date);
                    // index the skus of the day's seasons by age group.
                    HashMap<String, PersonalizationExtrasResultSku> skusByAge = indexSkusByAge(combinedSeasonalTicket, skusBySeason);
                    dayItem.setSkusByAge(skusByAge);
                    if (!skusByAge.isEmpty()) {
                        dayItem.setSeasonalExtrasAvailable(true);

                        // Read in every mode, so even a child-only mode needs an adult sku;
                        // without one the lookup throws and the day is shown as unavailable.
                        String adultSkuIdString = skusByAge.get("ADULT".toLowerCase()).getAttributeValue("TCMID1");

                        if (availabilityMode == 0 || availabilityMode == 2) {
                            BigDecimal adultPrice = new BigDecimal(skusByAge.get("ADULT".toLowerCase()).getPersonalizationExtrasResultSkuPrice().getValue());
                            String adultPriceFormatted = CurrencyUtils.formatCurrency(adultPrice);
                            dayItem.setAdultVisible(true);
                            dayItem.setAdultPriceText(adultPriceFormatted);
                        }

                        if (availabilityMode == 1 || availabilityMode == 2) {
                            BigDecimal childPrice = new BigDecimal(skusByAge.get("CHILD".toLowerCase()).getPersonalizationExtrasResultSkuPrice().getValue());
                            String childPriceFormatted = CurrencyUtils.formatCurrency(childPrice);
                            dayItem.setChildVisible(true);
                            dayItem.setChildPriceText(childPriceFormatted);
                        }

                        // All three ids come from the adult sku's value, whatever the mode.
                        dayItem.setTcmIdPrimary(view.resolveTcmIdPrimary(adultSkuIdString));
                        dayItem.setTcmIdSecondary(view.resolveTcmIdSecondary(adultSkuIdString));
                        dayItem.setTcmIdTertiary(view.resolveTcmIdTertiary(adultSkuIdString));
                    } else {
                        applyUnavailableState(dayItem, availabilityMode);
                    }
                } else {
                    applyUnavailableState(dayItem, availabilityMode);
                }
            } catch (Exception e) {
                applyUnavailableState(dayItem, availabilityMode);
            }

            autoSelectFirstDay(dayItem);
        }
    }

    /**
     * Rebuilds the sku rows in the given order. A sku flagged as default in the wizard is selected
     * through the listener, so the view is told; a sku equal to savedSku is marked and recorded
     * directly, with no view callback. Ends by reloading the sku adapter.
     */
    public void setSkus(List<AddOnSku> skus) {
        this.skuItems.clear();
        for (AddOnSku sku : skus) {
            SkuItem item = new SkuItem(sku);
            if (sku.getDefaultInWizard()) {
                selectionListener.onAvailabilityChanged(item);
            }

            if (this.savedSku != null && this.savedSku.equals(sku)) {
                item.setSelected(true);
                this.selectedSku = item;
            }

            this.skuItems.add(item);
        }

        update();
    }

    /**
     * Needs a non-empty selected time and expansion mode 0; the selected day and sku are not
     * checked.
     */
    public boolean isSelectionComplete() {
        return !TextUtils.isEmpty(selectedTime) && expansionMode == 0;
    }

    public boolean isPricesVisible() {
        return pricesVisible;
    }

    /**
     * Creates up to numDays consecutive days starting at dateAtOffset(0). It stops after the day
     * that falls on the same day as lastSelectableDate. Both sides are taken at the start of their
     * day, so a day carrying a time of day other than midnight still ends the loop.
     */
    public void buildDays(int numDays) {
        // Clears the day adapter first so that repeated calls do not stack rows.
        clearDayBinding();
        days = new ArrayList<>();
        for (int i = 0; i < numDays; i++) {
            Calendar date = dateAtOffset(i);
            DayItem daybinding = new DayItem(formatDisplayDate(date.getTime()), primaryPurchaseLabel, secondaryPurchaseLabel, date.getTime());
            days.add(daybinding);
            if (DateUtils.startOfDayDate(date.getTime()).getTime() == DateUtils.startOfDayDate(lastSelectableDate).getTime()) {
                break;
            }
        }
        this.dayBinding.addItems(days.toArray());
    }

    /**
     * The day adapter receives the days followed by the sku rows, while the sku adapter receives
     * only the sku rows; each adapter is cleared first, so the method can be called again.
     */
    public void refreshBindings() {
        if (dayBinding != null) {
            dayBinding.clearItems();
            dayBinding.addItems(days.toArray());
            dayBinding.addItems(skuItems.toArray());
        }

        if (skuBinding != null) {
            skuBinding.clearItems();
            skuBinding.addItems(skuItems.toArray());
        }

    }
}
