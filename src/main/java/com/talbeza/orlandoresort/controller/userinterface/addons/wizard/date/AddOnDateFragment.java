/*
 * Drives the add-on wizard's date step: it asks the commerce service for price and inventory
 * across the date window the calendar shows, then feeds the answer back into the calendar and the
 * wizard state. onCreate builds the loading and calendar view models from the presenter's state,
 * onViewCreated disables Continue and sends the first request, and each month arrow shifts the
 * calendar and sends another. requestInventoryForCalendar picks the window, requestEventInventory
 * turns the state's age, part-number and cabana data into one request per part number, and
 * handleNetworkResponse stores the reply and sets which month arrows work. Applying a date writes
 * it into the shared AddOnsState and lets the wizard continue.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.AddOnSelectDateBinding;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.GetPriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Add-on wizard step that lets the user pick a date from an inventory-backed calendar.
 */
public class AddOnDateFragment extends AddOnsBaseFragment {

    /**
     * Created in onCreate and bound in onCreateView; its visible month and grid bounds decide
     * every inventory window.
     */
    private AddOnCalendarViewModel calendarViewModel;
    /**
     * Drives the loading indicator: it is set true just before a request is sent and false again
     * when a response is handled.
     */
    private LoadingViewModel loadingViewModel;

    /**
     * Nothing here reassigns it, so every request covers the whole visible grid rather than just
     * the current month.
     */
    private boolean useFullCalendarRange = true;

    /**
     * Supplies the texts for both error dialogs; it is loaded in onCreate, so the dialogs depend
     * on onCreate having run.
     */
    private TridionConfig tridionConfig;

    /**
     * Bound into the layout as the calendar's callbacks and also handed to AddOnCalendarViewModel.
     * Both month arrows fetch inventory again because availability is only known for the window
     * last requested.
     */
    AddOnDateSelectionCallback calendarListener = new AddOnDateSelectionCallback() {

        @Override
        public void onPreviousMonthClick(CalendarViewModel viewModel) {
            // Steps the shown month by one, so a month starting on the 1st moves to the 1st of the
            // previous month. The value is then written back so the grid bounds read by
            // requestInventoryForCalendar follow.
            Calendar firstDayInCurrentMonth = viewModel.getFirstDayInCurrentMonth();
            firstDayInCurrentMonth.add(Calendar.MONTH, -1);
            viewModel.setFirstDayInCurrentMonth(firstDayInCurrentMonth);
            requestInventoryForCalendar();
        }

        @Override
        public void onNextMonthClick(CalendarViewModel viewModel) {
            Calendar firstDayInCurrentMonth = viewModel.getFirstDayInCurrentMonth();
            firstDayInCurrentMonth.add(Calendar.MONTH, 1);
            viewModel.setFirstDayInCurrentMonth(firstDayInCurrentMonth);
            requestInventoryForCalendar();
        }

        @Override
        public void onApplyClick(CalendarViewModel viewModel) {
            if(viewModel instanceof AddOnCalendarViewModel) {
                AddOnCalendarViewModel addOnCalendarViewModel = (AddOnCalendarViewModel) viewModel;
                // Apply with nothing chosen just keeps Continue disabled.
                if(addOnCalendarViewModel.getSelectedDate() == null) {
                    presenter.setContinueEnabled(false);
                } else {
                    if (presenter != null) {
                        // Saves the chosen day into the shared wizard state, where later steps and
                        // the state-backed view model read it.
                        presenter.getState().setSelectedDate((addOnCalendarViewModel.getSelectedDate().getTime()));
                        presenter.setContinueEnabled(true);
                        // Continue is enabled first, then the presenter decides from the state
                        // whether to show the next step.
                        boolean show = presenter.shouldShowNext(true);
                        presenter.showNext(show);
                    }
                }
            }
        }
    };

