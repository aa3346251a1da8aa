/*
 * Runs the ticket filter screen. It builds a dialog bound to a FilterViewModel and restores either
 * defaults or the last saved choices for the shop item type. Whenever a choice changes the
 * catalog, it queues a filter controls request. Responses arrive through handleNetworkResponse,
 * which updates the controls, fills the calendar from a tickets request or from local empty day
 * entries, and on errors shows an alert and dismisses. Results reach the target fragment through
 * onActivityResult: cards after the first default load, cards after apply, or a cancel code. The
 * applied flag, lastServiceIdentifier and cards field connect these steps.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkResponseActivity;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.ShoppingFilterBinding;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.TicketsRequest.TicketsRequestBuilder;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.GetCardsRequestBuilder;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.GetCardsRequestBuilder.GetControlsRequestBuilder;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicket;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicketsResponse;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import timber.log.Timber;

public class TicketFilterDialog extends NetworkResponseActivity {
    /**
     * Holds every filter choice. It is created in onCreate and shared with the binding and all
     * listener callbacks, and its query is the service identifier the controls request sends.
     */
    private FilterViewModel viewModel;
    /**
     * Cards from the last successful cards response. The field stays null until then, and that
     * null marks the first response of a default load.
     */
    private List<CommerceCard> cards;
    @SuppressWarnings("FieldCanBeLocal")
    private ShoppingFilterBinding binding;
    /**
     * When true, populateCalendar uses the view model's calendar range clamped to today; when
     * false, it uses the whole current month.
     */
    private boolean useCurrentCalendarRange = false;
    /**
     * Set when the user applies. It makes requestFilterControls skip its repeat check and send
     * seasons, and makes the next cards response return the cards and dismiss.
     */
    private boolean applied;
    /**
     * Query sent by the last controls request, compared with the current query to skip an
     * identical request.
     */
    private String lastServiceIdentifier;
    /**
     * Shop item type from the arguments, kept within 0 to 4. It picks the saved-state slot,
     * default identifier, header label and which analytics fire.
     */
    private int shopItemType;
    /**
     * When true, the first successful cards response is sent to the target fragment at once; any
     * successful cards response clears it.
     */
    private boolean loadDefault;

    /**
     * Set through TicketFilterDialogInjector by the injection call in onCreate, and read whenever
     * state is needed for a default query or a request.
     */
    protected CoreDataLayer coreDataLayer;
    protected AnalyticsTracker analytics;

    /**
     * Single listener shared by the binding and onCancel. Each callback updates the view model
     * and, where a choice changes the service identifier, re-requests filter controls.
     */
    private final TicketFilterListener filterListener = new TicketFilterListener() {
        @Override
        public void onPartyMembersChanged(PartyMemberFilterItem viewModel) {
            Timber.d("onPartyMemberQuantityChanged() called with: viewModel = [" + viewModel + "]");
        }

        @Override
        public void onPreviousMonthClick(CalendarViewModel calendarViewModel) {
            // Moves the shown month back one and reloads. Calendar.add rolls the year, so the
            // first of January becomes the first of December of the year before.
            Calendar calendar = calendarViewModel.getFirstDayInCurrentMonth();
            calendar.add(Calendar.MONTH, -1);
            calendarViewModel.setFirstDayInCurrentMonth(calendar);
            populateCalendar();
        }

        @Override
        public void onNextMonthClick(CalendarViewModel calendarViewModel) {
            // Same as the previous-month handler but one month forward; the first of December
            // becomes the first of January of the next year.
            Calendar calendar = calendarViewModel.getFirstDayInCurrentMonth();
            calendar.add(Calendar.MONTH, 1);
            calendarViewModel.setFirstDayInCurrentMonth(calendar);
            populateCalendar();
        }

        @Override
        public void onOptionChanged(FloridaResidentItem viewModel) {
            // Switches the query to the resident option's service identifier, then re-requests
            // controls for it. The resident analytics event fires only for type 0.
            TicketFilterDialog.this.viewModel.setQueryAndNotify(viewModel.getSelectedServiceId(), false);

            requestFilterControls();
            trackFloridaResident(shopItemType, TicketFilterDialog.this.viewModel.getFloridaResident());
        }

        @Override
        public void onOptionUpdated(FloridaResidentItem viewModel) {
            // These info handlers only show a popup with configured text; they change no filter
            // state.
            DialogUtils.showDialog(getActivity(), 3,
                    CartInventoryErrors.getTridionConfig().getBuyTicketsFilterFLPopUp(), false,
                    false, true, null);
        }

        @Override
        public void onDayOptionsChanged(DayOption viewModel) {
            DialogUtils.showDialog(getActivity(), 3,
                    CartInventoryErrors.getTridionConfig().getBuyTicketsFilterNoOfDaysPopUp(),
                    false, false, true, null);
        }

        @Override
        public void onCalendarChanged(CalendarFilterViewModel viewModel) {
            DialogUtils.showDialog(getActivity(), 3,
                    CartInventoryErrors.getTridionConfig().getSCSeasonsTooltip(),
                    false, false, true, null);
        }

        @Override
        public void onFilterApplied() {
            // Saves choices first so a later dialog opened without loadDefault restores them. The
            // selected date is also saved per type when one is set.
            TicketFilterState.getInstance().saveFromViewModel(viewModel, shopItemType);
            if (viewModel.getSelectedDate() != null) {
                ActivityInitializer activityInitializer = new ActivityInitializer();
                activityInitializer.saveDate(shopItemType, viewModel.getSelectedDate().getTime());
            }

            // Setting applied before the request bypasses the repeat check and marks the coming
            // cards response to return cards and dismiss.
            applied = true;
            trackApplyClick(shopItemType,
                    viewModel.getDaysLabel(),
                    viewModel.getAdults(),
                    viewModel.getSeniors());

            requestFilterControls();
        }

        @Override
        public void onFilterCancelled() {
            // Dismisses and reports RESULT_CANCELED with no data to the target fragment; onCancel
            // also reaches this.
            dismiss();
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }

        @Override
        public void onApplyClick(CalendarViewModel viewModel) {
            // Copies the calendar's chosen date into the filter view model without a new request.
            // Only type 1 sends an analytics event.
            Calendar calendar = viewModel.getSelectedDate();

            TicketFilterDialog.this.viewModel.setSelectedDate(calendar);

            trackCalendarSelection(shopItemType, calendar);
        }

        @Override
        public void onParkSelectionChanged(ParksFilterViewModel viewModel) {
            TicketFilterDialog.this.viewModel.setQueryAndNotify(viewModel.getSelectedServiceIdentifier(), false);

            requestFilterControls();
        }

        @Override
        public void onDaySelected(DayOption viewModel) {
            // Choosing a day option for a different service clears the selected date, so a date
            // chosen under the old identifier is not sent with the new one. For example, with
            // query A, choosing A keeps the date and choosing B clears it.
            if (!viewModel.getSelectedServiceIdentifier().equals(TicketFilterDialog.this.viewModel.getQuery())) {
                TicketFilterDialog.this.viewModel.clearSelectedDate();
            }

            TicketFilterDialog.this.viewModel.setQueryAndNotify(viewModel.getSelectedServiceIdentifier(), false);

            requestFilterControls();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the default query for types 0 and 1 reads coreDataLayer
        // and the page-view tracking below uses analytics.
        AppComponentHolder.getInstance(getContext()).getComponent().injectTicketFilterDialog(this);
        Bundle args = getArguments();
        // With no arguments, the type is 0 and the saved state is restored.
        if (args == null) {
            shopItemType = 0;
            loadDefault = false;
        } else {
            loadDefault = args.getBoolean("KEY_ARG_LOAD_DEFAULT");

            // only the known shop item types are kept, anything else falls back to 0
            switch (args.getInt("KEY_ARG_SHOP_ITEM_TYPE")) {
                case 1:
                    shopItemType = 1;
                    break;
                case 2:
                    shopItemType = 2;
                    break;
                case 3:
                    shopItemType = 3;
                    break;
                case 4:
                    shopItemType = 4;
                    break;
                default:
                    shopItemType = 0;
                    break;
            }
        }
        applied = false;
        // Built after shopItemType is settled, because the header label depends on it.
        viewModel = new FilterViewModel(getContext(), filterListener, shopItemType, getHeaderLabel());

        if (loadDefault) {
            // Default load uses the type's catalog identifier and today's date. For type 1 it also
            // sets the child count to the cart's park ticket count when that is above zero; for
            // example, 3 park tickets start the count at 3.
            viewModel.setQuery(getServiceIdentifierForType());
            viewModel.setSelectedDate(DateUtils.today());
            if (1 == shopItemType) {
                CartManager manager = CartManager.getInstance();
                int count = manager.getParkTicketCount();
                if (count > 0) {
                    viewModel.setChildren(count);
                }
            }
        } else {
            TicketFilterState state = TicketFilterState.getInstance();
            String identifier = state.getServiceIdentifier(shopItemType);
            // Saved identifiers exist only for types 0, 1, 3 and 4, so type 2 always takes this
            // branch.
            if (identifier == null) {
                viewModel.setQuery(getServiceIdentifierForType());
            } else {
                viewModel.setQueryAndNotify(identifier, false);
            }

            // Seniors come back from the CHILD count and children from the GA count, the slots
            // saveFromViewModel writes them to. Counts that were never saved give 2 adults, 0
            // seniors and 2 children.
            viewModel.setFloridaResident(state.getFloridaResident());
            viewModel.setAdults(state.getAdultCount());
            viewModel.setSeniors(state.getChildCount());
            viewModel.setChildren(state.getGeneralAdmissionCount());

            // Types 0, 3 and 4 restore the default date and type 1 the express date; the calendar
            // opens on that date's month.
            switch (shopItemType) {
                case 0:
                case 3:
                case 4:
                    Calendar defaultDate = state.getDefaultSelectedDate();
                    viewModel.setSelectedDate(defaultDate);
                    viewModel.setFirstDayInCurrentMonth(DateUtils.firstDayOfMonth(defaultDate));
                    break;
                case 1:
                    Calendar expressDate = state.getExpressSelectedDate();
                    viewModel.setSelectedDate(expressDate);
                    viewModel.setFirstDayInCurrentMonth(DateUtils.firstDayOfMonth(expressDate));
                    break;
                default:
                    break;
            }
        }

        // The page view fires only on first creation, not when the screen is recreated with saved
        // state.
        if (savedInstanceState == null) {
            trackPageView(shopItemType);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Builds a dialog without a title on the inflated binding and registers this object for
        // cancel events, which arrive in onCancel.
        final Dialog dialog = new Dialog(getContext());
        binding = ShoppingFilterBinding.inflate(LayoutInflater.from(getContext()));
        binding.setFilterHandler(viewModel);
        binding.setFilterViewModel(filterListener);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setOnCancelListener(this);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests controls on every resume. The repeat check in requestFilterControls drops the
        // call when the query is unchanged, no date is set and apply has not been clicked.
        requestFilterControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Makes the dialog window fill the screen once the dialog exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the type and load flag under the argument keys; onCreate reads them from
        // getArguments.
        outState.putSerializable("KEY_ARG_SHOP_ITEM_TYPE", shopItemType);
        outState.putBoolean("KEY_ARG_LOAD_DEFAULT", loadDefault);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        filterListener.onFilterCancelled();
    }

    /**
     * Packs the type and load flag into the arguments bundle that onCreate reads.
     */
    public static TicketFilterDialog newInstance(int shopItemType, boolean loadDefault) {
        TicketFilterDialog dialog = new TicketFilterDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("KEY_ARG_SHOP_ITEM_TYPE", shopItemType);
        arguments.putBoolean("KEY_ARG_LOAD_DEFAULT", loadDefault);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        // Routes by response class: seasonal ticket results fill the calendar, and card results
        // update controls and cards. Any other response goes only to the superclass.
        if (response instanceof CombinedSeasonalTicketsResponse) {
            handleCalendarResponse((CombinedSeasonalTicketsResponse) response);
        } else if (response instanceof CardsResponse) {
            handleGetCardsResponse((CardsResponse) response);
        }

    }

    /**
     * Picks a date range, then fills the calendar from the network when seasons are shown, or
     * locally when only date selection is shown. In month mode the last day is a clone of the
     * first day with the day set to the month's actual maximum; for example, February in a leap
     * year ends on the 29th. Cloning leaves firstDay unchanged.
     */
    private void populateCalendar() {
        Calendar firstDay;
        Calendar lastDay;
        if (useCurrentCalendarRange) {
            firstDay = viewModel.getFirstDayInCurrentCalendar();
            Calendar today = DateUtils.today();
            // The current-calendar range never starts before today.
            if (firstDay.before(today)) {
                firstDay = today;
            }
            lastDay = viewModel.getLastDayInCurrentCalendar();
        } else {
            firstDay = viewModel.getFirstDayInCurrentMonth();
            lastDay = (Calendar) firstDay.clone();
            lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        // Seasons need a tickets request, whose response clears loading. Date selection needs only
        // empty day entries, so loading clears at once.
        if (viewModel.isSeasonsVisible()) {
            viewModel.setShowLoading(true);
            requestCalendarTickets(firstDay, lastDay);
        } else if (viewModel.isDateSelectionVisible()) {
            viewModel.setSeasonalTickets(createDayTicketMap(firstDay, lastDay));
            viewModel.setShowLoading(false);
        } else {
            Timber.w("Attempting to populate calendar with no calendar UI Control");

        }
    }

    private void requestCalendarTickets(Calendar startDate, Calendar endDate) {
        // Queues the tickets request and starts the network service; the result comes back as a
        // CombinedSeasonalTicketsResponse.
        NetworkUtils.addRequest(new TicketsRequestBuilder(this)
            .setStartDate(startDate.getTime())
            .setEndDate(endDate.getTime())
            .build());
        NetworkUtils.startNetworkService(getContext());
    }

    private void requestFilterControls() {
        // A request is skipped only when no date is set, a previous request exists, apply has not
        // been clicked and the query is unchanged. The first call always goes out because
        // lastServiceIdentifier starts null.
        Date selectedDateTime = viewModel.getSelectedDateTime();
        //avoid repeat service call if possible
        if (selectedDateTime == null && lastServiceIdentifier != null && !applied &&
            lastServiceIdentifier.equals(viewModel.getQuery())) {
            Timber.d("requestFilterControls: current service identifier same as new service identifier");
            return;
        }
        viewModel.setShowLoading(true);
        // Recorded before sending so the next call compares against this query.
        lastServiceIdentifier = viewModel.getQuery();
        // When the state has no default service identifier, the builder falls back to a fixed one.
        String goh = coreDataLayer.getState(getContext()).getDefaultServiceIdentifier();
        // Seasons are sent only after apply, and the selected date only when one is set.
        GetControlsRequestBuilder filterRequest =
            new GetControlsRequestBuilder(this)
                .floridaResident(viewModel.getFloridaResident())
                .adults(viewModel.getAdults())
                .seniors(viewModel.getSeniors())
                .numberOfDays(viewModel.getNumberOfDays())
                .singleDayMode(viewModel.isSingleDayMode())
                .seasons(applied ? viewModel.getSeasons() : null)
                .serviceIdentifier(viewModel.getQuery())
                .defaultServiceIdentifier(goh == null ? "20003" : goh);
        if (selectedDateTime != null) {
            filterRequest.selectedDate(viewModel.getSelectedDateTime());
        }
        NetworkUtils.addRequest(filterRequest.build());
        NetworkUtils.startNetworkService(getContext());
    }

    private void handleCalendarResponse(CombinedSeasonalTicketsResponse response) {
        // Loading is cleared before either outcome. A failed status or a missing result shows the
        // error alert and closes the filter.
        viewModel.setShowLoading(false);
        if (!response.isHttpStatusCodeSuccess() || response.getResult() == null) {
            //error handling
            new AlertDialogFragment.Builder(getContext())
                .setText(CartInventoryErrors.getTridionConfig().getEr71())
                .setIconRes(1)
                .setCancelable(true)
                .show();
            dismiss();
        } else {
            viewModel.setSeasonalTickets(response.getResult());
        }
    }

    /**
     * Builds one empty ticket per day from start to end, both included, keyed as yyyy-MM-dd. The
     * millisecond gap is rounded to whole days, so a 23- or 25-hour day from a clock change still
     * counts as one. For example, the 1st to the 30th gives a difference of 29 and 30 entries. A
     * null bound gives an empty map.
     */
    private HashMap<String, CombinedSeasonalTicket> createDayTicketMap(Calendar startDate, Calendar endDate) {
        HashMap<String, CombinedSeasonalTicket> map = new HashMap<>();
        if (startDate != null && endDate != null) {
            long milliSeconds = Math.abs(endDate.getTimeInMillis() - startDate.getTimeInMillis());
            int diff = (int) Math.round(milliSeconds / (double) TimeUnit.DAYS.toMillis(1));
            for (int i = 0; i <= diff; i++) {
                Calendar temp = (Calendar) startDate.clone();
                temp.add(Calendar.DAY_OF_MONTH, i);
                map.put(DateUtils.formatDate("yyyy-MM-dd", temp.getTime()), new CombinedSeasonalTicket());
            }
        }
        return map;
    }

    @SuppressLint("SwitchIntDef")
    private void trackCalendarSelection(int shopItemType, Calendar date) {
        // Only type 1 sends this event, with the date written as day, full month name and year.
        String formattedDate = DateUtils.formatDate("dd MMMM yyyy", date.getTime());
        if (shopItemType == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("event_name", "Calendar Selection");
            map.put("&&events", "event125");
            map.put(AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + "92", formattedDate);
            analytics.trackAction(null, "Calendar Selection", new int[]{125}, null, map);
        }
    }

    @SuppressLint("SwitchIntDef")
    private void trackFloridaResident(int shopItemType, boolean floridaResident) {
        // Only type 0 tracks this. A resident sends event 91 with FLR, and anyone else sends event
        // 90 with Not FLR.
        if (shopItemType == 0) {
            Map<String, String> data = new HashMap<>();
            data.put("&&events",
                "event" + (floridaResident ? 91 : 90));
            data.put("event_name",
                floridaResident ? "FLR" : "Not FLR");
            analytics.trackPageView(null, null, null, null, null, null, null, null, data, true, null);
        }
    }

    @SuppressLint("SwitchIntDef")
    private void trackApplyClick(int shopItemType,
                                 String numberOfDays,
                                 Integer adults,
                                 Integer seniors) {
        // Types 1 and 0 send different payloads, and every other type sends nothing. For type 0
        // the party string is adults;Adult;seniors;Child; for example, 2 adults and 1 senior give
        // 2;Adult;1;Child.
        switch (shopItemType) {
            case 1: {
                final HashMap<String, String> analyticsData = new HashMap<>();
                analyticsData.put("event_name", "Apply Click");
                analyticsData.put("&&events", "event103");
                analyticsData.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(), "Apply Click");
                analyticsData.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), "Browse Express Tickets");
                analytics.trackAction(null, "Apply Click", new int[]{103}, null, analyticsData);
                break;
            }
            case 0: {
                final Map<String, String> analyticsData = new HashMap<>();
                analyticsData.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), "Browse Tickets");
                analyticsData.put("event_name", "Apply Click");
                analyticsData.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(), "Apply Click");
                analyticsData.put("&&events", "event103");
                analyticsData.put(AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + "28", numberOfDays + " day selected");
                analyticsData.put(AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + "23", adults + ";Adult;" + seniors + ";Child");
                analytics.trackPageView(null, null, null, null, null, null, null, null, analyticsData, false, null);
                break;
            }
        }
    }

    private void handleGetCardsResponse(CardsResponse response) {
        // A failed status, or a missing result or control list, shows the error alert, stops
        // loading and dismisses. Otherwise the controls and cards are taken in.
        if (response.isHttpStatusCodeSuccess()) {
            List<CommerceUIControl> filterControls = response.getUiControls();
            if (response.getResult() == null || filterControls == null) {
                Timber.d("handleGetCardsResponse: null error");
                new AlertDialogFragment.Builder(getContext())
                    .setText(CartInventoryErrors.getTridionConfig().getEr71())
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
                viewModel.setShowLoading(false);
                dismiss();
            } else {
                String serviceId;
                // While the query is still a whole catalog name, it is narrowed to the DAYS
                // control identifier for tickets or the PARKS control identifier for express, but
                // only when the response carries one.
                if (TextUtils.equals(viewModel.getQuery(), ShoppingAnalyticsTracker.getTicketCatalogName(coreDataLayer.getState(getContext())))) {
                    serviceId = response.findControlIdentifier("DAYS");
                    // now check the filter options
                    if (!TextUtils.isEmpty(serviceId)) {
                        viewModel.setQueryAndNotify(serviceId, false);
                    }
                } else if (TextUtils.equals(viewModel.getQuery(), ShoppingAnalyticsTracker.getExpressCatalogName(coreDataLayer.getState(getContext())))) {
                    serviceId = response.findControlIdentifier("PARKS");
                    // now check the filter options
                    if (!TextUtils.isEmpty(serviceId)) {
                        viewModel.setQueryAndNotify(serviceId, false);
                    }
                }

                List<CommerceCard> cardList = response.getCards();
                //if initial load, set default cards
                if (loadDefault && cards == null) {
                    Intent result = new Intent();
                    Bundle data = new Bundle();
                    data.putParcelable("KEY_ARG_CARDS", Parcels.wrap(cardList));
                    data.putString("KEY_ARG_SERVICE_IDENTIFIER", viewModel.getQuery());
                    // This first default result goes out without analytics and without dismissing,
                    // so the dialog stays open.
                    data.putBoolean("KEY_ARG_FIRE_ANALYTICS", false);
                    result.putExtras(data);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
                }
                cards = cardList;
                // Because loadDefault is cleared after any successful response, only the first one
                // is reported early.
                loadDefault = false;

                viewModel.setControls(filterControls);
                //if apply is clicked
                if (applied) {
                    returnSelectedCards();
                }//else if request for seasonal tickets
                else if (response.hasCalendarControl()) {
                    populateCalendar();
                } else {
                    // With neither apply nor a calendar control, loading ends here; in the
                    // calendar case populateCalendar handles it.
                    viewModel.setShowLoading(false);
                }
            }
        } else {
            new AlertDialogFragment.Builder(getContext())
                .setText(CartInventoryErrors.getTridionConfig().getEr71())
                .setIconRes(1)
                .setCancelable(true)
                .show();
            viewModel.setShowLoading(false);
            dismiss();
        }
    }

    /**
     * Reports the current cards and query with analytics enabled, then closes the dialog; it runs
     * only after apply.
     */
    private void returnSelectedCards() {
        Intent result = new Intent();
        Bundle data = new Bundle();
        data.putParcelable("KEY_ARG_CARDS", Parcels.wrap(cards));
        data.putString("KEY_ARG_SERVICE_IDENTIFIER", viewModel.getQuery());
        data.putBoolean("KEY_ARG_FIRE_ANALYTICS", true);
        result.putExtras(data);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
        dismiss();
    }


    /**
     * Type 2 and any other value get null.
     */
    private String getServiceIdentifierForType() {
        switch (shopItemType) {
            case 0:
                return ShoppingAnalyticsTracker.getTicketCatalogName(coreDataLayer.getState(getContext()));
            case 1:
                return ShoppingAnalyticsTracker.getExpressCatalogName(coreDataLayer.getState(getContext()));
            case 3:
                return GetCardsRequestBuilder.SERVICE_TICKETS;
            case 4:
                return GetCardsRequestBuilder.SERVICE_LIGHTNING_LANE;
            default:
                return null;
        }
    }

    /**
     * Types 0, 3 and 4 share one header label, type 1 has its own, and any other type gets the
     * extras label.
     */
    private String getHeaderLabel() {
        switch (shopItemType) {
            case 0:
                return CartInventoryErrors.getTridionConfig().getAnnualPassHeaderLabel();
            case 1:
                return CartInventoryErrors.getTridionConfig().getSCExpressPassLabel();
            case 3:
                return CartInventoryErrors.getTridionConfig().getAnnualPassHeaderLabel();
            case 4:
                return CartInventoryErrors.getTridionConfig().getAnnualPassHeaderLabel();
            default:
                return CartInventoryErrors.getTridionConfig().getSCExtrasLabel();
        }
    }

    /**
     * Only type 0 is named Browse Tickets; every other type uses the express page name. The page
     * path ends with the type number; for example, type 3 gives a path ending in | 3.
     */
    private void trackPageView(int shopItemType) {
        String pageName = "Browse Tickets";
        if (shopItemType != 0) {
            pageName = "Express Ticket Details";
        }
        String ticketPageUrl = "App.UO | Tickets | App Tickets Store | " + shopItemType;
        HashMap<String, String> analyticsData = new HashMap<>();
        analyticsData.put(AnalyticsVariable.PROPERTY.getStringVal() + "2", "Sales");
        analyticsData.put(AnalyticsVariable.PROPERTY.getStringVal() + "3", "Tickets");
        analyticsData.put(AnalyticsVariable.PROPERTY.getStringVal() + "4", "App Tickets Store");
        analyticsData.put(AnalyticsVariable.PROPERTY.getStringVal() + "5", pageName);
        analyticsData.put(AnalyticsVariable.PROPERTY.getStringVal() + "36", ticketPageUrl);
        analyticsData.put(AnalyticsVariable.PROPERTY.getStringVal() + "37", ticketPageUrl);
        analyticsData.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), "Express Pass");
        analytics.trackPageView("Sales", "Tickets", "App Tickets Store", pageName, null, null, null, null, analyticsData, true, null);

    }
}
