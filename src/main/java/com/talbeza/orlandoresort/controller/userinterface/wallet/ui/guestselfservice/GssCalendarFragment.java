/*
 * Lets a guest pick a new date for an entitlement on a calendar and shows, per day, what the
 * change would cost. onCreateView reads the EntitlementSummary argument and builds the calendar,
 * which then calls loadData. That queues upgrade-value requests for the first adult and first
 * non-adult member, plus one inventory request per group, and starts the network service.
 * handleNetworkResponse stores each reply in shared fields, and updatePrices pushes day prices to
 * the calendar only once isSelectionComplete holds. Confirming builds one quick-cart request
 * holding a reservation per party member, and a 201 reply hides loading and calls the activity's
 * fragment callback.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.VariablePricingLabel;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.talbeza.orlandoresort.databinding.GssCalendarBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetUpgradeValueRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.inventory.InventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.DateRange;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartReservationRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryDetailsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.PriceDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetUpgradeValueResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.globaldesign.view.calendar.CalendarPresenter;
import com.solranex.globaldesign.view.calendar.CalendarView;
import com.solranex.globaldesign.view.calendar.config.CalendarConfig;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The fragment passes itself to its own CalendarView as both date listener and data provider, so
 * the calendar calls back into loadData and onDateSelected.
 */
public class GssCalendarFragment extends NetworkFragment implements CalendarView.OnDateSelectedListener, CalendarPresenter.DataProvider {

    private static final String DATA_MODEL_ARG = "DATA_MODEL";

    private GssCalendarBinding binding;
    private GssCalendarHeader headerItem;
    /**
     * The entitlement's valid start day, in Pacific time; it is preselected and also marks the day
     * that counts as "no change" in onDateSelected.
     */
    private Calendar startDate;
    private Calendar minDate;
    private Calendar maxDate;
    private ObservableViewState presenter;
    private TridionConfig tridionConfig;
    private CalendarView calendarView;
    /**
     * Read from the arguments in onCreateView; when it is absent the calendar is never built, and
     * later calls that use it or calendarView would fail.
     */
    private EntitlementSummary dataModel;
    /**
     * Holds dataModel.getNumDays() and is the divisor for the per-day price, so null or zero
     * leaves the day unpriced.
     */
    private Integer ticketCount;
    private int calendarMode;
    private GssCartSummaryModel pricing;
    /**
     * Set when the party has both a non-adult and an adult member; then both upgrade values are
     * required before prices are shown.
     */
    private boolean hasStartAndEnd;
    /**
     * Raised by any upgrade-value reply whose ticket is not a known adult member.
     */
    private boolean hasOutboundPrice;
    /**
     * Raised by an upgrade-value reply for an adult member.
     */
    private boolean hasReturnPrice;
    private boolean inventoryLoaded;
    /**
     * Key 0 is non-adult inventory and key 1 is adult inventory; a null value means that request
     * is still pending.
     */
    private Map<Integer, List<InventoryDetails>> inventoryByType;
    private ConfirmCallback confirmCallback;