    /**
     * Arguments are an empty Bundle; all inputs come from the presenter's state.
     */
    public static AddOnDateFragment newInstance() {
        AddOnDateFragment fragment = new AddOnDateFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * One request covers one part number over the whole window at the given quantity.
     */
    private PriceInventoryRequest buildInventoryRequest(Date startDate, Date endDate, String skuPartNumber, Integer ticketQuantity) {
        PriceInventoryRequest priceInventoryRequest = new PriceInventoryRequest();
        priceInventoryRequest.setStartDate(startDate);
        priceInventoryRequest.setEndDate(endDate);
        priceInventoryRequest.setPartNumber(skuPartNumber);
        priceInventoryRequest.setQuantity(ticketQuantity);
        return priceInventoryRequest;
    }

    /**
     * Guards against an empty window. requestInventoryForCalendar moves the start up to today and
     * may pull the end back to the product's end date, so a product whose end date is already past
     * yields an end before the start. In that case only the dialog is shown and nothing is sent.
     */
    private void requestEventInventory(Date startDate, Date endDate) {
        if(endDate.before(startDate)) {
            Timber.d("requestEventInventory: endDate before startDate. startDate = [" + DateUtils.formatDate("MM/dd/yyyy", startDate) + "]; endDate = [" + DateUtils.formatDate("MM/dd/yyyy", endDate) + "]");
            new AlertDialogFragment.Builder(getContext())
                   .setText(tridionConfig.getEr71())
                   .setIconRes(1)
                   .setCancelable(true)
                   .show();
        } else {
            // Turned off again in handleNetworkResponse.
            loadingViewModel.setLoading(true);

            // All part-number requests collected below go out together in one call, and its reply
            // is processed in handleNetworkResponse.
            GetPriceInventoryRequest.Builder requestBuilder = new GetPriceInventoryRequest.Builder(this);

            if (presenter != null) {
                // add inventory requests for all age groups that have valid ticket selections

                AddOnsState design = presenter.getState();
                Map<String, Integer> ageGroupTicketQuantityMap = design.getAgeQuantityMap();

                // Combo products take their part numbers per age group from the combo selectors.
                // Only age groups with a positive quantity and a part-number list count, and each
                // part number gets that group's quantity: ADULT at 2 with two combo part numbers
                // gives two requests of 2 each.
                if (design.getPersonalizationExtrasProduct() != null && design.getPersonalizationExtrasProduct().isComboProduct()) {

                    // Raw map keyed by the same age strings as the quantity map; its values are
                    // cast to lists of part numbers on lookup.
                    Map selectedComboMap = design.getPersonalizationExtrasProduct().getComboQuantitySelectors();
                    Iterator mapIt = ageGroupTicketQuantityMap.keySet().iterator();
                    while (mapIt.hasNext()) {
                        String age = (String) mapIt.next();
                        Integer ticketQuantity = ageGroupTicketQuantityMap.get(age);

                        List<String> packagePartNumberList = (List<String>) selectedComboMap.get(age);

                        if (ticketQuantity != null && ticketQuantity > 0 && packagePartNumberList != null) {
                            for (String skuPartNumber : packagePartNumberList) {
                                requestBuilder.addRequest(buildInventoryRequest(startDate, endDate, skuPartNumber, ticketQuantity));
                            }
                        }
                    }
                } else {
                    HashMap<String, List<String>> ageGroupTicketPartNumbersMap = design.getAgePartNumberMap();

                    if (ageGroupTicketPartNumbersMap != null) {
                        // Cabanas are requested per part number from the "ALL" list at quantity 1,
                        // and only while no SKU part numbers are selected.
                        if (design.isCabana()) {

                            //don't add cabana request if ticket is selected
                            if (design.getSelectedSkuPartNumbers() == null) {

                                //Cabana personalization package only uses "ALL" part numbers
                                List<String> skuPartNumbers = ageGroupTicketPartNumbersMap.get("ALL");

                                for (String skuPartNumber : skuPartNumbers) {
                                    PriceInventoryRequest cabanaInventoryRequest = buildInventoryRequest(startDate, endDate, skuPartNumber, 1);
                                    // The ADA attribute is added only when the product offers the
                                    // ADA control and the user turned it on.
                                    if (design.hasAdaUiControl() && design.isAdaSelected()) {

                                        cabanaInventoryRequest.addAttribute(CommerceAttributes.createAdaAttribute(true));

                                    }
                                    PersonalizationExtrasResultSku resultSku = design.getSkuByPartNumber(skuPartNumber);
                                    Integer adultCount = ageGroupTicketQuantityMap.get("ADULT");
                                    Integer childCount = ageGroupTicketQuantityMap.get("CHILD");

                                    // A missing ADULT or CHILD entry counts as zero guests.
                                    int adultTtem = 0;
                                    if (adultCount != null) {
                                        adultTtem = adultCount;
                                    }

                                    int childItem = 0;
                                    if (childCount != null) {
                                        childItem = childCount;
                                    }
                                    int selectedGUests = adultTtem + childItem;
                                    // Leaves out cabanas too small for the party: 4 adults and 2
                                    // children make 6, so a SKU with capacity 6 is requested and
                                    // one with capacity 4 is not.
                                    if (resultSku.getMaxCapacity() >= selectedGUests) {
                                        requestBuilder.addRequest(cabanaInventoryRequest);
                                    }
                                }
                            }
                        } else {
                            // Regular products make one pass per age group in the quantity map.
                            Iterator it = ageGroupTicketQuantityMap.keySet().iterator();
                            while (it.hasNext()) {
                                String age = (String) it.next();
                                Integer ticketQuantity = ageGroupTicketQuantityMap.get(age);

                                List<String> partNumberList = design.getSelectedSkuPartNumbers();
                                // With no SKU chosen, the age group's own part numbers are used,
                                // and only for a positive quantity. With SKUs chosen, every
                                // selected part number is requested for every age group at that
                                // group's quantity: ADULT 2 and CHILD 1 with one selected SKU give
                                // two requests, at 2 and at 1.
                                if (null == partNumberList) {
                                    //No Ticket is Selected only the selectedQuantity is choosen
                                    partNumberList = ageGroupTicketPartNumbersMap.get(age);

                                    if (ticketQuantity != null && ticketQuantity > 0 && partNumberList != null) {
                                        for (String skuPartNumber : partNumberList) {
                                            requestBuilder.addRequest(buildInventoryRequest(startDate, endDate, skuPartNumber, ticketQuantity));
                                        }
                                    }
                                } else {
                                    //A ticket is selected along with the quantity
                                    for (String skuPartNumber : partNumberList) {
                                        requestBuilder.addRequest(buildInventoryRequest(startDate, endDate, skuPartNumber, ticketQuantity));
                                    }
                                }
                            }
                        }
                    } else {
                        // With no part-number map nothing is added, yet the request below is still
                        // sent.
                        Timber.w("requestEventInventory: ticket maps null");
                    }
                }
            }
            // Reached on every path past the date check, whatever was added.
            sendRequest(requestBuilder.build());
        }
    }

    /**
     * Works out the window to fetch: the visible grid from its first cell (moved up to today if
     * earlier) to its last cell, or just the shown month when full range is off. The end is then
     * pulled back to the product's end date if that comes first. When there is no end date, it is
     * pulled back to today plus the rolling-availability days: with 30 rolling days and a grid
     * ending 40 days from today, the window stops 30 days out.
     */
    private void requestInventoryForCalendar() {

        Calendar startCal;
        Calendar endCal;

        if (useFullCalendarRange) {
            startCal = calendarViewModel.getFirstDayInCurrentCalendar();

            Calendar today = DateUtils.today();
            if (startCal.before(today)) {
                startCal = today;
            }

            // request inventory for the full calendar
            endCal = calendarViewModel.getLastDayInCurrentCalendar();
        } else {
            // request inventory for just the current month
            startCal = calendarViewModel.getFirstDayInCurrentMonth();
            // Cloned so that setting the day does not move startCal; the month's actual maximum
            // gives its 28th to 31st day.
            endCal = (Calendar) startCal.clone();
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        AddOnsState design = presenter.getState();

        Date endDate = design.getPersonalizationExtrasProduct().getEndDate();
        Integer rollingAvailabilityDays = design.getPersonalizationExtrasProduct().getRollingAvailability();

        // A fixed end date wins, and the rolling window applies only when the product has none.
        // Neither ever extends the window past the grid.
        if(endDate != null) {
            //if end date is before last day in current calendar, end date will be calendar end date
            if(endDate.before(endCal.getTime())) {
                endCal.setTime(endDate);
            }
        } else if (rollingAvailabilityDays != null) { //need to calculate rolling end date
            Calendar rollingAvailabilityCalendar = DateUtils.today();
            rollingAvailabilityCalendar.add(Calendar.DATE, rollingAvailabilityDays);

            if(rollingAvailabilityCalendar.before(endCal)) {     //if Rolling End Date is before end Calendar date, rolling date will be endCal
                endCal = rollingAvailabilityCalendar;
            }
        }

        if (startCal != null && endCal != null) {
            // The end is stretched to the end of its day so the last day's inventory is included.
            requestEventInventory(startCal.getTime(), DateUtils.endOfDayDate(endCal.getTime()));
        }
    }

    /**
     * Inflates the layout and sets up the data bindings
     * @see androidx.fragment.app.Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the view models bound here come from onCreate, which runs
        // first.
        AddOnSelectDateBinding binding = AddOnSelectDateBinding.inflate(inflater);
        binding.setAddOnCalendarViewModel(calendarViewModel);
        binding.setCommonViewModel(loadingViewModel);
        binding.setAddOnCalendarCallbacks(calendarListener);
        return binding.getRoot();
    }

    private void showInventoryError() {
        new AlertDialogFragment.Builder(getContext())
               .setText(tridionConfig.getEr65())
               .setIconRes(1)
               .setCancelable(true)
               .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingViewModel = new LoadingViewModel();

        // Starts from whether a call is already running, so a recreated fragment keeps showing
        // loading.
        loadingViewModel.setLoading(isCallInProgress());

        tridionConfig = CartInventoryErrors.getTridionConfig();

        // Gets the presenter's state so the calendar works from the same selections used to build
        // requests.
        calendarViewModel = new AddOnCalendarViewModel(getContext(), calendarListener, presenter.getState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Continue stays off until Apply stores a date; the first request needs the calendar model
        // made in onCreate.
        presenter.setContinueEnabled(false);
        requestInventoryForCalendar();
    }

    /**
     * Handle response received from network request
     * @param networkResponse
     */
    @Override
    public void handleNetworkResponse(ApiResponse networkResponse) {
        super.handleNetworkResponse(networkResponse);
        // Anything other than a successful inventory reply clears loading and shows the inventory
        // error dialog.
        if (networkResponse instanceof GetPriceInventoryResponse) {
            GetPriceInventoryResponse priceInventoryResponse = (GetPriceInventoryResponse) networkResponse;
            if (priceInventoryResponse.isHttpStatusCodeSuccess()) {

                if (presenter != null) {
                    //get design
                    AddOnsState design = presenter.getState();
                    // The reply is kept in the state for later steps, then the calendar refreshes
                    // its dates from the availabilities.
                    design.setInventoryResponse(priceInventoryResponse);
                    calendarViewModel.updateCalendarDates(priceInventoryResponse.getPriceInventoryEventAvailabilities());

                    Calendar today = Calendar.getInstance();
                    Calendar firstDayMonth = calendarViewModel.getFirstDayInCurrentMonth();
                    // Going back is allowed only while the shown month starts after now, so the
                    // current month cannot step into the past.
                    calendarViewModel.setPreviousEnabled(today.before(firstDayMonth));

                    //get end date
                    Date endDate = design.getPersonalizationExtrasProduct().getEndDate();
                    // Without a fixed end date, the view model's maximum rolling date serves as
                    // the limit for the next arrow.
                    if (endDate == null) {
                        endDate = calendarViewModel.getMaxRollingAvailabilityDate().getTime();
                    }

                    Calendar lastDayDate = calendarViewModel.getLastDayInCurrentMonth();
                    Calendar endOfDayDate = DateUtils.endOfDay(lastDayDate);
                    //compare date
                    calendarViewModel.setNextEnabled(endDate.after(endOfDayDate.getTime()));

                    loadingViewModel.setLoading(false);
                }
            } else {
                loadingViewModel.setLoading(false);
                showInventoryError();
            }
        } else {
            loadingViewModel.setLoading(false);
            showInventoryError();
        }
    }
}
