/*
 * Shows a calendar limited to the next six months in Pacific time and, for the chosen day, the
 * opening hours and early entry line of each venue. onCreateView finds the text views, sets up the
 * picker and loads today's hours; each date picked afterwards goes through onDateSelected to
 * loadHours again. loadHours subscribes to the data layer on a background thread and hands each
 * emitted map, keyed by event ID, to showHours on the main thread, which formats entries through
 * bindVenueHours. Only one subscription is kept at a time in disposables, and loads after the
 * first also send an accessibility announcement.
 */
package com.talbeza.orlandoresort.controller.userinterface.hours;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.accessibility.AccessibilityUtils;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.utils.TimeoutConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.talbeza.orlandoresort.view.calendar.CalendarPickerView;
import com.solranex.coredatalayer.model.venue.VenueHours;
import com.solranex.coredatalayer.model.venue.VenueHoursWithVenue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * The fragment registers itself as the picker's date listener and as the click listener of the
 * early admission link, so both kinds of callback land in this class.
 */
public class HoursCalendarFragment extends NetworkFragment implements CalendarPickerView.OnDateSelectedListener, View.OnClickListener {

    /** Disposables for business logic. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** {@link TextView} to display IOA opening and closing times. */
    private TextView ioaTimeText;

    /** {@link TextView} to display IOA early entry times. */
    private TextView ioaEarlyTimeText;

    /** {@link TextView} to display USF opening and closing times. */
    private TextView usfTimeText;

    /** {@link TextView} to display USF early entry times. */
    private TextView usfEarlyTimeText;

    /** {@link TextView} to display CityWalk opening and closing times. */
    private TextView cwTimeText;

    /** {@link TextView} to display CityWalk early entry times. */
    private TextView cwEarlyTimeText;

    /** {@link TextView} to display USH opening and closing times. */
    private TextView ushTimeText;
    /** {@link TextView} to display USH early entry times. */
    private TextView ushEarlyTimeText;

    /**
     * Filled by showHours from the map entry keyed 13824L.
     */
    private TextView citywalkHollywoodTimeText;
    private TextView citywalkHollywoodEarlyTimeText;

    private TextView vbTimeText;
    private TextView vbEarlyTimeText;

    /** View that is used to give (temporary) focus in order to force the accessibility announcement of the
     *  updated hours once they load. */
    private ViewGroup ioaTimeContainer;

    /** Selected date. */
    private Date selectedDate;

    /**
     * Event IDs whose hours loadHours asks for; showHours reads the resulting map back by these
     * same two keys, 13825L for the USH views and 13824L for the CityWalk Hollywood views, so a
     * change here must be matched there.
     */
    private long[] eventIds = AppConfig.resolveValue(new ValueProvider<long[]>() {
        @Override
        public long[] getValue() {
            return new long[]{13825L, 13824L};
        }
    });

    /**
     * Creates an HoursCalendarFragment.
     *
     * @return The new instance of HoursCalendarFragment.
     */
    public static HoursCalendarFragment newInstance() {
        Timber.d("newInstance");

        return new HoursCalendarFragment();
    }

    /** Constructor */
    public HoursCalendarFragment() {
        // Nothing to do.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_hours_calendar, container, false);

        CalendarPickerView cpr = rootView.findViewById(R.id.fragment_hours_calendar_picker);

        ioaTimeText = rootView.findViewById(R.id.fragment_hours_calendar_ioa_time_text);
        ioaEarlyTimeText = rootView.findViewById(R.id.fragment_hours_calendar_ioa_early_time_text);
        usfTimeText = rootView.findViewById(R.id.fragment_hours_calendar_usf_time_text);
        usfEarlyTimeText = rootView.findViewById(R.id.fragment_hours_calendar_usf_early_time_text);
        cwTimeText = rootView.findViewById(R.id.fragment_hours_calendar_cw_time_text);
        cwEarlyTimeText = rootView.findViewById(R.id.fragment_hours_calendar_cw_early_time_text);
        ushTimeText = rootView.findViewById(R.id.fragment_hours_calendar_ush_time_text);
        ushEarlyTimeText = rootView.findViewById(R.id.fragment_hours_calendar_ush_early_time_text);
        citywalkHollywoodTimeText = rootView.findViewById(R.id.fragment_hours_calendar_citywalk_hollywood_time_text);
        citywalkHollywoodEarlyTimeText = rootView.findViewById(R.id.fragment_hours_calendar_citywalk_hollywood_early_time_text);
        vbTimeText = rootView.findViewById(R.id.fragment_hours_calendar_vb_time_text);
        vbEarlyTimeText = rootView.findViewById(R.id.fragment_hours_calendar_vb_early_time_text);

        ioaTimeContainer = rootView.findViewById(R.id.fragment_hours_calendar_ioa_time_container);


        //
        // Add click listener for what's early admission
        //
        TextView tvHoursWhatsEarlyAdmission = rootView.findViewById(R.id.tv_hours_whats_early_admission);
        tvHoursWhatsEarlyAdmission.setOnClickListener(this);
        // container is used for its context here, so this method expects a non-null container.
        tvHoursWhatsEarlyAdmission.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(container.getContext(), R.drawable.right_arrow_small), null);