    /**
     * The model travels as a Parcelable argument so the fragment can be recreated with it;
     * onCreateView reads it back under the same key.
     */
    public static GssCalendarFragment newInstance(EntitlementSummary dataModel) {
        GssCalendarFragment fragment = new GssCalendarFragment();
        Bundle args = new Bundle();
        args.putParcelable(DATA_MODEL_ARG, dataModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every call starts a fresh round, so replies from an earlier range are checked against the
     * new pending map.
     */
    private void loadInventory(final Calendar start, final Calendar end) {
        inventoryByType = new HashMap<>();
        inventoryLoaded = false;
        // Request dates are Pacific calendar days in US locale, whatever the device's zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(DateUtils.pacificTimeZone());
        int nonAdults = 0;
        int adults = 0;
        String childMemberId = null;
        String adultMemberId = null;
        String lowerTicketPlu = null;
        String upperTicketPlu = null;
        // Only the first PLU and member id met in each group are kept, while the counts include
        // every member; iteration is over a copy of the map's values.
        for (TravelPartyMemberTicket ticket : new ArrayList<>(dataModel.getTravelPartyMembers().values())) {
            if (ticket.isAdult()) {
                upperTicketPlu = upperTicketPlu == null ? ticket.getPlu() : upperTicketPlu;
                adults++;
                adultMemberId = adultMemberId == null ? ticket.getMemberId() : adultMemberId;
            } else {
                lowerTicketPlu = lowerTicketPlu == null ? ticket.getPlu() : lowerTicketPlu;
                nonAdults++;
                childMemberId = childMemberId == null ? ticket.getMemberId() : childMemberId;
            }
        }

        final String from = dateFormat.format(start.getTime());
        final String thru = dateFormat.format(end.getTime());

        // Upgrade-value requests are only queued here; startNetworkService at the end sends them
        // along with the inventory requests.
        requestSelectionInfo(childMemberId, adultMemberId);

        // The non-adult request goes only when a non-adult member with a non-empty PLU exists; a
        // party of adults leaves key 0 out of the map.
        if (nonAdults > 0 && !TextUtils.isEmpty(lowerTicketPlu)) {
            InventoryRequest.Builder builder = new InventoryRequest.Builder(this);
            InventoryRequest inventoryRequest = builder.setCount(nonAdults)
                    .setDateRangeFrom(from)
                    .setDateRangeThru(thru)
                    .setSkuCode(lowerTicketPlu)
                    .setTicketType(0)
                    .setPriority(1)
                    .build();
            // A null placeholder marks this type as pending; onInventoryResponse accepts only
            // types present in the map and waits until no null remains.
            inventoryByType.put(0, null);
            NetworkUtils.addRequest(inventoryRequest);
        }

        if (adults > 0 && !TextUtils.isEmpty(upperTicketPlu)) {
            InventoryRequest.Builder builder = new InventoryRequest.Builder(this);
            InventoryRequest inventoryRequest = builder.setCount(adults)
                    .setDateRangeFrom(from)
                    .setDateRangeThru(thru)
                    .setSkuCode(upperTicketPlu)
                    .setTicketType(1)
                    .setPriority(1)
                    .build();
            // Same placeholder for the adult request under key 1.
            inventoryByType.put(1, null);
            NetworkUtils.addRequest(inventoryRequest);
        }

        // Sends everything queued above in one go.
        NetworkUtils.startNetworkService(getContext());
    }

    private void requestSelectionInfo(String childMemberId, String adultMemberId) {
        // Both ids are non-null only when the party has at least one member of each kind.
        if (childMemberId != null && adultMemberId != null) {
            this.hasStartAndEnd = true;
        }

        if (childMemberId != null) {
            GetUpgradeValueRequest getUpgradeValueRequest = new GetUpgradeValueRequest.Builder(this, childMemberId).build();
            NetworkUtils.addRequest(getUpgradeValueRequest);
        }

        if (adultMemberId != null) {
            GetUpgradeValueRequest getUpgradeValueRequest = new GetUpgradeValueRequest.Builder(this, adultMemberId).build();
            NetworkUtils.addRequest(getUpgradeValueRequest);
        }
    }

    private void setupCalendar() {
        List headers = new ArrayList<>();
        headers.add(headerItem);

        // Preselects startDate only when it is on or before maxDate; a start past the six-month
        // window opens with no selection.
        boolean hasSelection = startDate.before(maxDate) || DateUtils.isSameDay(startDate, maxDate);
        CalendarConfig config = new CalendarConfig(minDate, maxDate, hasSelection ? startDate : null, pricing.getDayLabels(tridionConfig), pricing.getCalendarConfig(tridionConfig), calendarMode, headers, -1, -1,
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_TITLE.getKey()),
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_ERROR_TITLE.getKey()),
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_ERROR_MESSAGE.getKey()),
                uprContentProvider.getString(VariablePricingLabel.VARIABLE_PRICING_CALENDAR_LOADING_ERROR_CTA_TRY_AGAIN.getKey()));

