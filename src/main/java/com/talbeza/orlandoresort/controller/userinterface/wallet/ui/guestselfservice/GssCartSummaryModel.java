/*
 * Holds the price parts of a GSS card and turns a chosen date into view state. Callers set the
 * availabilities map (key 0 is used for adult entries, key 1 for child entries) and the
 * already-charged adult and child prices, then call updateSelection. That method finds the
 * inventory entry whose price range starts on the selected Pacific-time day. It writes start and
 * end calendars into the EntitlementSummary and prices each age group as list price minus charged
 * amount, floored at zero. It then fills the ObservableViewState and publishes a bindable
 * formatted total. Day and month labels are built from TridionConfig for the calendar.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.DateRange;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryItem;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.PriceAmount;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.PriceDetails;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.globaldesign.view.calendar.config.CalendarMonthLabels;
import com.solranex.uprlocalization.LocalizedStrings;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * A data model for the GSS card price components
 */
public class GssCartSummaryModel extends BaseObservable {

    /**
     * The formatted total, or null when no price could be found for either group.
     */
    private String totalPrice;
    /**
     * Keyed by age group as updateSelection uses it: 0 for adults, 1 for children.
     */
    private Map<Integer, List<InventoryDetails>> availabilities;
    /**
     * The amount already charged per adult, subtracted from the list price in
     * calculateRemainingPrice; childPrice plays the same role for children.
     */
    private BigDecimal adultPrice;
    private BigDecimal childPrice;
    private String productTitle;
    private String productSubtitle;
    private String addedCostLabel;
    private String addToCartLabel;
    private String subtotalLabel;