        final ViewGroup orlandoLocationsContainer = rootView.findViewById(R.id.fragment_hours_calendar_orlando_locations_container);
        final ViewGroup hollywoodLocationsContainer = rootView.findViewById(R.id.fragment_hours_calendar_hollywood_locations_container);

        // The block hides the Orlando location list and the early admission link and shows the
        // Hollywood list; whether and when it runs is decided by AppConfig.runConfigured.
        AppConfig.runConfigured(new Refreshable() {
            @Override
            public void refresh() {
                orlandoLocationsContainer.setVisibility(View.GONE);
                hollywoodLocationsContainer.setVisibility(View.VISIBLE);
                tvHoursWhatsEarlyAdmission.setVisibility(View.GONE);
            }
        });

        // Set up the calendar picker
        setupCalendar(cpr);

        // Read back from the picker after setupCalendar, so the first load uses the same date the
        // picker shows as selected, which is today in Pacific time.
        this.selectedDate = cpr.getSelectedDate();

        // isFirst true suppresses the accessibility announcement for the initial load, since the
        // screen has only just appeared.
        loadHours(selectedDate, true);

        return rootView;
    }

    /**
     * Each call replaces the previous subscription: clear() disposes the old one so a slow result
     * for an earlier date cannot overwrite the newly chosen day, while keeping the container
     * usable for the new one. If coreDataLayerFacade is null nothing is requested and the text
     * views keep their current content.
     */
    private void loadHours(Date selectedDate, boolean isFirst) {
        // Load the hours with simple lambdas for callbacks
        if (coreDataLayerFacade != null) {
            disposables.clear();
            // distinctUntilChanged drops an emission equal to the previous one, so a repeated
            // identical map neither rebinds views nor re-announces. Fetching runs on the io
            // scheduler and both callbacks run on the main thread, where the views may be touched.
            disposables.add(coreDataLayerFacade.observeVenueHours(selectedDate, eventIds).distinctUntilChanged().subscribeOn(  // Fetch hours
                    Schedulers.io()                                             // Subscribe to separate pool
            ).observeOn(  // Observe results on the UI
                    AndroidSchedulers.mainThread()
            ).subscribe(
                    venueHours -> onHoursLoaded(isFirst, venueHours),
                    throwable -> onHoursLoadFailed(throwable)
            ));
        }
    }

    /**
     * Binds the new hours, then, only for loads after the first and only while touch exploration
     * is on, moves focus to the IOA container and sends a focus event from it so screen readers
     * speak the change; the event's description is the loading string resource.
     */
    private void onHoursLoaded(boolean isFirst, Map<Long, VenueHoursWithVenue> venueHours) throws Exception {
        showHours(venueHours);
        if (!isFirst && AccessibilityUtils.isTouchExplorationActive()) {
            // Properly announce to the accessibility services that the hours have changed.
            ioaTimeContainer.requestFocus();
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            event.setSource(ioaTimeContainer);
            event.setClassName(ioaTimeContainer.getClass().getName());
            event.setPackageName(ioaTimeContainer.getContext().getPackageName());
            event.setEnabled(true);
            event.setContentDescription(getString(R.string.splash_loading_content_description));
            ioaTimeContainer.sendAccessibilityEventUnchecked(event);
        }
    }

    /**
     * A failed load is logged and shown as an empty map, so both venues bound in showHours fall
     * back to the not-available text in bindVenueHours.
     */
    private void onHoursLoadFailed(Throwable throwable) throws Exception {
        // TODO: Error handling
        Timber.e(throwable);
        showHours(new HashMap<Long, VenueHoursWithVenue>());
    }

    /**
     * A key missing from the map gives null, which bindVenueHours renders as not available; the
     * lookups run inside the callback given to AppConfig.runConfigured.
     */
    private void showHours(final Map<Long, VenueHoursWithVenue> venueHours) {

        AppConfig.runConfigured(new Refreshable() {
            @Override
            public void refresh() {

                bindVenueHours(venueHours.get(13825L), ushTimeText, ushEarlyTimeText);
                bindVenueHours(venueHours.get(13824L), citywalkHollywoodTimeText, citywalkHollywoodEarlyTimeText);
            }
        });
    }

    /**
     * Limits the selectable range to today through six months later, both computed in Pacific time
     * with US locale, and preselects today. Adding six months keeps the day of month and clamps it
     * to the target month's length, so a start on the 31st ends on the last day of a shorter
     * month. The listener is set first so selection changes reach onDateSelected.
     */
    private void setupCalendar(CalendarPickerView cpr) {
        cpr.setOnDateSelectedListener(this);

        Calendar curDate = Calendar.getInstance(DateUtils.pacificTimeZone(), Locale.US);
        Calendar lastDate = Calendar.getInstance(DateUtils.pacificTimeZone(), Locale.US);

        lastDate.add(Calendar.MONTH, 6);

        cpr.init(curDate.getTime(), lastDate.getTime(), Locale.US)
                .inMode(0)
                .withSelectedDate(curDate.getTime());
    }

    /**
     * Format the venue hours display on the calendar picker.
     *
     * @param venueHours The model data.
     * @param openAndCloseTextView The {@link TextView} through which the opening and closing times
     *                             are displayed.
     * @param earlyEntryTextView The {@link TextView} through which the early entry status is
     *                           displayed.
     */
    private void bindVenueHours(
            VenueHoursWithVenue venueHours, TextView openAndCloseTextView, TextView earlyEntryTextView) {

        // Missing entry or missing hours: show the not-available text, hide the early line and
        // bind nothing else.
        if (venueHours == null || venueHours.getVenueHours() == null) {
            openAndCloseTextView.setText(getString(R.string.hours_calendar_not_available));

            earlyEntryTextView.setVisibility(View.GONE);

            return;
        }

        VenueHours venueHoursModel = venueHours.getVenueHours();

        String openAndCloseText = null;
        String earlyText = null;

        // A non-empty status text takes priority over the times and leaves earlyText null, so the
        // early entry line is hidden.
        if (!TextUtils.isEmpty(venueHoursModel.getVenueStatus())) {
            openAndCloseText = venueHoursModel.getVenueStatus();
        } else {

            // If either time is missing and there is no status, openAndCloseText stays null and
            // the text view is cleared.
            if (venueHoursModel.getOpenTime() != null && venueHoursModel.getCloseTime() != null) {

                SimpleDateFormat dateFormat = null;

                // Pattern follows the device 24-hour setting; with an opening at 9:00 and closing
                // at 21:00 Pacific, the text is 09:00 - 21:00 in 24-hour mode and 9:00AM - 9:00PM
                // otherwise.
                if (DateUtils.is24HourFormat()) {
                    dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                } else {
                    dateFormat = new SimpleDateFormat("h:mma", Locale.US); // TODO: I18n: Needs localized
                }

                // Times are formatted in Pacific time whatever the device zone, matching the zone
                // used for the calendar in setupCalendar.
                dateFormat.setTimeZone(DateUtils.pacificTimeZone());

                String openAndCloseReadableText = dateFormat.format(venueHoursModel.getOpenTime());
                openAndCloseReadableText += " - ";
                openAndCloseReadableText += dateFormat.format(venueHoursModel.getCloseTime());

                openAndCloseText = openAndCloseReadableText;

                String earlyEntryTimeText = null;

                // The early entry time uses the same pattern; with no time, the fallback text is
                // used only when early entry is enabled.
                if (venueHoursModel.getEarlyEntryTime() != null) {
                    earlyEntryTimeText = dateFormat.format(venueHoursModel.getEarlyEntryTime());
                }
                else if(AppConfig.isEarlyEntryEnabled()){
                    // No early entry time available, show the fallback description
                    earlyEntryTimeText = getString(R.string.detail_hours_early_entry_time_unavailable);
                }

                // Early text is built only when early entry is enabled, so even a known early time
                // stays hidden when it is disabled; the resource is a format string taking the
                // time or fallback text.
                if (!TextUtils.isEmpty(earlyEntryTimeText)&& AppConfig.isEarlyEntryEnabled()) {
                    earlyText = String.format(getString(R.string.detail_hours_early_entry_time), earlyEntryTimeText);
                }
            }
        }

        openAndCloseTextView.setText(openAndCloseText);

        // Hidden whenever no early text was built, so text from an earlier date does not stay
        // visible.
        if (!TextUtils.isEmpty(earlyText)) {
            earlyEntryTextView.setText(earlyText);

            earlyEntryTextView.setVisibility(View.VISIBLE);
        } else {
            earlyEntryTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the early admission link is registered with this listener, in onCreateView.
        if(id == R.id.tv_hours_whats_early_admission){
            Intent intent = new Intent(view.getContext(), WhatsEarlyAdmissionActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDateSelected(Date date) {
        Timber.d("onDateSelected: %s", date.toString());

        this.selectedDate = date;

        // isFirst false lets onHoursLoaded announce the change to accessibility services.
        loadHours(date, false);
    }

    @Override
    public void onDateUnselected(Date date) {
        Timber.d("onDateUnselected: %s", date.toString());
    }

    @Override
    public void onDestroy() {
        // dispose() ends any running subscription and, unlike clear(), makes the container dispose
        // anything added to it later.
        if(disposables != null){
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * The timeout is a shared static value, so leaving this screen sets it back to 2 seconds for
     * whatever runs next.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Shorten the timeout.
        TimeoutConfig.timeoutSeconds = 2;
    }

    /**
     * 60 seconds applies only between onResume and onPause of this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Lengthen the timeout while this page is shown.
        TimeoutConfig.timeoutSeconds = 60;
    }

}
