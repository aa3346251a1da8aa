/*
 * Shows a price calendar for a multi-day ticket add-on and turns the chosen day into the selection
 * the add-ons flow keeps in its shared state. On creation it scans the product's SKUs to build the
 * header and to find the per-ticket divisor, then sets up a CalendarView that calls back into
 * loadData for each date range it needs. Each range becomes a price-inventory request for the
 * adult, child or all-ages part numbers and the quantities in the state. Successful responses are
 * merged into one running response, stored in the state, and turned into per-day price labels.
 * Picking a day stores the start date, asks the parent wizard to refresh its ticket summary and
 * enables Continue, while the header link moves the wizard to the flex step.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.VariablePricingLabel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.databinding.CalendarBinding3;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.GetPriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityPricing;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.globaldesign.view.calendar.CalendarPresenter;
import com.solranex.globaldesign.view.calendar.CalendarView;
import com.solranex.globaldesign.view.calendar.config.CalendarConfig;
import com.solranex.uprnetworking.response.ApiResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * The three interfaces let CalendarView report taps to onDateSelected and ask loadData for prices,
 * and let the header's link reach onCtaClick.
 */
public class MdvpCalendarFragment extends AddOnsBaseFragment
        implements CalendarView.OnDateSelectedListener,
        MdvpCalendarHeader.CtaClickListener, CalendarPresenter.DataProvider {

    private CalendarBinding3 binding;
    /**
     * Comes from CartInventoryErrors and is used both for the calendar's day and month labels and
     * for formatting each price label.
     */
    private TridionConfig priceFormatter;
    /**
     * Starts as null and grows with each successful response, because every loadData reply is
     * merged into it rather than replacing it.
     */
    private GetPriceInventoryResponse inventoryResponse;
    private CalendarView calendarView;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Number of days a ticket stays valid, read from the state; a start date's validity range ends
     * usageWindow - 1 days later.
     */
    private int usageWindow;
    /**
     * Stays null when no MDVP SKU is seen, and becomes -1 when that SKU's days value is missing or
     * cannot be parsed; updatePriceLabels writes no labels in either case.
     */
    private Integer perTicketDivisor;
    private TridionLabelSpec labelSpec;
    private MdvpCalendarHeader headerItem;
    /**
     * Created at the end of setupCalendarHeader, so setupCalendar, onDateSelected and
     * updatePriceLabels all need the header to be built first.
     */
    private MdvpCalendarModel ticketCalendarHelper;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CalendarBinding3.inflate(inflater);

        priceFormatter = CartInventoryErrors.getTridionConfig();

        if (presenter != null) {
            // A return from step 2 (the flex step) is not tracked again as a modal view, and the
            // step is then set back to 1.
            if (presenter.getState().getMdvpStep() != 2) {
                ShoppingAnalyticsTracker.trackModalView(analyticsTracker,
                        "Variable Pricing Modal");
            }
            presenter.getState().setMdvpStep(1);
            AddOnsState state = presenter.getState();
            // The order matters: the header sets perTicketDivisor and creates
            // ticketCalendarHelper, which setupCalendar uses. With no presenter the root view is
            // returned without a calendar.
            setupCalendarHeader(state);
            usageWindow = state.getMdvpUsageWindow();
            applySelectedSku(state);
            setupCalendar();
        }

        return binding.getRoot();
    }

    /**
     * Copies the product's SKU-defining attribute name and that attribute's value from the product
     * attributes into the state; with no product the state is left unchanged.
     */
    private void applySelectedSku(AddOnsState state) {
        PersonalizationExtrasProduct product = state.getPersonalizationExtrasProduct();
        if (product != null) {
            String skuAttribute = product.getSkuDefiningAttribute();
            state.setSkuAttribute(skuAttribute);
            state.setSelectedSku(CommerceAttributes.getAttributeValue(
                            skuAttribute, product.getPersonalizationExtrasResultAttributes()));
        }
    }

    private void setupCalendar() {
        AddOnsState state = presenter.getState();
        // The first and last selectable dates are worked out in Pacific time, and the end date is
        // derived from the computed start.
        Calendar today = Calendar.getInstance(DateUtils.pacificTimeZone());
        startCalendar = ticketCalendarHelper.getFirstSelectableDate(state, today);
        endCalendar = ticketCalendarHelper.getLastSelectableDate(state, startCalendar.getTimeInMillis());
        showCalendar();
    }

    private void showCalendar() {
        // The bottom panel stays hidden until onDateSelected shows it.
        presenter.setBottomPanelVisible(false);

        List headerItems = new ArrayList<>();
        headerItems.add(headerItem);

        CalendarConfig config = new CalendarConfig(
                startCalendar,
                endCalendar,
                null,
                ticketCalendarHelper.createDayLabels(priceFormatter),
                ticketCalendarHelper.createMonthLabels(priceFormatter),
                usageWindow,
                headerItems,
                3,
                2,
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_TITLE.getKey()),
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_ERROR_TITLE.getKey()),
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_ERROR_MESSAGE.getKey()),
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_ERROR_CTA_TRY_AGAIN.getKey())
        );

        // This fragment is passed as both the date listener and the data provider, so the view's
        // range requests arrive in loadData.
        calendarView = new CalendarView(config, this, this, binding.mCalendarBinding.recyclerView);
        calendarView.setup();
        binding.setCalendarHandler(calendarView);
    }

    /**
     * Non-MDVP SKUs are counted by age and set the flex TCM id, while MDVP SKUs set the divisor
     * and the calendar TCM id; for each of these, the last SKU seen wins. The counts are SKU
     * counts, not ticket quantities, and they feed shouldShowFlexOption.
     */
    private void setupCalendarHeader(AddOnsState state) {
        int adultSkus = 0;
        int childSkus = 0;
        int allSkus = 0;

        if (presenter != null) {
            if (state.getPersonalizationExtrasProduct() != null) {
                List<PersonalizationExtrasResultSku> skuList = state.getPersonalizationExtrasProduct()
                        .getPersonalizationExtrasResultSkus();

                for (PersonalizationExtrasResultSku sku : skuList) {
                    if (!sku.isMdvpItem()) {
                        state.setMdvpFlexTcmid1(sku.getTcmId1());

                        if (sku.isAge("ADULT")) {
                            adultSkus++;
                        } else if (sku.isAge("CHILD")) {
                            childSkus++;
                        } else if (sku.isAge("ALL")) {
                            allSkus++;
                        }
                    } else {
                        updateDivisorFromSku(sku);
                        state.setMdvpCalendarTcmid1(sku.getTcmId1());
                    }
                }
            }
        }

        // The label spec is looked up by whatever calendar TCM id the state holds, even when the
        // loop found no MDVP SKU.
        labelSpec = ContentLabelResolver.getLabelSpec(state.getMdvpCalendarTcmid1());

        headerItem = new MdvpCalendarHeader(
                R.layout.item_mdvp_calendar_header,
                labelSpec.getPurchaseOptionCalendarHeading(perTicketDivisor),
                labelSpec.getPurchaseOptionCalendarDescription(),
                labelSpec.getPurchaseOptionCalendarLink(),
                shouldShowFlexOption(state, adultSkus, childSkus, allSkus),
                this
        );

        ticketCalendarHelper = new MdvpCalendarModel();
    }

    /**
     * Returns the part number of the first MDVP SKU whose AGE attribute matches the given string.
     * If none matches and the product has only all-ages SKUs, it falls back to the first SKU's
     * part number whatever its MDVP flag or age. It returns null when there is no presenter or
     * product, or no match.
     */
    private String findPartNumberForAge(String age) {
        if (presenter != null) {
            PersonalizationExtrasProduct personalizationExtrasProduct =
                    presenter.getState().getPersonalizationExtrasProduct();

            if (personalizationExtrasProduct != null) {
                List<PersonalizationExtrasResultSku> skus =
                        personalizationExtrasProduct.getPersonalizationExtrasResultSkus();

                if (skus != null) {
                    for (PersonalizationExtrasResultSku sku : skus) {
                        if (sku.hasAttributeValue("AGE", age) && sku.isMdvpItem()) {
                            return sku.getPartNumber();
                        }
                    }
                }

                if (CommerceAttributes.hasOnlyAllAgesSkus(
                        personalizationExtrasProduct.getPersonalizationExtrasResultSkus())) {
                    if (personalizationExtrasProduct.getPersonalizationExtrasResultSkus() != null
                            && !personalizationExtrasProduct.getPersonalizationExtrasResultSkus()
                            .isEmpty()) {
                        return personalizationExtrasProduct.getPersonalizationExtrasResultSkus()
                                .get(0).getPartNumber();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adults take priority. The child part number is used only when there is no adult part number
     * or no adult quantity. Returns null when neither age group has both a part number and a
     * quantity, or, when no adult or child quantity is selected, no ALL part number and quantity.
     */
    private String resolvePartNumber() {
        String childPartNum = findPartNumberForAge("Child");
        String adultPartNum = findPartNumberForAge("Adult");
        int adultQty = getAgeQuantity("ADULT");
        int childQty = getAgeQuantity("CHILD");
        if (adultPartNum != null && adultQty > 0) {
            return adultPartNum;
        } else if (childPartNum != null && childQty > 0) {
            return childPartNum;
        } else if (adultQty < 1 && childQty < 1 && getAgeQuantity("ALL") > 0) {
            return findPartNumberForAge("ALL");
        }
        return null;
    }

    @Override
    public void loadData(Calendar startCal, Calendar endCal) {
        // Each range the calendar asks for triggers a new request, and handleNetworkResponse folds
        // the reply into the running response.
        sendInventoryRequest(startCal, endCal);
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);

        if (presenter == null) {
            return;
        }

        if (apiResponse.isHttpStatusCodeSuccess()) {
            if (apiResponse instanceof GetPriceInventoryResponse) {
                GetPriceInventoryResponse newResponse =
                        (GetPriceInventoryResponse) apiResponse;

                // Merging keeps days already loaded for earlier ranges, so the labels cover every
                // month fetched so far.
                inventoryResponse = inventoryResponse != null
                        ? mergeInventoryResponses(inventoryResponse, newResponse)
                        : newResponse;

                // The accumulated response, not just the latest reply, is what the rest of the
                // flow reads from the state.
                presenter.getState().setInventoryResponse(inventoryResponse);
                updatePriceLabels(inventoryResponse);
            }
        } else {
            // On a failed status the calendar gets an empty map with the flag set to true, unlike
            // the false that updatePriceLabels passes with real labels. A successful response of
            // another type is ignored.
            calendarView.updateData(new HashMap<>(), true);
        }
    }

    @Override
    public void onCtaClick() {
        // The selected date is cleared and Continue is disabled before the switch, so no stale
        // choice carries into the flex step. Nothing happens outside MdvpWizardFragment.
        if (getParentFragment() instanceof MdvpWizardFragment) {
            if (presenter != null) {
                presenter.setBottomPanelVisible(false);
                presenter.setContinueEnabled(false);
                presenter.getState().setSelectedDate(null);

                MdvpWizardFragment parentFragment = (MdvpWizardFragment) getParentFragment();
                parentFragment.showFlexStep();

                ShoppingAnalyticsTracker.trackModalLinkClick(analyticsTracker,
                        "Variable Pricing Modal", labelSpec.getPurchaseOptionCalendarLink());

            }
        }
    }

    @Override
    public void onDateSelected(long timestamp, int index) {
        // Bottom padding is added at the moment the bottom panel is made visible.
        binding.mCalendarBinding.recyclerView.setPadding(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.horizontal_cards_min_height_marketing_teaser));
        presenter.setBottomPanelVisible(true);
        AddOnsState state = presenter.getState();
        Calendar selectedDate = Calendar.getInstance(DateUtils.pacificTimeZone());
        selectedDate.setTimeInMillis(timestamp);

        // The tapped day is mapped to the first available start date, which may be null. In that
        // case fromDate and toDate stay at the current time.
        Date availableStart = ticketCalendarHelper.getFirstAvailableStartDate(selectedDate);
        state.setSelectedDate(availableStart);
        state.setClearTime(false);

        if (getParentFragment() instanceof MdvpWizardFragment) {
            Calendar fromDate = Calendar.getInstance(DateUtils.pacificTimeZone());
            Calendar toDate = Calendar.getInstance(DateUtils.pacificTimeZone());

            if (availableStart != null) {
                fromDate.setTime(availableStart);
                toDate.setTime(availableStart);
            }

            // The range is inclusive: with usageWindow 5 and a start on day 10, toDate lands on
            // day 14.
            toDate.add(Calendar.DAY_OF_MONTH, usageWindow - 1);

            String dateTitle = labelSpec.getPurchaseOptionValidityText(fromDate, toDate, perTicketDivisor);

            MdvpWizardFragment parentFragment = (MdvpWizardFragment) getParentFragment();
            parentFragment.updateTicketLabels(
                    state,
                    true,
                    true,
                    dateTitle,
                    getAgeQuantity("ADULT"),
                    getAgeQuantity("CHILD"),
                    getAgeQuantity("ALL"),
                    state.getMdvpCalendarTcmid1()
            );
        }
        // Continue is enabled even when the parent is not the wizard.
        presenter.setContinueEnabled(true);
    }

    /**
     * With no adult or child quantity, the adult slot is reused for the ALL quantity and ALL part
     * number; for example ADULT 0, CHILD 0 and ALL 3 give one request for the ALL part with
     * quantity 3. Each request runs from fromDate to the end of toDate's day.
     */
    private void sendInventoryRequest(Calendar fromDate, Calendar toDate) {
        GetPriceInventoryRequest.Builder requestBuilder;
        String childPartNum;
        String adultPartNum;
        int adultQty = getAgeQuantity("ADULT");
        int childQty = getAgeQuantity("CHILD");
        adultPartNum = findPartNumberForAge("Adult");

        if (adultQty < 1 && childQty < 1) {
            Integer allAgeQty = presenter.getState().getAgeQuantityMap().get("ALL");
            adultQty = allAgeQty != null ? allAgeQty : 0;
            adultPartNum = findPartNumberForAge("ALL");
        }
        requestBuilder = new GetPriceInventoryRequest.Builder(this);
        if (adultPartNum != null && adultQty > 0) {
            requestBuilder.addRequest(buildInventoryRequest(
                    fromDate.getTime(),
                    DateUtils.endOfDay(toDate).getTime(),
                    adultPartNum,
                    adultQty
            ));
        }
        childPartNum = findPartNumberForAge("Child");
        if (childPartNum != null && childQty > 0) {
            requestBuilder.addRequest(buildInventoryRequest(
                    fromDate.getTime(),
                    DateUtils.endOfDay(toDate).getTime(),
                    childPartNum,
                    childQty));
        }

        sendRequest(requestBuilder.build());
    }

    /**
     * Starts from all of the existing maps. For each incoming map it looks for a merged map whose
     * part number matches one of its entries. Without a match the incoming map is appended; with a
     * match its days are copied into that map with putAll. For example, an existing part-A map
     * with days d1 and d2 and an incoming part-A map with d3 end up as one map holding d1, d2 and
     * d3.
     */
    private GetPriceInventoryResponse mergeInventoryResponses(GetPriceInventoryResponse existing,
                                                              GetPriceInventoryResponse incoming) {

        GetPriceInventoryResponse merged = new GetPriceInventoryResponse();

        List<Map<String, PriceInventoryEventAvailabilityDate>> mergedAvailabilities =
                new ArrayList<>();

        if (existing.priceInventoryEventAvailabilities != null) {
            mergedAvailabilities.addAll(existing.priceInventoryEventAvailabilities);
        }

        if (incoming.priceInventoryEventAvailabilities != null) {
            for (Map<String, PriceInventoryEventAvailabilityDate> newMap :
                    incoming.priceInventoryEventAvailabilities) {

                boolean foundPart = false;
                if (newMap != null) {
                    for (String newDate : newMap.keySet()) {
                        PriceInventoryEventAvailabilityDate newEntry = newMap.get(newDate);
                        if (newEntry == null || TextUtils.isEmpty(newEntry.getPartNumber())) {
                            continue;
                        }

                        int matchingIndex = -1;
                        for (int i = 0; i < mergedAvailabilities.size(); i++) {
                            Map<String, PriceInventoryEventAvailabilityDate> oldMap =
                                    mergedAvailabilities.get(i);

                            if (oldMap == null) {
                                continue;
                            }

                            // Only the first entry with a part number is compared; the last matching map wins
                            for (String oldDate : oldMap.keySet()) {
                                PriceInventoryEventAvailabilityDate oldEntry = oldMap.get(oldDate);
                                if (oldEntry == null || TextUtils.isEmpty(oldEntry.getPartNumber())) {
                                    continue;
                                }

                                Timber.d("Old-date: old-date: %s, old-part: %s, new-date: %s, new-part: %s", oldDate, oldEntry.getPartNumber(), newDate, newEntry.getPartNumber());

                                if (TextUtils.equals(
                                        newEntry.getPartNumber(),
                                        oldEntry.getPartNumber())) {

                                    matchingIndex = i;
                                    foundPart = true;
                                }
                                break;
                            }
                        }

                        if (matchingIndex == -1) {
                            mergedAvailabilities.add(newMap);
                        } else {
                            // putAll writes into the map objects taken from the existing response,
                            // and new values replace old ones for the same day key.
                            mergedAvailabilities.get(matchingIndex).putAll(newMap);
                        }
                        // After a match the rest of this incoming map's keys are skipped, because
                        // putAll has already copied them all.
                        if (foundPart) {
                            break;
                        }
                    }
                }
            }
        }

        // Only the availability list is carried into the merged response.
        merged.priceInventoryEventAvailabilities = mergedAvailabilities;

        return merged;
    }


    /**
     * All maps go to the helper, but labels come only from the map for the resolved part number.
     * Days with nothing available or missing inventory or pricing lists are skipped. When a day
     * has several pricings, the last one sets the label.
     */
    private void updatePriceLabels(GetPriceInventoryResponse response) {
        ticketCalendarHelper.setAvailabilityMaps(response.getPriceInventoryEventAvailabilities());

        Map<String, String> priceLabels = new HashMap<>();
        if (!ticketCalendarHelper.getAvailabilityMaps().isEmpty()) {
            Map<String, PriceInventoryEventAvailabilityDate> matchingMap =
                    findMatchingAvailabilityMap(ticketCalendarHelper.getAvailabilityMaps());
            if (matchingMap != null) {
                for (String dateKey : matchingMap.keySet()) {

                    PriceInventoryEventAvailabilityDate value = matchingMap.get(dateKey);
                    if (value == null) {
                        continue;
                    }

                    List<PriceInventoryEventAvailabilityInvEvent> inventoryList =
                            value.getPriceInventoryEventAvailabilityInvEvents();

                    List<PriceInventoryEventAvailabilityPricing> prices =
                            value.getPriceInventoryEventAvailabilityPricings();

                    if (value.getNumAvailable() < 1 || inventoryList == null || prices == null) {
                        continue;
                    }

                    for (PriceInventoryEventAvailabilityPricing price : prices) {
                        // Worked example: 249.50 rounds up to 250, and dividing by a divisor of 3
                        // keeps the dividend's scale 0 with rounding up, so 83.33 becomes a label
                        // of 84.
                        BigDecimal priceAmount = price.getAmount().setScale(0, RoundingMode.UP);
                        if (priceAmount != null) {
                            if (perTicketDivisor == null || perTicketDivisor <= 0) {
                                continue;
                            }

                            BigDecimal tickets = BigDecimal.valueOf(perTicketDivisor);
                            BigDecimal amount = priceAmount.divide(
                                    tickets,
                                    RoundingMode.UP
                            );
                            amount = amount.setScale(0, RoundingMode.UP);

                            priceLabels.put(dateKey,
                                    String.format(
                                            Locale.US,
                                            "%s",
                                            priceFormatter.getFormattedPrice(amount, true)));
                        }
                    }
                }
            }
        }

        calendarView.updateData(priceLabels, false);
    }

    private PriceInventoryRequest buildInventoryRequest(
            Date fromDate, Date toDate, String partNumber, Integer itemCount) {

        PriceInventoryRequest ticketRequestMdvp = new PriceInventoryRequest();

        // Both ends are sent in Pacific time, matching the zone the calendar dates use.
        ticketRequestMdvp.setStartDate(
                fromDate,
                DateUtils.pacificTimeZone()
        );
        ticketRequestMdvp.setEndDate(toDate,
                DateUtils.pacificTimeZone()
        );

        ticketRequestMdvp.setPartNumber(partNumber);
        ticketRequestMdvp.setQuantity(itemCount);

        return ticketRequestMdvp;
    }

    /**
     * Returns the first map that holds any entry whose part number equals resolvePartNumber's
     * result. It returns null when no part number resolves or no map matches.
     */
    private Map<String, PriceInventoryEventAvailabilityDate> findMatchingAvailabilityMap(
            List<Map<String, PriceInventoryEventAvailabilityDate>> availabilityMaps) {

        String partNumber = resolvePartNumber();
        if (TextUtils.isEmpty(partNumber)) {
            return null;
        }

        for (Map<String, PriceInventoryEventAvailabilityDate> map : availabilityMaps) {
            if (map == null) {
                continue;
            }

            for (String key : map.keySet()) {
                PriceInventoryEventAvailabilityDate entry = map.get(key);

                if (entry == null || TextUtils.isEmpty(entry.getPartNumber())) {
                    continue;
                }

                if (TextUtils.equals(
                        entry.getPartNumber(),
                        partNumber)) {
                    return map;
                }
            }
        }

        return null;
    }

    /**
     * Reads the state's quantity map by the keys "ADULT", "CHILD" or "ALL"; a missing key or a
     * missing presenter gives 0.
     */
    private int getAgeQuantity(String age) {
        if (presenter != null) {
            Integer qty = presenter.getState().getAgeQuantityMap().get(age);
            return qty != null ? qty : 0;
        }
        return 0;
    }

    /**
     * The branch is chosen by the selected quantities, but the test uses the SKU counts passed in.
     * For example, an adult quantity of 2, no children and one non-MDVP adult SKU return true.
     * All-ages products need exactly one ALL SKU, and with no adult or child quantity the result
     * is false.
     */
    private boolean shouldShowFlexOption(AddOnsState state,
                                         int adultQty, int childQty, int allQty) {

        boolean result = false;
        boolean isAllAges = state.getPersonalizationExtrasProduct() != null
                && state.getPersonalizationExtrasProduct().isAllAgesOnly();

        if (isAllAges) {
            result = allQty == 1;
        } else if (getAgeQuantity("ADULT") > 0 &&
                getAgeQuantity("CHILD") > 0) {
            result = adultQty == 1 && childQty == 1;
        } else if (getAgeQuantity("ADULT") > 0) {
            result = adultQty == 1;
        } else if (getAgeQuantity("CHILD") > 0) {
            result = childQty == 1;
        }

        return result;
    }

    /**
     * Reads the SKU's days attribute as the divisor, so "3" gives 3, and a missing or unparsable
     * value gives -1.
     */
    private void updateDivisorFromSku(PersonalizationExtrasResultSku sku) {

        String days = CommerceAttributes.getDays(sku.getPersonalizationExtrasResultSkuAttributesMap());

        Integer div = null;
        if (days != null) {
            div = CurrencyUtils.parseInteger(days);
        }
        perTicketDivisor = div != null ? div : -1;
    }
}