        // The config carries the min and max bounds, day labels, the mode from the entitlement's
        // usage window and the loading and error texts; setup() then leads to loadData.
        calendarView = new CalendarView(config, this, this, binding.footerBinding.recyclerView);
        calendarView.setup();
        binding.setCalendar(calendarView);
    }

    /**
     * Called after each reply, but it leaves at once until the needed upgrade values and every
     * inventory reply are present.
     */
    private void updatePrices() {
        if (!isSelectionComplete()) {
            return;
        }
        pricing.setAvailabilities(inventoryByType);
        Map<String, String> prices = new HashMap<>();
        if (pricing != null && !pricing.getAvailabilities().isEmpty()) {
            // Prices come from the non-adult inventory when it was requested, otherwise from the
            // adult one.
            final Integer key = pricing.getAvailabilities().containsKey(0) ? 0 : 1;
            List<InventoryDetails> availabilities = pricing.getAvailabilities().get(key);
            if (availabilities != null) {
                for (InventoryDetails inventory : availabilities) {
                    if (inventory != null && inventory.getInventory() != null && Boolean.TRUE.equals(inventory.getInventory().getAvailable()) && inventory.getPrices() != null && !inventory.getPrices().isEmpty()) {
                        PriceDetails priceDetails = inventory.getPrices().get(0);
                        if (priceDetails != null) {
                            // Each price goes under its day (yyyy-MM-dd), the key the calendar reads.
                            String sku = priceDetails.getDateRange() != null ? priceDetails.getDateRange().getFrom() : null;
                            // The first price entry of each available inventory is the day's
                            // total; the day is skipped when that total is null.
                            BigDecimal total = priceDetails.getPrice().getAmount();
                            BigDecimal upgradeValue;
                            // With non-adult inventory the stored adult upgrade value is
                            // subtracted, otherwise the child one.
                            if (pricing.getAvailabilities().containsKey(0)) {
                                upgradeValue = pricing.getAdultPrice();
                            } else {
                                upgradeValue = pricing.getChildPrice();
                            }
                            if (total != null) {
                                if (ticketCount != null && ticketCount > 0 && upgradeValue != null && !TextUtils.isEmpty(sku)) {
                                    // Price difference after the upgrade value, never negative, spread over the ticket count
                                    BigDecimal difference = total.subtract(upgradeValue);
                                    if (BigDecimal.ZERO.compareTo(difference) > 0) {
                                        difference = BigDecimal.ZERO;
                                    }
                                    // The division keeps the total's scale, rounding up, and the
                                    // next line rounds up to whole units: total 250.00, upgrade
                                    // 99.00 and count 3 give 151.00, then 50.34, then 51.
                                    BigDecimal price = difference.divide(BigDecimal.valueOf(ticketCount), RoundingMode.UP);
                                    prices.put(sku, String.format(Locale.US, "%s", tridionConfig.getFormattedPrice(price.setScale(0, RoundingMode.UP), true)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // false marks a successful load; days without a price get no entry in the map.
        calendarView.updateData(prices, false);
    }

    /**
     * Does nothing unless the host activity is a GssActivity.
     */
    private void submitQuickCart() {
        if (getActivity() instanceof GssActivity) {
            ((GssActivity) getActivity()).showLoading(true);
            List<QuickCartReservationRequest> quickCartReservationRequestList = new ArrayList<>();
            Set<String> memberIds = dataModel.getTravelPartyMembers().keySet();
            for (String memberId: memberIds) {
                // Every reservation uses the entitlement's current start and end calendars and
                // names a single member with that member's PLU.
                DateRange dateRange = new DateRange(dataModel.getStartCalendar(), dataModel.getEndCalendar());
                TravelPartyMemberTicket ticket = dataModel.getTravelPartyMembers().get(memberId);
                if (ticket != null) {
                    quickCartReservationRequestList.add(new QuickCartReservationRequest(dateRange, Collections.singletonList(memberId), pricing.getProductSubtitle(), pricing.getProductTitle(), null, ticket.getPlu()));
                }
            }

            // The activity receives the same list for its cards before the request is sent.
            if (!quickCartReservationRequestList.isEmpty()) {
                ((GssActivity) getActivity()).setCards(quickCartReservationRequestList);
                QuickCartRequest quickCartRequest = new QuickCartRequest.Builder(this).setRequestModelList(quickCartReservationRequestList).build();
                NetworkUtils.addRequests(getActivity(), quickCartRequest);
            }
        }
    }

    // Prices can be shown once the needed upgrade values and all inventory responses have arrived
    private boolean isSelectionComplete() {
        return (hasStartAndEnd ? hasOutboundPrice && hasReturnPrice : hasOutboundPrice || hasReturnPrice) && inventoryLoaded;
    }

    public GssCalendarFragment() {
        // Bound through setGssViewModel, so the confirm action in the layout ends up in
        // submitQuickCart.
        this.confirmCallback = () -> submitQuickCart();
    }

    @Override
    public void loadData(Calendar startCalendar, Calendar endCalendar) {
        loadInventory(startCalendar, endCalendar);
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        // The base fragment sees every reply first.
        super.handleNetworkResponse(response);

        if (response instanceof InventoryDetailsResponse) {
            if (response.isHttpStatusCodeSuccess()) {
                onInventoryResponse((InventoryDetailsResponse) response);
            } else {
                // A failed inventory reply sends an empty map with the flag true, the opposite of
                // the success path in updatePrices.
                Map<String,String> prices = new HashMap<>();
                calendarView.updateData(prices, true);
            }
        } else if (response instanceof GetUpgradeValueResponse) {
            if (response.isHttpStatusCodeSuccess()) {
                onPriceResponse((GetUpgradeValueResponse) response);
                return;
            }
            // A failed upgrade value shows the er71 dialog and leaves its flag unset, so prices
            // stay hidden.
            GuestSelfServiceUtils.showMessageDialog(getActivity(), tridionConfig.getEr71(), null);
        } else if (response instanceof QuickCartDetailsResponse) {
            // Only 201 counts as success; the result is applied to dataModel after the activity
            // callback.
            if (response.getHttpStatusCode() == 201) {
                if (getActivity() instanceof GssActivity) {
                    ((GssActivity) getActivity()).showLoading(false);
                    ((GssActivity) getActivity()).getFragmentCallback().onCancel();
                }
                GuestSelfServiceUtils.applyQuickCartResponse((QuickCartDetailsResponse) response, dataModel);
            } else {
                if (getActivity() instanceof GssActivity) {
                    ((GssActivity) getActivity()).showLoading(false);
                }
                GuestSelfServiceUtils.showMessageDialog(getActivity(), tridionConfig.getEr71(), null);
            }
        } else {
            // Any other reply type reaching this fragment also shows the er71 dialog.
            GuestSelfServiceUtils.showMessageDialog(getActivity(), tridionConfig.getEr71(), null);
        }
    }

    private void onInventoryResponse(InventoryDetailsResponse response) {
        // Replies for a type that was not requested in the current round are ignored.
        if (inventoryByType.containsKey(response.getTicketType())) {
            inventoryByType.put(response.getTicketType(), response.getInventoryDetailsList());
        }
        Collection<List<InventoryDetails>> inventories = inventoryByType.values();
        // A single null value, i.e. a reply still pending or a null list, stops here; an empty
        // list counts as loaded.
        for (List<InventoryDetails> inventory : inventories) {
            if (inventory == null) {
                return;
            }
        }
        inventoryLoaded = true;
        updatePrices();
    }

    /**
     * Each reply is matched to a party member by its ticket id; an id not found in the party takes
     * the else branch.
     */
    private void onPriceResponse(GetUpgradeValueResponse response) {
        BigDecimal upgradeValue = response.getUpgradeValue();
        TravelPartyMemberTicket ticket = dataModel.getTravelPartyMembers().get(response.getTicketId());
        // An adult member's value goes into the child price and the discounted price and sets
        // hasReturnPrice; any other member's value fills the adult price and the full price.
        if (ticket != null && ticket.isAdult()) {
            pricing.setChildPrice(upgradeValue);
            dataModel.setDiscountedPrice(upgradeValue);
            hasReturnPrice = true;
        } else {
            pricing.setAdultPrice(upgradeValue);
            dataModel.setFullPrice(upgradeValue);
            hasOutboundPrice = true;
        }
        updatePrices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GssCalendarBinding.inflate(inflater);
        pricing = new GssCartSummaryModel(uprContentProvider);
        headerItem = new GssCalendarHeader(R.layout.item_gss_calendar_header, uprContentProvider.getString(WalletTextLabel.GUEST_SELF_SERVICE_SELECT_NEW_DATE.getKey()));
        presenter = new ObservableViewState();
        tridionConfig = CartInventoryErrors.getTridionConfig();

        // The window opens today in Pacific time.
        minDate = Calendar.getInstance(DateUtils.pacificTimeZone());
        maxDate = Calendar.getInstance(DateUtils.pacificTimeZone());
        maxDate.add(Calendar.MONTH, 6);
        // The window ends on the last day of the month six months ahead: the 15th of month 1 moves
        // to the 15th of month 7, then to that month's last day.
        maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        Bundle args = getArguments();
        if (args != null) {
            dataModel = args.getParcelable(DATA_MODEL_ARG);
            if (dataModel != null) {
                // These three values must be set before setupCalendar, which reads startDate and
                // calendarMode.
                ticketCount = dataModel.getNumDays();
                startDate = dataModel.getValidStartCalendar();
                calendarMode = dataModel.getUsageWindow();
                setupCalendar();
                // The initial selection is empty: no timestamp and both flags false.
                pricing.updateSelection(null, false, false, presenter, dataModel, calendarMode, tridionConfig, uprContentProvider);
            }

            // Runs even when the model is missing, so the layout always has the callback, pricing
            // and view state bound.
            binding.setGssViewModel(confirmCallback);
            binding.setGssDetail(pricing);
            binding.setMdvpViewModel(presenter);
        }

        return binding.getRoot();
    }

    @Override
    public void onDateSelected(long timestamp, int typeOfDate) {
        ViewGroup footerLayout = binding.footerBinding.recyclerView;
        final Calendar selectedCalendar = Calendar.getInstance(DateUtils.pacificTimeZone());
        selectedCalendar.setTimeInMillis(timestamp);

        // Picking the entitlement's current day clears the selection and removes the footer
        // padding.
        if (DateUtils.isSameDay(startDate, selectedCalendar)) {
            footerLayout.setPadding(0, 0, 0, 0);
            pricing.updateSelection(null, false, false, presenter, dataModel, calendarMode, tridionConfig, uprContentProvider);
        } else {
            // Any other day adds the standard 12dp bottom padding to the footer list and records
            // the picked timestamp in the pricing model.
            int footerOffset = getResources().getDimensionPixelSize(R.dimen.core_standard_padding_12dp);
            footerLayout.setPadding(0, 0, 0, footerOffset);

            pricing.updateSelection(timestamp, true, true, presenter, dataModel, calendarMode, tridionConfig, uprContentProvider);
        }
    }
}
