/*
 * Shows a price calendar for choosing a date in the add-ons wizard, fetching prices for the
 * visible date window and letting the user pick a day and SKU. The fragment builds a
 * VariablePriceCalendar2 in onCreateView, fixes the selectable date range in onViewCreated, then
 * calls loadPrices, which sends either a seasonal tickets request or a price-and-inventory
 * request, depending on the SKUs' INVENTORY_BEHAVIOR attribute. handleNetworkResponse feeds the
 * reply into the calendar's day list and updates the presenter's Continue and Finish flags. The
 * anonymous wizardListener receives calendar and UI events, writes the chosen date and SKU into
 * the shared AddOnsState and reloads prices when the date changes.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsPresenter;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateTimeWizardConfig;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateTimeWizardView;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.SkuItem;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.VariablePriceCalendar2;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity;
import com.talbeza.orlandoresort.databinding.VariablePriceCalendarBinding;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.GetPriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.TicketsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.utils.web.CustomTabUtils;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Wizard step that depends on the presenter from AddOnsBaseFragment. Almost every method reads or
 * writes presenter.getState(), so that shared AddOnsState carries the selected date, the SKUs and
 * the inventory results to the other wizard steps.
 */
public class VariablePriceCalendarFragment extends AddOnsBaseFragment {

    /**
     * Argument keys carry the class name as a prefix, so they cannot collide with keys other
     * fragments place in the same Bundle.
     */
    private static final String BUNDLE_KEY_ADULT_PART_NUMBER = "VariablePriceCalendarFragment:VariablePricingAdultPartNumber";
    private static final String BUNDLE_KEY_CHILD_PART_NUMBER = "VariablePriceCalendarFragment:VariablePricingChildPartNumber";
    private static final String BUNDLE_KEY_ADULT_QUANTITY = "VariablePriceCalendarFragment:VariableAdultPricingQuantity";
    private static final String BUNDLE_KEY_CHILD_QUANTITY = "VariablePriceCalendarFragment:VariableChildPricingQuantity";
    private static final String BUNDLE_KEY_IS_LAST_STEP = "VariablePriceCalendarFragment:VariableIsLastStep";
    private static final String BUNDLE_KEY_CURRENT_STEP = "VariablePriceCalendarFragment:VariableCurrentStepCount";

    /**
     * Set in onCreateView; the listener callbacks and initCalendar dereference it, so they need
     * the view to exist.
     */
    private VariablePriceCalendarBinding binding;

    private LoadingViewModel loadingViewModel;
    /**
     * Built from the wizard config in onCreateView; it holds the day items that each network
     * response rebuilds and fills with prices.
     */
    private VariablePriceCalendar2 priceCalendar;
    /**
     * Written only through wizardListener.setContinueEnabled, then read when a response arrives to
     * decide the Continue and Finish states.
     */
    private boolean continueEnabled;

    /**
     * Fetched in onCreateView and later read by showErrorDialog, so an error dialog can only
     * appear after the view has been created.
     */
    private TridionConfig tridionConfig;

    // Views used for auto scrolling
    private NestedScrollView scrollView;
    private View rightPanel;
    private View priceList;
    /**
     * Rebuilt from scratch by indexSkusBySeason on each tickets response, keyed by the lowercased
     * SEASON attribute.
     */
    private HashMap<String, ArrayList<PersonalizationExtrasResultSku>> skusBySeason;

    /**
     * Length of the scroll animation in milliseconds.
     */
    private final long scrollDurationMs = 1000;
    /**
     * Stays false until the first network response has been fully handled; scrollToView does
     * nothing before then.
     */
    private boolean responseReceived;