    /**
     * The three labels are resolved once here and later only read through getters.
     */
    GssCartSummaryModel(LocalizedStrings localizedStrings) {
        super();
        addedCostLabel = localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_ADDED_COST.getKey());
        addToCartLabel = localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_ADD_TO_CART.getKey());
        subtotalLabel = localizedStrings.getString(WalletTextLabel.GUEST_SELF_SERVICE_SUBTOTAL_TEXT.getKey());
    }

    private void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        // The new value is stored before observers are notified, so a re-read sees it. This setter
        // is the only way totalPrice changes.
        notifyPropertyChanged(442);
    }

    /**
     * Parses rawDate as yyyy-MM-dd in the given zone and compares only the day after clearing the
     * time on both sides. An unparseable string returns false instead of throwing.
     */
    private boolean matchesDate(@Nullable Calendar inputCalendar, String rawDate, TimeZone timeZone) {
        Calendar cal = Calendar.getInstance(timeZone);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        df.setTimeZone(timeZone);
        Date date;
        try {
            date = df.parse(rawDate);
            if (date == null) {
                return false;
            }
            cal.setTime(date);
        } catch (ParseException e) {
            Timber.e(e, "Exception while parsing date from availabilities");
            return false;
        }
        return DateUtils.isSameDay(DateUtils.clearTime(inputCalendar), DateUtils.clearTime(cal));
    }

    /**
     * Walks the entries for the given age key and uses only the first price of each. It returns
     * the remaining amount for the first entry whose from-date falls on the same Pacific-time day
     * as date. It returns null when date or availabilities is null, when the key has no list, or
     * when no entry matches.
     */
    private BigDecimal calculateRemainingPrice(int age, @Nullable Calendar date,
                                               BigDecimal chargedAmount) {
        BigDecimal remainingPrice;
        if (date != null && availabilities != null) {
            List<InventoryDetails> inventory = availabilities.get(age);
            if (inventory != null) {
                for (InventoryDetails inventoryDetails : inventory) {
                    if (inventoryDetails != null && inventoryDetails.getPrices() != null &&
                            !inventoryDetails.getPrices().isEmpty()) {
                        PriceDetails priceDetails = inventoryDetails
                                .getPrices().get(0);
                        if (priceDetails != null) {
                            DateRange dateRange = priceDetails
                                    .getDateRange();
                            PriceAmount priceAmount = priceDetails
                                    .getPrice();
                            // Each candidate's from-date is parsed in Pacific time so the day
                            // comparison matches the zone of the selection calendar.
                            Calendar cal = Calendar.getInstance(DateUtils.pacificTimeZone());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            df.setTimeZone(DateUtils.pacificTimeZone());
                            try {
                                cal.setTime(df.parse(dateRange.getFrom()));
                            } catch (ParseException e) {
                                Timber.e(e, "Exception while parsing date from availabilities");
                            }

                            // Example: a list price of 120.00 with 85.00 charged gives 35.00. With
                            // 130.00 charged the difference is -10.00, which is negative, so the
                            // result becomes 0.
                            if (DateUtils.isSameDay(DateUtils.clearTime(date),
                                    DateUtils.clearTime(cal))) {
                                // Example: a price of 120.00 with 85.00 charged gives 35.00. With
                                // 130.00 charged the difference is -10.00, which is negative,
                                // so the result becomes 0.
                                remainingPrice = priceAmount.getAmount().subtract(chargedAmount);
                                if (remainingPrice.signum() < 0) {
                                    remainingPrice = BigDecimal.valueOf(0);
                                }
                                return remainingPrice;
                            }
                        }
                    }
                }
            }
        }
        // A null result means no price for this group; updateSelection then shows no price and
        // leaves it out of the total.
        return null;
    }

    @Nullable
    private Date findFirstAvailableDate(@Nullable Calendar selectedStart) {
        if (selectedStart != null && availabilities != null) {
            List<InventoryDetails> inventory;
            // Prefers the adult list and falls back to the child list only when key 0 is absent.
            if (availabilities.containsKey(0)) {
                inventory = availabilities.get(0);
            } else {
                inventory = availabilities.get(1);
            }
            if (inventory != null) {
                for (InventoryDetails inventoryDetails : inventory) {
                    if (inventoryDetails.getPrices() != null &&
                            !inventoryDetails.getPrices().isEmpty()) {
                        PriceDetails pricingDetails = inventoryDetails
                                .getPrices().get(0);
                        InventoryItem inventoryItem = inventoryDetails.getInventory();
                        if (pricingDetails != null && inventoryItem != null) {
                            DateRange dateRange = pricingDetails.getDateRange();
                            if (matchesDate(selectedStart, dateRange.getFrom(),
                                    DateUtils.pacificTimeZone())) {
                                // Side effect: the title and subtitle come from the matched item's
                                // event and resource ids. When nothing matches, they keep whatever
                                // was set before.
                                productTitle = inventoryItem.getEventId();
                                productSubtitle = inventoryItem.getResourceId();
                                // Returns the matched from-date re-parsed in Pacific time, not the
                                // selection itself, so start is midnight of that day.
                                return DateUtils.parseDateInZone("yyyy-MM-dd",
                                        dateRange.getFrom(), DateUtils.pacificTimeZone());
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    List<String> getDayLabels(TridionConfig config) {
        // Sunday-first order, seven entries.
        List<String> dayLabels = new ArrayList<>();
        dayLabels.add(config.getDaySunLabel());
        dayLabels.add(config.getDayMonLabel());
        dayLabels.add(config.getDayTueLabel());
        dayLabels.add(config.getDayWedLabel());
        dayLabels.add(config.getDayThrLabel());
        dayLabels.add(config.getDayFriLabel());
        dayLabels.add(config.getDaySatLabel());
        return dayLabels;
    }

    public void setAvailabilities(Map<Integer, List<InventoryDetails>> availabilities) {
        this.availabilities = availabilities;
    }

    public void setAdultPrice(BigDecimal adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setChildPrice(BigDecimal childPrice) {
        this.childPrice = childPrice;
    }

    /**
     * Stores the selected dates in the Entitlement Summary Model,
     * computes the price for the start date selected,
     * and fills the view state based on the calculated values
     */
    void updateSelection(Long selection, boolean openFolded, boolean allowFolding,
                         ObservableViewState state,
                         EntitlementSummary dataModel, int quantity,
                         TridionConfig tridionConfig, LocalizedStrings strings) {

        int adults = dataModel.getAdultQuantity();
        int children = dataModel.getChildQuantity();
        // Holds the adult quantity; it is used only as the count in the general-admission label.
        int nonPartial = dataModel.getAdultQuantity();

        // A null selection leaves calendar null, so no date matches and both per-person prices
        // stay null.
        Calendar calendar = null;
        if (selection != null) {
            calendar = Calendar.getInstance(DateUtils.pacificTimeZone());
            calendar.setTimeInMillis(selection);
        }

        Calendar start = Calendar.getInstance(DateUtils.pacificTimeZone());
        Calendar end = Calendar.getInstance(DateUtils.pacificTimeZone());
        Date selectedStart = findFirstAvailableDate(calendar);

        // Without a match, start and end both stay at the current time. Otherwise the end covers
        // quantity days; for example, quantity 3 puts end two days after start.
        if (selectedStart != null) {
            start.setTime(selectedStart);
            end.setTime(selectedStart);
            // the end date covers the selected number of days
            end.add(Calendar.DATE, quantity - 1);
        }

        dataModel.setStartCalendar(start);
        dataModel.setEndCalendar(end);

        String validityText = WalletUtils2.buildValidityText(start, end, quantity, dataModel.getNumDays(),
                strings, DateUtils.pacificTimeZone());

        BigDecimal adultPricePerDay = null;
        // A zero count skips the lookup, leaving that group's price null.
        if (adults > 0) {
            adultPricePerDay = calculateRemainingPrice(0, calendar, adultPrice);
        }
        BigDecimal childPricePerDay = null;
        if (children > 0) {
            childPricePerDay = calculateRemainingPrice(1, calendar, childPrice);
        }

        state.setVisible(openFolded);
        state.setSelected(allowFolding);
        state.setName(validityText);
        // With both groups present and not all-age, two rows are shown. The child count, cost and
        // icon go into address, phone and position, and the adult ones into description, imageUrl
        // and rating. Expanded and favorite are set to true.
        if (adults != 0 && children != 0 && !dataModel.isAllAge()) {
            state.setAddress(strings.getPlural(WalletTextLabel.GUEST_SELF_SERVICE_CHILD.getKey(), children,
                    Integer.toString(children)));
            state.setPhone(childPricePerDay != null ? tridionConfig.getFormattedPrice(
                    childPricePerDay.multiply(BigDecimal.valueOf(children))) : null);
            state.setPosition(R.drawable.ic_flex_child);
            state.setExpanded(true);
            state.setDescription(strings .getPlural(WalletTextLabel.GUEST_SELF_SERVICE_ADULT.getKey(), adults,
                    Integer.toString(adults)));
            state.setImageUrl(adultPricePerDay != null ? tridionConfig.getFormattedPrice(
                    adultPricePerDay.multiply(BigDecimal.valueOf(adults))) : null);
            state.setRating(R.drawable.ic_flex_adult);
            state.setFavorite(true);
        } else {
            // A single row: all-age uses the general admission label with the adult price,
            // otherwise only adults or only children are shown. Favorite is false, and expanded is
            // true unless all-age.
            String address;
            String price = null;
            if (dataModel.isAllAge()) {
                address = strings.getString(WalletTextLabel.GUEST_SELF_SERVICE_GENERAL_ADMISSION.getKey(),
                        Integer.toString(nonPartial));
                price = adultPricePerDay != null ? tridionConfig.getFormattedPrice(
                        adultPricePerDay.multiply(BigDecimal.valueOf(adults))) : null;
            } else if (children == 0) {
                address = strings.getPlural(WalletTextLabel.GUEST_SELF_SERVICE_ADULT.getKey(), adults,
                        Integer.toString(adults));
                price = adultPricePerDay != null ? tridionConfig.getFormattedPrice(
                        adultPricePerDay.multiply(BigDecimal.valueOf(adults))) : null;
                state.setPosition(R.drawable.ic_flex_adult);
            } else {
                address = strings.getPlural(WalletTextLabel.GUEST_SELF_SERVICE_CHILD.getKey(), children,
                        Integer.toString(children));
                price = childPricePerDay != null ? tridionConfig.getFormattedPrice(
                        childPricePerDay.multiply(BigDecimal.valueOf(children))) : null;
                state.setPosition(R.drawable.ic_flex_child);
            }
            state.setAddress(address);
            state.setPhone(price);
            state.setFavorite(false);
            state.setExpanded(!dataModel.isAllAge());
        }

        // The total is the adult cost plus the child cost, and it is null only when both are null.
        // For example, 35.00 × 2 adults = 70.00 plus 20.00 × 1 child = 20.00 gives 90.00. If the
        // adult price is null, the total is 20.00.
        BigDecimal adultCost = null;
        if (adultPricePerDay != null) {
            adultCost = adultPricePerDay.multiply(BigDecimal.valueOf(adults));
        }

        BigDecimal childCost = null;
        if (childPricePerDay != null) {
            childCost = childPricePerDay.multiply(BigDecimal.valueOf(children));
        }
        // childCost temporarily holds the sum so that adultCost ends up carrying whichever total
        // exists.
        if (childCost != null) {
            if (adultCost != null) {
                childCost = adultCost.add((childCost));
            }
            adultCost = childCost;
        }

        setTotalPrice(adultCost != null ? tridionConfig.getFormattedPrice(adultCost) : null);
    }

    public String getAddToCartLabel() {
        return addToCartLabel;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getAddedCostLabel() {
        return addedCostLabel;
    }

    @Bindable
    public String getTotalPrice() {
        return totalPrice;
    }

    public Map<Integer, List<InventoryDetails>> getAvailabilities() {
        return availabilities;
    }

    @NonNull
    CalendarMonthLabels getCalendarConfig(TridionConfig tridionConfig) {
        // The month labels are passed in January-to-December order.
        return new CalendarMonthLabels(tridionConfig.getMonthJanuaryLabel(), tridionConfig.getMonthFebruaryLabel(),
                tridionConfig.getMonthMarchLabel(), tridionConfig.getMonthAprilLabel(), tridionConfig.getMonthMayLabel(),
                tridionConfig.getMonthJuneLabel(), tridionConfig.getMonthJulyLabel(), tridionConfig.getMonthAugustLabel(),
                tridionConfig.getMonthSeptemberLabel(), tridionConfig.getMonthOctoberLabel(), tridionConfig.getMonthNovemberLabel(),
                tridionConfig.getMonthDecemberLabel());
    }

    public BigDecimal getAdultPrice() {
        return adultPrice;
    }

    public String getProductSubtitle() {
        return productSubtitle;
    }

    public BigDecimal getChildPrice() {
        return childPrice;
    }

    public String getSubtotalLabel() {
        return subtotalLabel;
    }
}
