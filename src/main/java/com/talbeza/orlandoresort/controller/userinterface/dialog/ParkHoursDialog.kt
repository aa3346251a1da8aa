/*
 * Shows a bottom sheet listing today's hours for a fixed set of venues, and turns a tap on one
 * venue into an ExploreConfig for the map screen. onCreateDialog injects dependencies, binds a
 * ParkHoursViewModel to the layout and only then starts fetchVenues. fetchVenues subscribes to the
 * data layer's hours stream on the io scheduler and delivers each emission on the main thread to
 * applyVenues. applyVenues rebuilds the rows through bindHours and caches each venue's hours. A
 * tap reaches hoursListener, which reads that cache, records analytics and hands the config to the
 * ExploreFragment shown in the parent NavHostFragment. The subscription lives in disposables until
 * onDestroy.
 */
package com.talbeza.orlandoresort.controller.userinterface.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HoursAndDirectionsLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.MapLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.NavigationLabel
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions
import com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursItem
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.talbeza.orlandoresort.databinding.DialogListBinding
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.solranex.analytics.AnalyticsTracker
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.venue.VenueHours
import com.solranex.coredatalayer.model.venue.VenueHoursWithVenue
import com.solranex.uprlocalization.LocalizedStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ParkHoursDialog : BottomSheetDialogFragment() {

    /**
     * These injected fields are filled at the start of onCreateDialog; if context is null there,
     * injection is skipped and the first read of a lateinit field throws.
     */
    @Inject
    lateinit var coreDataLayerFacade: CoreDataLayer

    @Inject
    lateinit var uprContentProvider: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned in onCreateDialog before fetchVenues runs, because applyVenues and bindHours write
     * rows into it.
     */
    private lateinit var baseObservable: ParkHoursViewModel

    private val disposables = CompositeDisposable()

    /**
     * Latest VenueHours per venue id, rebuilt on every emission and read only by the 13825 branch
     * of hoursListener. It stays empty until the first emission, so a tap before that passes a
     * null venue to the operating-window check.
     */
    private var venues: HashMap<Long, VenueHours> = HashMap()

    // Venue ids shown in the modal, mapped to their icons
    private val venueIconMap: Map<Long, Int> by lazy {
        // The lazy value is whatever icons holds once init returns, so it has entries only if
        // AppConfig.refresh has called refresh() by then. Otherwise emptyMap means no venues are
        // fetched or listed, since these keys decide both.
        object : Refreshable {
            var icons: Map<Long, Int> = emptyMap()

            init {
                AppConfig.refresh(this)
            }

            override fun refresh() {
                icons = mapOf(
                    13825L to R.drawable.ic_menu_ush_logo,
                    13824L to R.drawable.ic_citywalk_non_overlapped
                )

            }
        }.icons
    }

    /**
     * Dismisses the sheet first, then builds the config for the tapped park.
     */
    private val hoursListener: ParkHoursItem.Listener = object : ParkHoursItem.Listener {
        override fun onParkSelected(parkId: Long) {
            dismiss()
            val exploreConfig: ExploreConfig
            val analyticsTitle: String
            // Each known park id pairs a navigation label with an integer given to
            // ExploreConfigBuilder, and the same localized title doubles as the analytics title.
            // Any other id falls to the generic map title with 57 and list view turned off.
            when (parkId) {
                10000L -> {
                    val title = NavigationLabel.UO_ISLAND_OF_ADVENTURE
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        1
                    ).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
                10010L -> {
                    val title = NavigationLabel.UO_UNIVERSAL_STUDIOS
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        2
                    ).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
                10011L -> {
                    val title = NavigationLabel.UO_UNIVERSAL_CITYWALK
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        3
                    ).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
                13801L -> {
                    val title = NavigationLabel.UO_PARKS_VOLCANO_BAY
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        46
                    ).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
                13825L -> {
                    val venue = venues[13825L]
                    var filterOptions: FilterOptions? = null
                    // The cached hours may be null if the venue has not loaded. Only when the
                    // current time passes the operating-window check is a filter built,
                    // FilterOptions(null, 42) with option 3 preselected; otherwise
                    // setFilterOptions receives null.
                    if (PoiBadgeHelper.isWithinOperatingWindow(
                            System.currentTimeMillis(),
                            venue
                        )
                    ) {
                        filterOptions = FilterOptions(null, 42)
                        filterOptions.setSelectedOption(3)
                    }
                    val title = NavigationLabel.USH_UNIVERSAL_STUDIOS
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        41
                    ).setFilterOptions(filterOptions).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
                13824L -> {
                    val title = NavigationLabel.USH_UNIVERSAL_CITYWALK
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        45
                    ).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
                else -> {
                    val title = MapLabels.MAP_TITLE
                    exploreConfig = ExploreConfig.ExploreConfigBuilder(
                        uprContentProvider.getString(title.key),
                        57
                    ).setDefaultToList(false).build()
                    analyticsTitle = uprContentProvider.getString(title.key)
                }
            }

            // The click is tracked before the activity and fragment checks, so it is recorded even
            // when the config cannot be delivered.
            trackVenueClick(analyticsTitle)
            // The config only reaches an ExploreFragment inside the parent NavHostFragment
            // of a BottomNavActivity
            val lifecycleActivity = activity
            if (lifecycleActivity !is BottomNavActivity) {
                return
            }

            val navHostFragment = parentFragment as? NavHostFragment
            if (navHostFragment != null) {
                val fragmentManager = navHostFragment.childFragmentManager
                // Only the first child fragment is checked, which assumes at least one is present;
                // if it is not an ExploreFragment, the config is dropped without notice.
                val currentFragment = fragmentManager.fragments[0]
                val explore = currentFragment as? ExploreFragment

                explore?.setExploreConfig(exploreConfig)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context?.let {
            AppComponentHolder.getInstance(it).component.injectParkHoursDialog(this)
        }
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog by default.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        baseObservable = ParkHoursViewModel(
            uprContentProvider.getString(MapLabels.MAP_MODAL_TITLE.key),
            hoursListener
        )
        val view = View.inflate(context, R.layout.fragment_park_hours_modal, null)
        // If binding returns null, the view model is never attached, but fetching still runs and
        // fills the adapter.
        DataBindingUtil.bind<DialogListBinding>(view)?.setDialogViewModel(baseObservable)
        dialog.setContentView(view)
        // After setContentView the inflated view sits inside the sheet's container. Making that
        // container transparent leaves only the layout's own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))

        // Must follow the baseObservable assignment, since the fetched rows are written into it.
        fetchVenues()
        trackModalView()
        return dialog
    }

    private fun fetchVenues() {
        // The icon map's keys are both the query and the row order. mapOf keeps insertion order,
        // so 13825 is listed before 13824.
        val venueIdSet = venueIconMap.keys
        // The stream may emit more than once, and each emission replaces the whole list. An error
        // is logged through Timber and ends the subscription, so no later updates arrive.
        disposables.add(
            coreDataLayerFacade.observeVenueHoursToday(*venueIdSet.toLongArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyVenues(venueIdSet, it) },
                    Timber::e
                )
        )
    }

    /**
     * The venues parameter shadows the cache field, which is why the cache is always written
     * through this.venues. Rows and cache are cleared and then rebuilt in venueIds order.
     */
    private fun applyVenues(venueIds: Set<Long>, venues: Map<Long, VenueHoursWithVenue>) {
        baseObservable.clear()
        this.venues.clear()
        for (venueId in venueIds) {
            bindHours(venues[venueId])
            // bindHours runs before the continue. A venue whose venueHours is null still gets a
            // row, with the default hours label, but is left out of the cache. An id missing from
            // the emission gets neither.
            this.venues[venueId] = venues[venueId]?.venueHours ?: continue
        }

        AppConfig.refresh(object : Refreshable {
            override fun refresh() {}
        })
    }

    /**
     * The row text is chosen in order: a non-blank venueStatus, then opening and closing times,
     * then the default PARKS_HOURS_OPTION_3 label. For example, opening at 9:00 and closing at
     * 18:00 Pacific shows "9:00AM - 6:00PM" in 12-hour mode and "09:00 - 18:00" in 24-hour mode.
     */
    private fun bindHours(venue: VenueHoursWithVenue?) {
        if (venue == null) {
            return
        }

        var hoursString: String? = uprContentProvider.getString(
            HoursAndDirectionsLabels.PARKS_HOURS_OPTION_3.key
        )
        venue.venueHours?.let { venueHours ->
            if (!venueHours.venueStatus.isNullOrBlank()) {
                hoursString = venueHours.venueStatus
            } else if (venueHours.openTime != null && venueHours.closeTime != null) {
                // A new formatter is built on each call and pinned to the Pacific zone, so times
                // never follow the device's own zone. Locale.US fixes the AM/PM text.
                val pacificTimeFormat = if (DateUtils.is24HourFormat()) {
                    SimpleDateFormat("HH:mm", Locale.US)
                } else {
                    SimpleDateFormat("h:mma", Locale.US)
                }.apply {
                    timeZone = DateUtils.pacificTimeZone()
                }

                val openTime = venueHours.openTime?.let { pacificTimeFormat.format(it) }
                val closeTime = venueHours.closeTime?.let { pacificTimeFormat.format(it) }

                if (!openTime.isNullOrBlank() && !closeTime.isNullOrBlank()) {
                    hoursString = "$openTime - $closeTime"
                }
            }
        }

        // A row is added only when the venue has an id and a non-blank display name. A venue with
        // no icon entry gets a color of -1.
        venue.venue.let { venue ->
            val venueId = venue.id
            val venueName = venue.displayName
            if (venueId != null && !venueName.isNullOrBlank()) {
                baseObservable.setItems(
                    ParkHoursItem(
                        parkId = venueId,
                        parkName = venueName,
                        parkStatus = hoursString ?: "",
                        color = venueIconMap[venueId] ?: -1
                    )
                )
            }
        }
    }

    /**
     * A title T becomes the event name "T Click". That name is sent both as the value of event124
     * and eVar84, with 124 as the event id.
     */
    private fun trackVenueClick(title: String) {
        val event = "$title Click"
        analyticsTracker.trackAction(
            null,
            event,
            intArrayOf(124),
            uprContentProvider.getString(MapLabels.MAP_MODAL_TITLE.key),
            LinkedHashMap<String, String>().apply {
                put("event124", event)
                put("eVar84", event)
            })
    }

    /**
     * The page view is sent from inside a Refreshable handed to AppConfig.refresh, so it is
     * tracked whenever AppConfig invokes that callback.
     */
    private fun trackModalView() {
        AppConfig.refresh(object : Refreshable {
            override fun refresh() {
                analyticsTracker.trackPageView(
                    "Parks", "Map", null, null, null,
                    uprContentProvider.getString(MapLabels.MAP_MODAL_TITLE.key), null, null, null,
                    false, uprContentProvider.getString(MapLabels.MAP_MODAL_TITLE.key)
                )
            }
        })
    }

    /**
     * Disposing here stops later emissions from reaching applyVenues after the fragment is
     * destroyed. A disposed CompositeDisposable also disposes anything added to it afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        /**
         * Lets Java callers write ParkHoursDialog.newInstance(); no arguments bundle is attached.
         */
        @JvmStatic
        fun newInstance(): ParkHoursDialog = ParkHoursDialog()
    }
}
