/*
 * Shows a calendar running from today to a year ahead, coloured by blockout status for one venue
 * and one pass type. Venues arrive as live data from coreDataLayerFacade, are cached as JSON in
 * preferences, and fill a GridView of tabs through BlockoutVenueAdapter. Pass types fill a spinner
 * that starts with a "Please Select" entry. Picking a pass type fetches blockout days into the
 * view model, and updateBlockoutCalendar paints the selected venue's dates and rebuilds the
 * legend. A failed fetch gets one synchronous retry. Subscriptions live in a CompositeDisposable
 * that subscribeViewModel creates and onStop disposes.
 */
package com.talbeza.orlandoresort.controller.userinterface.blockout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.managers.AppPreferences;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.BlockoutCalendarBinding;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.LabelArrayAdapter;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.view.calendar.CalendarCellView;
import com.talbeza.orlandoresort.view.calendar.CalendarDate;
import com.talbeza.orlandoresort.view.calendar.CalendarPickerView;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.blockout.BlockoutDay;
import com.solranex.coredatalayer.model.blockout.VenuePassType;
import com.solranex.coredatalayer.model.blockout.VenueStatus;
import com.solranex.coredatalayer.model.venue.Venue2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The date selection callbacks only log; selecting a date changes nothing else.
 */
public class BlockoutCalendarFragment extends BottomNavChildFragment
        implements CalendarPickerView.OnDateSelectedListener {

    private CalendarPickerView calendarPicker;
    private GridView venueGrid;
    private Spinner passTypeSpinner;

    /**
     * One view model per fragment instance, created in onCreate. It is bound to the layout and
     * handed to the venue adapter, so both read the same venues, blockouts and enabled flag.
     */
    private BlockoutViewModel viewModel;
    private BlockoutVenueAdapter venueAdapter;

    /**
     * Created in subscribeViewModel and disposed in onStop; onResume recreates it when it is null
     * or disposed.
     */
    private CompositeDisposable disposables;

    // used to keep track of which tab is selected each time the fragment is shown
    // to prevent the tabs from changing tab selected state
    private static int selectedVenueIndex;

    // used for keeping track of which pass type is selected and whether loading its blockout dates failed
    private static int selectedPassTypeIndex;
    /**
     * Id of the spinner's current pass type, read by onBlockoutDatesLoaded when a retried list
     * arrives.
     */
    private int selectedPassTypeId;
    /**
     * True after blockout dates could not be loaded. While set, venue changes show the plain
     * calendar instead of repainting; the next successful response clears it.
     */
    private boolean fallbackDatesShown;

    // used to load this fragment's venue list live data properly
    private int[] parkIds;

    /**
     * Inserts a placeholder with id -1 at position 0 of the given list itself and returns that
     * same list; the spinner listener treats id -1 as no choice. The list must accept add.
     */
    private List<VenuePassType> addPleaseSelectOption(List<VenuePassType> passTypes) {
        VenuePassType passType = new VenuePassType();
        passType.setName("Please Select");
        passType.setId(-1);
        passTypes.add(0, passType);
        return passTypes;
    }
    
    /**
     * With zero or one grid child it goes straight to adapter item 0. Otherwise it returns the
     * first child whose selected flag is set, using the child's index as the adapter position, and
     * falls back to item 0.
     */
    private Venue2 getSelectedVenue() {
        int numVenues = venueGrid.getChildCount();
        if (numVenues <= 1) { // there is only one venue
            return venueAdapter.getItem(0);
        } else {
            for (int i=0; i<numVenues; i++) {
                if (venueGrid.getChildAt(i).isSelected()) {
                    return venueAdapter.getItem(i);
                }
            }
            // if nothing was selected, default to the first venue
            if (numVenues > 0 && venueAdapter.getCount() > 0) {
                return venueAdapter.getItem(0);
            }
        }
        return null; // no selected venues
    }

    /**
     * Fetches blockout days for the pass type on the io scheduler and delivers the result on the
     * main thread. Both the success and the error handler receive passTypeId so a retry targets
     * the same type.
     */
    private void loadBlockoutDates(final int passTypeId, String endDate) {
        final BlockoutCalendarFragment lifecycleActivity = this;
        disposables.add(coreDataLayerFacade.fetchBlockouts(passTypeId, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> lifecycleActivity.onBlockoutResponse(passTypeId, response),
                    throwable -> lifecycleActivity.onBlockoutError(passTypeId, throwable)));
    }

    /**
     * Calendar.add rolls the month and year over as needed.
     */
    private Date addDays(Date date, int daysToAdd){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, daysToAdd);
        return calendar.getTime();
    }

    /**
     * The end of the query window is 365 days from now in the device zone, written as
     * month-day-year with no zero padding, so the ninth of March comes out as "3-9-" plus the
     * four-digit year.
     */
    private String getFormattedEndDate() {
        Date nextYearsDate = addDays(new Date(System.currentTimeMillis()), 365);
        SimpleDateFormat sdf = new SimpleDateFormat("M-d-yyyy", Locale.US);
        return sdf.format(nextYearsDate);
    }

    /**
     * Returns the position of the first entry with the given id, or 0 when none matches, which is
     * the "Please Select" slot when the list has one.
     */
    private int findPassTypeIndex(List<VenuePassType> passTypes, int passTypeId) {
        for (VenuePassType passType : passTypes) {
            if (passType.getId() == passTypeId) {
                return passTypes.indexOf(passType);
            }
        }
        return 0;
    }

    /**
     * Responses go to handlePassTypeResponse and failures to handlePassTypeError, both on the main
     * thread.
     */
    private void loadPassTypes() {
        final BlockoutCalendarFragment lifecycleActivity = this;
        disposables.add(coreDataLayerFacade.fetchBlockoutList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lifecycleActivity::handlePassTypeResponse, lifecycleActivity::handlePassTypeError));
    }

    /**
     * When nothing was saved, the id is -1 and the name is null.
     */
    private VenuePassType getSavedPassType() {
        VenuePassType savedPassType = new VenuePassType();
        savedPassType.setId(getSavedPassTypeId());
        savedPassType.setName(AppPreferences.getStringPreference("PREFS_PASS_TYPE_NAME", null));
        return savedPassType;
    }

    private int getSavedPassTypeId() {
        return AppPreferences.getIntPreference("PREFS_PASS_TYPE_ID", -1);
    }

    /**
     * Gson returns null for a null string, so this yields null when no list was cached; onResume
     * checks for that.
     */
    private List<Venue2> getSavedVenues() {
        Gson gson = new Gson();
        String venueJson = AppPreferences.getStringPreference("PREFS_VENUE_LIST", null);
        return gson.fromJson(venueJson, new TypeToken<List<Venue2>>(){}.getType());
    }

    /**
     * Calls the synchronous getBlockouts on the io scheduler inside map, then hands the list to
     * onBlockoutDatesLoaded on the main thread. Errors here are only logged, so there is no second
     * retry.
     */
    private void retryBlockoutLoad(int passTypeId) {
        final BlockoutCalendarFragment lifecycleActivity = this;
        disposables.add(io.reactivex.Observable.just(coreDataLayerFacade)
                .subscribeOn(Schedulers.io())
                .map(coreDataLayer -> fetchBlockoutDates(passTypeId, coreDataLayer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blockoutDays -> lifecycleActivity.onBlockoutDatesLoaded(blockoutDays), Timber::e));
    }

    /**
     * Id and name are stored together, the placeholder included, so getSavedPassType can restore
     * both.
     */
    private void savePassType(int passTypeId, String passTypeName) {
        AppPreferences.putIntPreference("PREFS_PASS_TYPE_ID",  passTypeId);
        AppPreferences.putStringPreference("PREFS_PASS_TYPE_NAME",  passTypeName);
    }

    private void saveVenues(List<Venue2> venues) {
        Gson gson = new Gson();
        String savedVenues = gson.toJson(venues);
        AppPreferences.putStringPreference("PREFS_VENUE_LIST",  savedVenues);
    }

    //region // > VIEW MODEL FUNCTIONS
    private void initViewModel() {
        viewModel = new BlockoutViewModel();
    }

    /**
     * Replaces the disposable container, so it must run before anything adds a load to it;
     * onActivityCreated calls it just before loadPassTypes. Venue selections route to
     * onVenueChanged, and view clicks open the pass type screen.
     */
    private void subscribeViewModel() {
        BlockoutCalendarFragment fragment = this;
        this.disposables = new CompositeDisposable();
        this.disposables.add(viewModel.getVenueSelections()
                .subscribe(fragment::onVenueChanged, GamificationErrorHandler::logError));
        this.disposables.add(viewModel.getViewClicks()
                .subscribe(fragment::openPassTypeScreen, GamificationErrorHandler::logError));
    }
    //endregion

    private void showErrorToast(String message) {
        // Shows the message in a cancelable AlertDialogFragment rather than a toast.
        new AlertDialogFragment.Builder(getContext())
                .setIconRes(1)
                .setText(message)
                .setCancelable(true)
                .show();
    }

    /**
     * Rebuilds the legend strip from a map of status name to colour code. Entries appear in the
     * map's insertion order, which is the order in which statuses were first met.
     */
    private void updateLegend(LinkedHashMap<String, String> legendMap) {
        Timber.d("[updateLegend] legendMap=%s", legendMap);

        // getView is null before onCreateView and after the view is destroyed, so a late result
        // cannot reach the layout.
        if (getView() == null) {
            Timber.d("[updateLegend] getView() was null; returning");
            return;
        }
        LinearLayout legendContainer = getView().findViewById(R.id.blockout_calendar_legend);
        // Cleared first so repeated calls don't stack old legend entries.
        legendContainer.removeAllViews();
        for (String labelKey : legendMap.keySet()) {
            View legend = getLayoutInflater().inflate(R.layout.item_blockout_calendar_legend, legendContainer, false);
            try {
                CalendarCellView calendarIndicator = legend.findViewById(R.id.view_legend_color_indicator);
                calendarIndicator.setBackgroundColor(Color.parseColor(legendMap.get(labelKey)));
                // The same three names are struck through in updateBlockoutCalendar. This sits
                // inside the try, so a bad colour code also skips the strike-through.
                if (labelKey.equals("Blockout") || labelKey.equals("No Access") || labelKey.equals("Black-out")) {
                    calendarIndicator.enableStrikeThrough(true); // strike throught ONLY these three
                }
            } catch (IllegalArgumentException e) {
                // parseColor failed on a missing or malformed color code; the indicator keeps its default look
            }
            TextView labelView = legend.findViewById(R.id.view_legend_color_value);
            labelView.setText(labelKey);
            legendContainer.addView(legend, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Matches by reference (==), so the venue must be the very object stored as a child's tag.
     * Children without a Venue2 tag keep their state.
     */
    private void onVenueChanged(Venue2 venue) {
        Timber.d("[updateVenue] venue=%s", venue);

        int numVenues = venueGrid.getChildCount();
        for (int i=0; i<numVenues; i++) {
            if (venueGrid.getChildAt(i).getTag() instanceof Venue2) {
                if (venue == (Venue2) venueGrid.getChildAt(i).getTag()) {
                    selectedVenueIndex = i;
                    venueGrid.getChildAt(i).setSelected(true);
                } else {
                    venueGrid.getChildAt(i).setSelected(false);
                }
            }
        }
        // Index 0 is normally the "Please Select" entry. In that case, or after the fallback, the
        // plain calendar is shown instead of repainting.
        if(selectedPassTypeIndex == 0 || fallbackDatesShown) {
            viewModel.setEnabled(false);
            calendarPicker.setDefaultColors();
        } else {
            updateBlockoutCalendar();
        }
    }

    private void setupVenueGrid(List<Venue2> venues) {
        Timber.d("[updateVenueContainer]");

        // If the tab list size contains 2 tabs or less, we want to set
        // the grid column width correctly so they stack up evenly across the screen
        if (venues.size() < 3) {
            venueGrid.setNumColumns(venues.size());
        }

        // Venues go into the view model first, because the adapter reads its list from the view
        // model in its constructor.
        viewModel.setVenues(venues);
        venueAdapter = new BlockoutVenueAdapter(getContext(), viewModel);
        venueGrid.setAdapter(venueAdapter);

        // wait for the grid layout changes to complete before selecting the saved venue
        venueGrid.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                Timber.d("[onLayoutChange] childat 0 = %s", venueGrid.getChildAt(0));
                selectVenueTab(selectedVenueIndex);
                venueGrid.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.i("onActivityCreated: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setActionbarTitle(R.string.blockout_calendar_title);

        final BlockoutCalendarFragment fragment = this;

        // prep parkIds
        final long[] blockoutParkIds = new long[parkIds.length];
        for (int i = 0; i < parkIds.length; i++) {
            blockoutParkIds[i] = parkIds[i];
        }
        if (coreDataLayerFacade != null) {
            // Observed with the view lifecycle owner, so updates stop when the view is destroyed
            // and each new view registers a fresh observer.
            coreDataLayerFacade.getVenueListLiveData(blockoutParkIds)
                    .observe(getViewLifecycleOwner(), venues -> fragment.onVenuesLoaded(venues));
        }
        // Must come before loadPassTypes, which adds to the disposables created here.
        subscribeViewModel();
        loadPassTypes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        initViewModel();
        // Read here so parkIds is set before onActivityCreated uses it.
        parkIds = getActivity().getResources().getIntArray(R.array.blockout_calendar_park_ids_sortorder);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        BlockoutCalendarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blockout_calendar, container, false);
        binding.setBlockoutViewModel(viewModel);
        View view = binding.getRoot();
        calendarPicker = binding.calendar;
        venueGrid = binding.grid;
        passTypeSpinner = binding.spinner;
        // The four arguments are left, top, right and bottom, so the arrow sits to the right of
        // the label.
        binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(
                null,null,
                AppCompatResources.getDrawable(getContext(), R.drawable.right_arrow_small), null);

        return view;
    }

    @Override
    public void onDateSelected(Date date) {
        Timber.d("onDateSelected: %s", date.toString());
    }

    @Override
    public void onDateUnselected(Date date) {
        Timber.d("onDateUnselected: %s", date.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // resubscribe to viewmodel events if necessary
        if (this.disposables == null || this.disposables.isDisposed()) {
            subscribeViewModel();
        }
        // Reapplies the static index; this does nothing while the grid has no children.
        selectVenueTab(selectedVenueIndex);
        // venueAdapter is set only in setupVenueGrid, so it stays null until live data delivers
        // venues; the cached list fills that gap.
        if (venueAdapter == null) {
            // rebuild the venue grid from the saved venue list when the adapter is missing
            List<Venue2> venues = getSavedVenues();
            if (venues != null) {
                setupVenueGrid(venues);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        // dispose the subscriptions if they are still active
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof BottomNavActivity) {
            bottomNavActivityViewModel.setTitle(view.getContext().getString(R.string.blockout_calendar_title));
        }

        Timber.d("onViewCreated: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        // Despite its name, nextYear holds the current time, and lastYear is moved twelve months
        // ahead. Both use the Pacific zone, so the picker spans from today to a year from now.
        java.util.Calendar nextYear = java.util.Calendar.getInstance(DateUtils.pacificTimeZone(), Locale.US);
        java.util.Calendar lastYear = java.util.Calendar.getInstance(DateUtils.pacificTimeZone(), Locale.US);
        lastYear.add(java.util.Calendar.MONTH, 12);

        this.calendarPicker.init(nextYear.getTime(), lastYear.getTime(), Locale.US)
                .inMode(3)
                .withSelectedDate(nextYear.getTime());
        this.calendarPicker.setOnDateSelectedListener(this);
    }

    /**
     * Called for view-model click events; it starts the pass type activity from the clicked view's
     * context.
     */
    public void openPassTypeScreen(View view) {
        Intent open = new Intent(view.getContext(), BlockoutCalendarPassTypeActivity.class);
        view.getContext().startActivity(open);
    }

    /**
     * Only the child at venueIndex ends up selected; an index past the child count clears every
     * tab.
     */
    private void selectVenueTab(int venueIndex) {
        int numVenues = venueGrid.getChildCount();
        for (int i=0; i<numVenues; i++) {
            venueGrid.getChildAt(i).setSelected(i == venueIndex);
        }
    }

    /**
     * A success with a body clears the fallback flag, stores the days and repaints. An error code
     * or a null body goes to the retry instead.
     */
    private void handleBlockoutResponse(Response<List<BlockoutDay>> response, int passTypeId) {

        // check if resposne was successful
        if (response.isSuccessful() && response.body() != null) {
            fallbackDatesShown = false;
            viewModel.setBlockouts(response.body());
            updateBlockoutCalendar();
        } else { // retry to load the blockout dates
            retryBlockoutLoad(passTypeId);
        }
    }

    private void handlePassTypeResponse(Response<List<VenuePassType>> response) {
        Timber.d("[handlePassTypeResponse]");
        if (GamificationErrorHandler.isSuccessful(response) && response.body() != null) {
            // The placeholder is prepended so that position 0 means nothing has been chosen.
            setupPassTypeSpinner(addPleaseSelectOption(response.body()));
        } else {
            Timber.d("response was unsuccessful; or body was null");
            // Handled as a failure, with null passed in place of a Throwable.
            handlePassTypeError(null);
        }
    }

    /**
     * Keeps the last choice usable when pass types can't be fetched. A saved id gives the
     * placeholder plus the saved entry. Id -1 with a name (a saved "Please Select") gives just
     * that entry. With neither, the spinner is left as it is. The error dialog is shown in all
     * three cases.
     */
    private void handlePassTypeError(Throwable throwable) {
        VenuePassType passType = getSavedPassType();
        List<VenuePassType> list = new ArrayList<>();
        list.add(passType);
        if (passType.getId() != -1) { // there is a loaded preference
            setupPassTypeSpinner(addPleaseSelectOption(list));
        } else if (passType.getName() != null) {
            setupPassTypeSpinner(list);
        }
        showErrorToast(getActivity().getString(R.string.error_message_pass_type_fail));
    }

    /**
     * Each live-data emission rebuilds the grid and refreshes the cache; null emissions are
     * ignored.
     */
    private void onVenuesLoaded(List<Venue2> venues) {
        if (venues != null) {
            setupVenueGrid(venues);
            saveVenues(venues);
        }
    }

    private void onBlockoutResponse(int passTypeId, Response response) throws Exception {
        handleBlockoutResponse(response, passTypeId);
    }

    /**
     * A thrown error and an unsuccessful response both lead to the same single retry.
     */
    private void onBlockoutError(int passTypeId, Throwable throwable) throws Exception {
        retryBlockoutLoad(passTypeId);
    }

    private static List fetchBlockoutDates(int passTypeId, CoreDataLayer coreDataLayer) throws Exception {
        return coreDataLayer.getBlockouts(passTypeId);
    }

    /**
     * The retried list is used only when its first entry's getDayCount equals the selected id read
     * when the list arrives. For example, with id 12 selected, a first entry giving 12 is shown,
     * but 7 leads to the fallback. An empty list with no saved pass type is ignored. Any other
     * result shows the plain calendar, disables the view model and shows an error dialog.
     */
    private void onBlockoutDatesLoaded(List blockoutDays) throws Exception {
        final int currentPassTypeId = selectedPassTypeId;

        // Cached list exists for this pass type, use it.
        if (!blockoutDays.isEmpty() && currentPassTypeId == ((BlockoutDay) blockoutDays.get(0)).getDayCount()) {
            viewModel.setBlockouts(blockoutDays);
            updateBlockoutCalendar();

        } else if (blockoutDays.isEmpty() && getSavedPassTypeId() == -1){
            //Do nothing. We are just refreshing a non-selected pass type in the spinner menu
            return;
        } else {
            fallbackDatesShown = true;
            calendarPicker.setDefaultColors();
            viewModel.setEnabled(false);
            showErrorToast(getActivity().getString(R.string.error_message_block_out_dates_fail));
        }
    }

    private void setupPassTypeSpinner(List<VenuePassType> passTypes) {

        final LabelArrayAdapter<VenuePassType> adapter = new LabelArrayAdapter<VenuePassType>(getContext(), passTypes) {
            @Override
            public String getLabel(VenuePassType item) {
                // Null items and blank names show as an empty label.
                return item == null || TextUtils.isEmpty(item.getName()) ? "" : item.getName();
            }
        };
        passTypeSpinner.setAdapter(adapter);

        // load and save the pass type picked in the spinner
        passTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The static index is stored before loading so that onVenueChanged sees the new
                // choice.
                selectedPassTypeIndex = position;
                VenuePassType selectedPassType = adapter.getItem(position);
                selectedPassTypeId = selectedPassType.getId();
                if (selectedPassType.getId() == -1) { //"Please Select"
                    calendarPicker.setDefaultColors();
                    viewModel.setEnabled(false);
                } else {
                    loadBlockoutDates(selectedPassType.getId(), getFormattedEndDate());
                }
                // Saved on every selection, the placeholder included, which lets
                // handlePassTypeError tell a saved placeholder apart from nothing saved.
                savePassType(selectedPassType.getId(), selectedPassType.getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Set default selection by pass type id if possible
        final int savedPassTypeId = getSavedPassTypeId();
        // A saved id overrides the static index; an id that is no longer in the list maps to 0.
        if (savedPassTypeId != -1) {
            selectedPassTypeIndex = findPassTypeIndex(passTypes, savedPassTypeId);
        }

        // Last screen selection was one that's no longer available, just set index to the first screen
        if (selectedPassTypeIndex >= adapter.getCount()) {
            selectedPassTypeIndex = 0;
        }

        // Update selection in UI
        passTypeSpinner.setSelection(selectedPassTypeIndex, true);

        // hasBlockout is set only when the spinner has at least one entry.
        if (adapter.getCount() > 0) {
            viewModel.setHasBlockout(true);
        }
    }

    /**
     * For each blockout day, every status whose venue id matches the selected venue becomes a
     * coloured CalendarDate, and its name and colour go into the legend. When there is no venue,
     * -1 is used as the id.
     */
    public void updateBlockoutCalendar() {
        Timber.d("[updateBlockoutCalendar]");

        Venue2 currentVenue = getSelectedVenue();
        long selectedVenueId = currentVenue != null ? currentVenue.getId(): -1;

        // Clear red dates before applying the blockout
        this.calendarPicker.setDefaultColors();

        LinkedHashMap<String, String> legendMap = new LinkedHashMap<>();
        List<CalendarDate> disabledDays = new ArrayList<>();

        for (BlockoutDay blockoutDay : viewModel.getBlockouts()) {
            for (VenueStatus venueStatus : blockoutDay.getStatusPerVenue()) {
                if (venueStatus.getVenueId() == selectedVenueId) {

                    // Parsed in the Pacific zone, the same zone the picker was built in.
                    Date parsedDate = DateUtils.parseDateInZone("yyyy-MM-dd'T'HH:mm:ss", blockoutDay.getDate(),
                            DateUtils.pacificTimeZone());
                    CalendarDate calendarDate = new CalendarDate(parsedDate);
                    if (venueStatus.getPassStatusColorCode() != null) {
                        calendarDate.setColorCode(venueStatus.getPassStatusColorCode());
                    }
                    if (venueStatus.getPassStatusName() != null && (venueStatus.getPassStatusName().equals("Blockout") || venueStatus.getPassStatusName().equals("No Access") ||  venueStatus.getPassStatusName().equals("Black-out"))) {
                        calendarDate.enableStrikeThrough(true); // strike throught ONLY these three
                    }
                    disabledDays.add(calendarDate);
                    // A later day with the same status name overwrites that name's colour but
                    // keeps its first position in the legend.
                    legendMap.put(venueStatus.getPassStatusName(), venueStatus.getPassStatusColorCode());
                }
            }
        }
        calendarPicker.highlightDates(disabledDays);
        // Enabled only after painting, whereas the fallback paths disable it.
        viewModel.setEnabled(true);
        updateLegend(legendMap);
    }

    /**
     * @return An instance of the fragment embedded in the activity.
     */
    public static BlockoutCalendarFragment newInstance() {
        Timber.d("newInstance");
        final BlockoutCalendarFragment fragment = new BlockoutCalendarFragment();
        // The bundle is empty; this fragment never reads its arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

}