    /**
     * Stores all inputs as fragment arguments, not fields, so the getters at the end read them
     * back even after the system recreates the fragment. A missing key gives Bundle defaults: null
     * part numbers, 0 quantities, false for the last step.
     */
    public static VariablePriceCalendarFragment newInstance(
            String adultPartNumber,
            String childPartNumber,
            int adultQuantity,
            int childQuantity,
            boolean isLastStep,
            int currentStepCount
    ) {
        VariablePriceCalendarFragment fragment = new VariablePriceCalendarFragment();
        Bundle args = new Bundle();
        args.putString(VariablePriceCalendarFragment.BUNDLE_KEY_ADULT_PART_NUMBER, adultPartNumber);
        args.putString(VariablePriceCalendarFragment.BUNDLE_KEY_CHILD_PART_NUMBER, childPartNumber);
        args.putInt(VariablePriceCalendarFragment.BUNDLE_KEY_ADULT_QUANTITY, adultQuantity);
        args.putInt(VariablePriceCalendarFragment.BUNDLE_KEY_CHILD_QUANTITY, childQuantity);
        args.putBoolean(VariablePriceCalendarFragment.BUNDLE_KEY_IS_LAST_STEP, isLastStep);
        args.putInt(VariablePriceCalendarFragment.BUNDLE_KEY_CURRENT_STEP, currentStepCount);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent container; the root is returned below for the fragment to
        // attach.
        binding = VariablePriceCalendarBinding.inflate(inflater);

        loadingViewModel = new LoadingViewModel();
        // Starts in a loading state if the base fragment reports a request still running, so a
        // recreated view keeps showing progress.
        loadingViewModel.setLoading(isCallInProgress());

        final DateTimeWizardConfig cfg = createWizardConfig();

        priceCalendar = new VariablePriceCalendar2(cfg);
        priceCalendar.setExpanded(true);
        tridionConfig = CartInventoryErrors.getTridionConfig();
        // The calendar's selected-time label starts as the configured "more" label, not a real
        // time.
        priceCalendar.setSelectedTime(tridionConfig.getMoreLabel());
        // The expansion mode comes from the step count argument, which defaults to 0 when absent.
        priceCalendar.setExpansionMode(getCurrentStepCount());

        binding.setCalendarItemHandler(wizardListener);
        binding.setCalendarHandler(priceCalendar);
        binding.setCommonHandler(loadingViewModel);
        // Each date change from the calendar view updates the calendar label on the main thread;
        // stream errors are only printed, and the subscription is never disposed here.
        binding.calendar.getDateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                priceCalendar::setCalendarLabel,
                Throwable::printStackTrace
        );

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the shared state as variable-priced only while this step is resumed; onStop clears
        // the flag again.
        if (presenter != null) presenter.getState().setVariablePriced(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.getState().setVariablePriced(false);
        Timber.i("onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Continue stays disabled until a priced day is picked in onPriceChanged or a response
        // enables it.
        presenter.setContinueEnabled(false);

        // initCalendar must run first: it sets the selected date and range that the first price
        // request is meant to cover.
        initCalendar();
        final Calendar today = DateUtils.today();
        final AddOnsState pgState = presenter.getState();
        // Uses the same start-date rule as initCalendar, so the first request starts at the first
        // selectable day.
        final Calendar firstSelectable = computeFirstSelectableDate(pgState, priceCalendar.firstDayInCurrentMonth, today);
        loadPrices(firstSelectable);

        scrollView = binding.scrollView;
        rightPanel = binding.rightPanel;
        priceList = binding.priceList;

        // Show the SKU selectors when the product defines them
        final AddOnsPresenter presenter = this.presenter;
        if (presenter != null) {
            final AddOnsState state = presenter.getState();
            PersonalizationExtrasProduct personalizationExtrasProduct = state.getPersonalizationExtrasProduct();
            if (personalizationExtrasProduct != null) {
                List<AddOnSku> skuSelectors = personalizationExtrasProduct.getSkuSelectors();
                String skuAttr = personalizationExtrasProduct.getSkuDefiningAttribute();
                // Selectors apply only when the product lists at least one SKU selector and names
                // a defining attribute. With exactly one selector the selector row is hidden; with
                // two or more the prices are shown. Either way the calendar receives the list.
                if (!skuSelectors.isEmpty() && skuAttr != null) {
                    state.setSkuAttribute(skuAttr);
                    if (skuSelectors.size() == 1){
                        priceCalendar.setShowSkuSelectors(false);
                    }
                    else {
                        priceCalendar.setPricesVisible(true);
                    }
                    priceCalendar.setSkus(skuSelectors);
                }
            }
        }
    }

    private DateTimeWizardConfig createWizardConfig() {
        final AddOnsState pgState = presenter.getState();
        // Clears any earlier date from the shared state, so the config built from it next carries
        // no selected date.
        pgState.setSelectedDate(null);

        return new DateTimeWizardConfig.ConfigBuilder(wizardListener).fromState(presenter.getState()).build();
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (presenter == null) return;

        boolean pendingStep = false;

        // A failed HTTP status empties the calendar days, shows the configured error text and
        // disables Continue.
        if (response.isHttpStatusCodeSuccess()) {
            if (response instanceof GetPriceInventoryResponse) { //using inventory call [no calendar season check only]
                GetPriceInventoryResponse pricingResponse = (GetPriceInventoryResponse) response;
                final AddOnsState pgState = presenter.getState();
                pgState.setInventoryResponse(pricingResponse);
                int adult = getAdultQuantity();
                int child = getChildQuantity();
                try {
                    // an 'ALL' quantity replaces the adult and child quantities
                    Integer allQuantity = presenter.getState().getAgeQuantityMap().get("ALL");
                    if (allQuantity != null && allQuantity > 0) {
                        adult = allQuantity;
                        child = 0;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                // Chooses among three modes: both quantities positive gives 2, only adult positive
                // gives 0, anything else gives 1. With ALL 3 the mode is 0.
                final int pricingMode = adult > 0 && child > 0 ? 2 : adult > 0 ? 0 : 1;

                // Days are rebuilt with the price list limit before prices are applied, so each
                // response replaces the previous set of days.
                priceCalendar.buildDays(pgState.getDatePriceListLimit());
                priceCalendar.applyPriceInventory(pricingResponse, pricingMode);
                // Finish is enabled only when Continue was enabled and this is the last step;
                // otherwise it is switched off explicitly.
                if (continueEnabled && isLastStep()) {
                    pendingStep = true;
                }
                presenter.setFinishEnabled(pendingStep);
                updateContinue(continueEnabled);
            } else if (response instanceof CombinedSeasonalTicketsResponse) {//using ticket endpoint [calendar season check only]
                applyTicketsResponse((CombinedSeasonalTicketsResponse) response);
            }
            // Because responseReceived is set only at the end of this method, the first successful
            // response does not animate. Later responses scroll to the price list.
            scrollToView(priceList); // auto scroll to the price list once the price calendar returns a response

        } else {
            priceCalendar.clearDayBinding();
            showErrorDialog();
            updateContinue(false);
        }
        responseReceived = true;
    }

    /**
     * Handles the seasonal tickets reply. The pricing mode comes from the argument quantities
     * only, without the ALL override used for inventory replies. Example: adult 2, child 0 gives
     * mode 0.
     */
    private void applyTicketsResponse(@NonNull CombinedSeasonalTicketsResponse response) {
        final int pricingMode = resolvePricingMode();
        final AddOnsState pgState = presenter.getState();
        pgState.setTicketsByDateResponse(response);
        // The grouping must exist before applySeasonalTickets, which receives skusBySeason.
        indexSkusBySeason(pgState.getPersonalizationExtrasProduct()); // provide the grouped skus by season
        priceCalendar.buildDays(pgState.getDatePriceListLimit());
        priceCalendar.applySeasonalTickets(response, pricingMode, skusBySeason);
        boolean pendingStep = continueEnabled;
        // Unlike the inventory path, Finish is left unchanged when Continue is disabled. When
        // Continue is enabled, Finish is set to whether this is the last step.
        if (pendingStep) {
            presenter.setFinishEnabled(pendingStep && isLastStep());
        }
        updateContinue(continueEnabled);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Calendar Initialization
    ///////////////////////////////////////////////////////////////////////////

    private void initCalendar() {
        // Called again at the end; the calendar is set up with no pending load.
        loadingViewModel.setLoading(false);

        final AddOnsState pgState = presenter.getState();
        final Calendar firstMonthAndYearDay = priceCalendar.getFirstDayInCurrentMonth();

        // compute first and last dates
        final Calendar today = DateUtils.today();
        final Calendar firstSelectable = computeFirstSelectableDate(pgState, firstMonthAndYearDay, today);
        final Calendar lastSelectable = computeLastSelectableDate(pgState, today);

        // The first selectable day is preselected; the end date is applied only if the calendar
        // has none yet.
        priceCalendar.setSelectedDate(firstSelectable);
        priceCalendar.setEndDateIfUnset(lastSelectable);

        // Date changes go to wizardListener.onDateMillisChanged, which triggers a new price
        // request.
        binding.calendar.setOnDateChangeListener(wizardListener);
        // Date-constrains the calendar before setting the visible month/year
        binding.calendar.setDateRange(firstSelectable.getTime(), lastSelectable.getTime());
        binding.calendar.setCalendar(firstMonthAndYearDay.getTimeInMillis());

        loadingViewModel.setLoading(false);
    }

    // compute the last selectable date, never earlier than the given min date
    private Calendar computeLastSelectableDate(AddOnsState pgState, Calendar min) {
        // Starts as the current instant and is overwritten by whichever branch applies below.
        final Calendar c = Calendar.getInstance();

        final Date optEndDate = pgState.getPersonalizationExtrasProduct().getEndDate();
        final Integer optRollingWindow = pgState.getPersonalizationExtrasProduct().getRollingAvailability();
        // With both an end date and a rolling window, the earlier one wins. Example: end date in
        // 30 days and window 10 give today plus 10. With only a window of 10, the result is also
        // today plus 10.
        if (optEndDate != null || optRollingWindow != null) {
            if (optEndDate != null) {
                c.setTime(optEndDate);
            }
            if (optRollingWindow != null) {
                final Calendar rollingLimitDate = DateUtils.today();
                rollingLimitDate.add(Calendar.DAY_OF_MONTH, optRollingWindow);
                if (optEndDate == null || rollingLimitDate.before(c)) {
                    // use whichever date is earlier
                    c.setTime(rollingLimitDate.getTime());
                }
            }
        } else {
            // neither an end date nor a rolling window
            final Calendar yearFromNow = DateUtils.today();
            // With neither limit, the range ends 180 days after today.
            yearFromNow.add(Calendar.DAY_OF_MONTH, 180);
            c.setTime(yearFromNow.getTime());
        }

        // Clamps to the given minimum. A product end date already past returns min, which callers
        // pass as today, giving a one-day range.
        return !c.before(min) ? c : min;
    }

    // computes the first selectable date to start with
    private Calendar computeFirstSelectableDate(
            AddOnsState pgState,
            Calendar firstDayInRepresentedMonth,
            Calendar today
    ) {
        // Assumes the product in the state is not null, as does computeLastSelectableDate.
        final Calendar c = Calendar.getInstance();
        final Date optStartDate = pgState.getPersonalizationExtrasProduct().getStartDate();
        if (optStartDate != null) {
            // if this start date is today or beyond, then use it
            if (!optStartDate.before(today.getTime())) {
                c.setTime(optStartDate);
                return c;
            }
            return today;
        }

        // else, the min date is the first day of the 'represented' month,
        // but only if that's today or later...
        return firstDayInRepresentedMonth.before(today) ? today : firstDayInRepresentedMonth;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Requests
    ///////////////////////////////////////////////////////////////////////////

    private void loadPrices(@NonNull Calendar begin) {
        // The begin date should be from today as a minimum
        final Calendar today = DateUtils.today();
        // A begin date of today or earlier is replaced by today, so no request asks for past
        // prices.
        if (!begin.after(today)) {
            begin = today;
        }

        // the end date is limited by the date price list limit from the begin date
        Calendar end = computeEndOfPriceWindow(begin);

        // But the end date should be restricted by the 'explicit' selectable range, if applicable
        final AddOnsState pgState = presenter.getState();
        // The window is cut at the product's last selectable date. Example: limit 30 from today
        // but an end date in 10 days gives an end in 10 days.
        final Calendar optMaxDate = computeLastSelectableDate(pgState, today);
        if (optMaxDate.before(end)) {
            end = optMaxDate;
        }

        // set loading will remain true until response is received in handleNetworkResponse
        loadingViewModel.setLoading(true);

        int adult = getAdultQuantity();
        int child = getChildQuantity();
        // Only when both quantities are below 1 is the adult quantity replaced by the ALL entry. A
        // missing entry makes the unboxing throw, which is caught and logged, leaving adult
        // unchanged.
        if(adult < 1 && child < 1) {
            try {
                // use the 'ALL' quantity from the map when no adult or child quantity is given
                Integer allQuantity = presenter.getState().getAgeQuantityMap().get("ALL");
                adult = allQuantity;
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        CommerceRequest r;
        if (begin != null && end != null) {
            // Products whose SKUs carry the season-check behavior use the tickets endpoint with
            // just the date range; all others use price-and-inventory, which takes part numbers
            // and quantities.
            if (hasCalendarSeasonCheck(pgState.getPersonalizationExtrasProduct())) {
                //Ticket/SKU model case
                TicketsRequest.TicketsRequestBuilder builder = new TicketsRequest.TicketsRequestBuilder(this);
                builder.setStartDate(begin.getTime());
                builder.setEndDate(end.getTime());
                r = builder.build();
            }
            //Case : No CALENDAR_SEASON_CHECK_ONLY
            else {
                GetPriceInventoryRequest.Builder builder = new GetPriceInventoryRequest.Builder(this);

                // The end is pushed to the end of its day so the last day's prices are included.
                PriceInventoryRequest adultPriceInventoryRequest = buildPriceInventoryRequest(begin.getTime(), DateUtils.endOfDayDate(end.getTime()), getAdultPartNumber(), adult);
                builder.addRequest(adultPriceInventoryRequest);

                // A child request is added only when a child part number was passed in; the adult
                // request is always sent.
                if (getChildPartNumber() != null) {
                    PriceInventoryRequest childPriceInventoryRequest = buildPriceInventoryRequest(begin.getTime(), DateUtils.endOfDayDate(end.getTime()), getChildPartNumber(), child);
                    builder.addRequest(childPriceInventoryRequest);
                }
                r = builder.build();
            }

            // The reply comes back through handleNetworkResponse, which clears the loading flag
            // set above.
            sendRequest(r);
        }
    }

    /**
     * The end of the price window: the date price list limit in days, counting the provided start date
     */
    private Calendar computeEndOfPriceWindow(@NonNull Calendar begin) {
        // The window counts the begin day itself: limit 30 from day D ends at D plus 29 days, and
        // limit 1 ends on D.
        final int priceLimit = presenter.getState().getDatePriceListLimit();

        final Calendar end = Calendar.getInstance();
        // Adds whole days as milliseconds (86400000 per day) rather than calendar days, so it
        // ignores any daylight-saving shift in between.
        end.setTime(new Date(begin.getTimeInMillis() + ((priceLimit - 1) * 86400000L)));
        return end;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Wizard listener
    ///////////////////////////////////////////////////////////////////////////

    private final DateTimeWizardView wizardListener = new DateTimeWizardView() {
        @Override
        public void setCalendarVisible(boolean visible) {
            // Calendar visibility is passed on as the calendar's next-enabled flag.
            priceCalendar.setNextEnabled(visible);
        }

        @Override
        public void showCalendar() {
            binding.calendar.show();
        }

        @Override
        public void onPreviousClicked() {
            binding.calendar.showPreviousMonth();
        }

        @Override
        public void onNextClicked() {
            binding.calendar.showNextMonth();
        }

        @Override
        public void hideCalendar() {
            // Opens the product's card details HTML in a viewer activity with an empty title;
            // nothing happens without a presenter or product.
            if (presenter != null) {
                final AddOnsState pgState = presenter.getState();

                PersonalizationExtrasProduct prod = pgState.getPersonalizationExtrasProduct();
                if (prod != null) {
                    final Intent i = new HtmlRawViewerActivity.Builder(getContext())
                            .withTitle("")
                            .withHtmlContent(prod.getCommerceCardDetailsHtmlString(requireActivity()), false)
                            .withTheme(0)
                            .build();
                    startActivity(i);
                }
            }
        }

        @Override
        public void setSkuSelectorsVisible(boolean visible) {
            // SKU selector visibility is passed on as the calendar's previous-enabled flag.
            priceCalendar.setPreviousEnabled(visible);
        }

        @Override
        public void setContinueEnabled(boolean continueEnabled) {
            VariablePriceCalendarFragment.this.continueEnabled = continueEnabled;
        }

        @Override
        public void onDateMillisChanged(long dateMillis) {
            // Each new date starts a fresh price request from that date, which loadPrices still
            // moves forward to today if it is earlier.
            priceCalendar.setSelectedDateMillis(dateMillis);
            final Calendar c = Calendar.getInstance();
            c.setTime(new Date(dateMillis));
            loadPrices(c);
        }

        @Override
        public void onDateSelected(String dateStr) {
            // A non-empty string is opened in a custom tab; an empty or null one is ignored.
            if (!TextUtils.isEmpty(dateStr)) {
                CustomTabUtils.openCustomTab(getContext(), dateStr);
            }
        }

        @Override
        public void onPriceChanged(DayItem dayItem) {
            if (presenter != null) {
                final AddOnsState pgState = presenter.getState();

                // save the date to the presenter state
                pgState.setSelectedDate(dayItem.getDate());

                pgState.setClearTime(false);
                // The day's SKUs by age are saved only for season-check products; other products
                // rely on the inventory response stored earlier.
                if (hasCalendarSeasonCheck(pgState.getPersonalizationExtrasProduct())) {
                    pgState.setSeasonalPersonalizationExtrasResultSkus(dayItem.getSkusByAge());
                }
                presenter.setFinishEnabled(isLastStep());
                presenter.setContinueEnabled(true);
            }
        }

        @Override
        public void onAvailabilityChanged(SkuItem skuItem) {
            if (presenter != null) {
                final AddOnsState pgState = presenter.getState();
                final AddOnSku sku = skuItem.getSku();
                PersonalizationExtrasProduct personalizationExtrasProduct = pgState.getPersonalizationExtrasProduct();
                // Nothing is saved unless a product exists, a SKU attribute was set in
                // onViewCreated, and the item carries a SKU. The display value is turned into the
                // attribute value, and the SKU's part numbers are stored with it.
                if (personalizationExtrasProduct != null && !TextUtils.isEmpty(pgState.getSkuAttribute())) {
                    if (sku != null) {
                        pgState.setSelectedSku(personalizationExtrasProduct.getAttributeValueForSkuDisplay(pgState.getSkuAttribute(), sku.getDisplayValue()));
                        pgState.setSelectedSkuPartNumbers(sku.getPartNumbers());
                    }
                }
            }
        }

        @Override
        public void onExpandedChanged(boolean expanded) {
            // Collapsing the calendar scrolls to the right panel; expanding does not scroll.
            if (null != rightPanel && !expanded) {
                scrollToView(rightPanel);
            }
        }

        @Override
        public void notifyDataChanged() {
            // relay this to the calendar view
            binding.calendar.refresh();
        }

        @Override
        public String resolveTcmIdPrimary(String tcmId) {
            // The three resolvers look up the passed SKU spec for the id and return one label or
            // link from it; each returns null when the presenter is gone.
            if (presenter != null) {
                return presenter.getState().getPassedSkuTridionSpec(tcmId).getSkuSeasonalityLabel();
            }
            return null;
        }

        @Override
        public String resolveTcmIdSecondary(String tcmId) {
            if (presenter != null) {
                return presenter.getState().getPassedSkuTridionSpec(tcmId).getSkuSeasonalityDetailsLabel();
            }
            return null;
        }

        @Override
        public String resolveTcmIdTertiary(String tcmId) {
            if (presenter != null) {
                return presenter.getState().getPassedSkuTridionSpec(tcmId).getSKUSeasonalityDetailsLink();
            }
            return null;
        }
    };

    /**
     * A null quantity is passed through unchanged; callers here always pass an unboxed int.
     */
    private PriceInventoryRequest buildPriceInventoryRequest(final Date start, final Date end, final String partNumber, final Integer quantity) {
        PriceInventoryRequest r = new PriceInventoryRequest();
        r.setStartDate(start);
        r.setEndDate(end);
        r.setPartNumber(partNumber);
        r.setQuantity(quantity);

        return r;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utility Methods
    ///////////////////////////////////////////////////////////////////////////

    private void scrollToView(View view) {
        // Animates the scrollY property of the scroll view to the target's y position within its
        // parent.
        if(responseReceived) { // this logic block is only applicable when response is received
            ObjectAnimator.ofInt(scrollView, "scrollY", (int) view.getY())
                    .setDuration(scrollDurationMs)
                    .start();
        }
    }

    private void indexSkusBySeason(PersonalizationExtrasProduct addOnsProduct) {
        skusBySeason = new HashMap<>();
        // SKUs whose lowercased SEASON value is empty are skipped. Matching is case-insensitive,
        // so "Peak" and "PEAK" fall into one list under "peak".
        for (PersonalizationExtrasResultSku sku : addOnsProduct.getPersonalizationExtrasResultSkus()) {
            String season = sku.getAttributeValue("SEASON").toLowerCase();
            if (!TextUtils.isEmpty(season)) {
                if (!skusBySeason.containsKey(season)) {
                    skusBySeason.put(season, new ArrayList<>(Arrays.asList(sku)));
                } else {
                    ArrayList<PersonalizationExtrasResultSku> seasonSkus = skusBySeason.get(season);
                    seasonSkus.add(sku);
                    skusBySeason.put(season, seasonSkus);
                }
            }
        }
    }

    private void updateContinue(boolean continueEnabled) {
        // Every call path also ends the loading indicator here.
        presenter.setContinueEnabled(continueEnabled);
        loadingViewModel.setLoading(false);
    }

    private int resolvePricingMode() {
        final int adult = getAdultQuantity();
        final int child = getChildQuantity();
        // Same mapping as the inventory path: adult 1, child 1 gives 2; adult 1, child 0 gives 0;
        // adult 0 gives 1, and so does a negative child count.
        if (adult > 0 && child > 0) {
            return 2;
        } else if (adult > 0 && child == 0){
            return 0;
        }
        return 1;
    }

    private void showErrorDialog() {
        // The message text comes from the configuration fetched in onCreateView; the dialog can be
        // dismissed.
        new AlertDialogFragment.Builder(getContext())
            .setText(tridionConfig.getEr65())
            .setIconRes(1)
            .setCancelable(true)
            .show();
    }

    private boolean hasCalendarSeasonCheck(PersonalizationExtrasProduct personalizationExtrasProduct) {
        // Any exception, including a null product, is logged and the result is false, so such
        // products use the price-and-inventory request.
        try {
            List<PersonalizationExtrasResultSku> skus = personalizationExtrasProduct.getPersonalizationExtrasResultSkus();
            for (PersonalizationExtrasResultSku sku : skus) {
                String behavior = sku.getAttributeValue("INVENTORY_BEHAVIOR");
                if (!TextUtils.isEmpty(behavior)) {
                    // A single SKU with this behavior, compared ignoring case, is enough to select
                    // the tickets endpoint.
                    if (behavior.equalsIgnoreCase("CALENDAR_SEASON_CHECK_ONLY")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Timber.d("Inventory Behavior Not found");
        }
        return false;
    }

    private String getAdultPartNumber() {
        return getArguments().getString(BUNDLE_KEY_ADULT_PART_NUMBER);
    }

    private int getAdultQuantity() {
        return getArguments().getInt(BUNDLE_KEY_ADULT_QUANTITY);
    }

    private String getChildPartNumber() {
        return getArguments().getString(BUNDLE_KEY_CHILD_PART_NUMBER);
    }

    private int getChildQuantity() {
        return getArguments().getInt(BUNDLE_KEY_CHILD_QUANTITY);
    }

    private int getCurrentStepCount() {
        // Defaults to 0 when the argument is missing.
        return getArguments().getInt(BUNDLE_KEY_CURRENT_STEP, 0);
    }

    private boolean isLastStep() {
        return getArguments().getBoolean(BUNDLE_KEY_IS_LAST_STEP);
    }
}
