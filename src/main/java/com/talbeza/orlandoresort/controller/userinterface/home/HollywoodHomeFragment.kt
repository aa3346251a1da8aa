/*
 * Drives a resort home screen fragment: it lays out a park-hours header, a featured-card pager and
 * the quick-link and swim-lane lists, then fills them as data arrives. onCreateView binds the
 * views, sizes the pager from a height computed in onCreate, resets the load flags and starts
 * observing today's venue hours, while onActivityCreated starts observing offers for the featured
 * item IDs. Each data source sets a loaded flag, and updateUi builds the pager only once, when all
 * four flags are set and no adapter exists yet. Pager position and the touched flag survive
 * recreation through the saved-instance bundle.
 */
package com.talbeza.orlandoresort.controller.userinterface.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FeatureUnavailableLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HomeLabel
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils
import com.talbeza.orlandoresort.controller.userinterface.explore.SimpleExploreActivity
import com.talbeza.orlandoresort.controller.userinterface.explore.list.SimpleExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.image.PagerDots
import com.talbeza.orlandoresort.databinding.HomeFragmentBinding
import com.talbeza.orlandoresort.MarketingCloudHelper
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager
import com.solranex.core.binding.ItemAdapter
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.coredatalayer.model.venue.VenueHours
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * View.OnClickListener serves the park-hours header, while the page-change and touch registrations
 * in onCreateView rely on this class also being those listener types through its base class.
 */
class HollywoodHomeFragment : HomeBaseFragment(), View.OnClickListener {
    /**
     * Venue IDs queried for hours; updateVenueHours, hideParkHours and showParkHours each map only
     * the single constant to views, so adding an ID here also needs a branch in each of their when
     * blocks.
     */
    private val venueIds = longArrayOf(VENUE_ID_HOLLYWOOD)
    private var parkHoursContainer: ViewGroup? = null
    private var parkHoursTextView: TextView? = null
    private var viewPager: JazzyViewPager? = null
    private var bottomBar: LinearLayout? = null
    private var pagerAdapter: HomePagerAdapter? = null
    private var bannerImage: ImageView? = null
    /**
     * Null until onCreateView creates it, so setOffers adds nothing before then; it holds only
     * non-zero offer IDs.
     */
    private var offerIds: MutableList<Long>? = null
    /**
     * Pager height in dp, computed once in onCreate and converted to pixels in onCreateView.
     */
    private var viewPagerHeight = 0
    /**
     * One of the four gates on updateUi; cleared in onCreateView and set only by setOffers.
     */
    private var offersLoaded = false
    private lateinit var ushHomeFragmentBinding: HomeFragmentBinding
    /**
     * Lazy because it reads resources, which need an attached fragment; it is first touched in
     * onCreateView, and both spacing arguments use the same 4dp dimension.
     */
    private val quickLinksObservable by lazy {
        QuickLinksObservable(
            getItemClickCallback(),
            resources.getDimension(R.dimen.core_standard_margin_4dp).toInt(),
            resources.getDimension(R.dimen.core_standard_margin_4dp).toInt()
        )
    }

    /**
     * Replaces the stored offers with the incoming IDs minus zeros, so [0, 5, 7] stores [5, 7],
     * and a null list just clears them. Either way offers count as loaded and updateUi is retried.
     */
    private fun setOffers(offerIds: List<Long>?) {
        this.offerIds?.clear()
        if (offerIds != null) {
            for (offerId in offerIds) {
                if (offerId != 0L) {
                    this.offerIds?.add(offerId)
                }
            }
        }
        offersLoaded = true
        updateUi()
    }

    /**
     * A venue with no map entry, or with either time null, has its hours hidden rather than left
     * showing older text.
     */
    private fun updateVenueHours(venueHoursByVenueId: Map<Long, VenueHours?>) {
        for (venueId in venueIds) {
            val venueHours = venueHoursByVenueId[venueId]
            val openDateTime = venueHours?.openTime
            val closeDateTime = venueHours?.closeTime
            if (openDateTime == null || closeDateTime == null) {
                hideParkHours(venueId)
            } else {
                showParkHours(
                    venueId,
                    openDateTime.time,
                    closeDateTime.time
                )
            }
        }
    }

    /**
     * Returns without change for a null ID or any ID other than the one venue constant.
     */
    private fun hideParkHours(venueId: Long?) {
        if (venueId == null) {
            return
        }
        val container: View? = when (venueId) {
            VENUE_ID_HOLLYWOOD -> parkHoursContainer
            else -> return
        }
        container?.visibility = View.GONE
    }

    /**
     * Observing with viewLifecycleOwner ties updates to the current view, so each recreated view
     * must call this again, as onCreateView does.
     */
    private fun observeVenueHours() {
        coreDataLayerFacade.getVenueHoursToday(*venueIds)
            .observe(viewLifecycleOwner) { venueHoursByVenueId ->
                updateVenueHours(
                    venueHoursByVenueId
                )
            }
    }

    private fun showParkHours(venueId: Long?, openTime: Long?, closeTime: Long?) {
        if (venueId == null || openTime == null || closeTime == null) {
            return
        }
        val wholeHourFormatter: SimpleDateFormat
        val hourMinuteFormatter: SimpleDateFormat
        if (DateUtils.is24HourFormat()) {
            wholeHourFormatter = SimpleDateFormat("HH:mm", Locale.US)
            hourMinuteFormatter = SimpleDateFormat("HH:mm", Locale.US)
        } else {
            wholeHourFormatter = SimpleDateFormat("ha", Locale.US)
            hourMinuteFormatter = SimpleDateFormat("h:mma", Locale.US)
        }
        // Both formatters use the Pacific zone, so the shown hours do not shift with the device's
        // own time zone.
        wholeHourFormatter.timeZone = DateUtils.pacificTimeZone()
        hourMinuteFormatter.timeZone = DateUtils.pacificTimeZone()
        // Minutes since the epoch modulo 60 gives the minute within the hour, so an opening at
        // 9:30 uses the h:mma form while 10:00 uses the shorter ha form; in 24-hour mode HH:mm is
        // always used.
        val openHourFormatted =
            if (DateUtils.is24HourFormat() || openTime / 60000 % 60 != 0L) {
                hourMinuteFormatter.format(Date(openTime))
            } else {
                wholeHourFormatter.format(Date(openTime))
            }
        val closeHourFormatted =
            if (DateUtils.is24HourFormat() || closeTime / 60000 % 60 != 0L) {
                hourMinuteFormatter.format(Date(closeTime))
            } else {
                wholeHourFormatter.format(Date(closeTime))
            }
        // Example: open at 10:00 and close at 19:30 in 12-hour mode gives "10AM - 7:30PM".
        val formattedTimes = "$openHourFormatted - $closeHourFormatted"
        var container: ViewGroup? = null
        var textView: TextView? = null
        when (venueId) {
            VENUE_ID_HOLLYWOOD -> {
                container = parkHoursContainer
                textView = parkHoursTextView
            }
        }
        // The views are null before onCreateView binds them, and then nothing is shown or changed.
        if (container == null || textView == null) {
            return
        }
        textView.text = formattedTimes
        textView.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
    }

    /**
     * Called from onCreate only on first creation, so a restored fragment does not log a second
     * page view.
     */
    private fun trackHomeScreen() {
        analyticsTracker.trackPageView(
            "Site Navigation",
            null,
            null,
            "Home Screen",
            "Resort Wide",
            null,
            null,
            null,
            null,
            true,
            null
        )
    }

    /**
     * Builds the explore config from the cached swim lane; an unknown ID still opens the screen,
     * with an empty title. Nothing happens while the fragment has no context.
     */
    override fun onSwimLaneViewAll(swimLaneId: Long, cardType: SwimLane.CardType2) {
        val context: Context? = context

        if (context != null) {
            val activityCreator = SimpleExploreActivity.factory
            val swimLane = swimLanes[swimLaneId]
            val title = swimLane?.contentDescription ?: ""
            val intent = activityCreator.createIntent(
                context,
                SimpleExploreConfig(title, swimLaneId, swimLaneType, cardType, true)
            )
            startActivity(intent)
        }
    }

    override fun removeSwimLane(itemSwimLaneObservable: SwimLaneItemObservable) {
        quickLinksObservable.swimLaneAdapter.removeItem(itemSwimLaneObservable)
    }

    /**
     * Uses the binding, so this is only valid after onCreateView has run.
     */
    override fun onContentRefresh() {
        ushHomeFragmentBinding.scrollContainer.smoothScrollTo(0, 0)
    }

    override fun addSwimLaneView(itemSwimLaneObservable: SwimLaneItemObservable) {
        quickLinksObservable.setSwimLanes(itemSwimLaneObservable)
    }

    override fun clearSwimLanes() {
        quickLinksObservable.swimLaneAdapter.clearItems()
    }

    /**
     * Builds the pager at most once per view: it does nothing if an adapter is already set or any
     * of the four loaded flags is still false.
     */
    override fun updateUi() {
        if (viewPager?.adapter == null && favoriteIdsLoaded && eventSeriesIdsLoaded && recentIdsLoaded && offersLoaded) {
            val activity = lifecycleActivity
            val ids = if (activity != null) coreDataLayerFacade.getState(activity).featuredItems else null
            // Cards follow the featured-item order, and an ID found in several sets yields one
            // card per set; an ID that is both a favorite and an offer gives a type 2 card and
            // then a type 4 card.
            val cards: MutableList<HomeCard> = ArrayList()
            if (ids != null) {
                for (id in ids) {
                    if (favoriteIds.contains(id)) {
                        cards.add(HomeCard(id, 2))
                    }
                    if (eventSeriesIds.contains(id)) {
                        cards.add(HomeCard(id, 1))
                    }
                    if (recentIds.contains(id)) {
                        cards.add(HomeCard(id, 3))
                    }
                    if (offerIds != null && offerIds!!.contains(id)) {
                        cards.add(HomeCard(id, 4))
                    }
                }
            }
            if (cards.size > 0) {
                pagerAdapter = HomePagerAdapter(viewPager, childFragmentManager, cards)
                viewPager?.adapter = pagerAdapter
                // With one card, touched is set just as in the no-card branch below.
                if (cards.size <= 1) {
                    touched = true
                }
                bottomBar?.removeAllViews()
                val count = pagerAdapter?.count ?: 0
                // Dots are drawn only for two or more pages, one per page, passing true for the
                // dot at currentPage.
                if (count > 1) {
                    for (i in 0 until count) {
                        val image = PagerDots.createDot(bottomBar, i == currentPage, 0)
                        bottomBar?.addView(image)
                    }
                    bottomBar?.visibility = View.VISIBLE
                } else {
                    bottomBar?.visibility = View.GONE
                }
                bannerImage?.visibility = View.GONE
                viewPager?.visibility = View.VISIBLE
            } else {
                touched = true
                viewPager?.visibility = View.GONE
                bottomBar?.visibility = View.GONE
                bannerImage?.visibility = View.VISIBLE
            }
        }
    }

    override fun getSwimLaneAdapter(): ItemAdapter = quickLinksObservable.swimLaneAdapter

    /**
     * Offers are observed only when featured IDs exist; without them offersLoaded stays false, so
     * updateUi does not build the pager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.i("onActivityCreated: savedInstanceState ${if (savedInstanceState == null) "==" else "!="} null")
        val activity = lifecycleActivity
        val ids = if (activity != null) coreDataLayerFacade.getState(activity).featuredItems else null
        if (ids != null) {
            coreDataLayerFacade.getOffersLiveData(ids)
                .observe(viewLifecycleOwner, Observer { offerIds: List<Long>? ->
                    setOffers(
                        offerIds
                    )
                })
        }
    }

    /**
     * Only the park-hours header is wired to this listener; a click on it navigates to the
     * calendar and hours web page through the nav controller, and any other view ID is just
     * logged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_home_park_hours_container -> findNavController().navigate(Uri.parse("https://www.resort.example/web/en/us/calendar-and-hours"))
            else -> Timber.w("onClick: unknown view clicked")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate: savedInstanceState ${if (savedInstanceState == null) "==" else "!="}  null")
        if (savedInstanceState == null) {
            trackHomeScreen()
        }
        // Restores the touched flag from the bundle; a fresh start begins with it false.
        touched = if (savedInstanceState == null) {
            false
        } else {
            savedInstanceState.getBoolean(KEY_STATE_HAS_USER_TOUCHED_PAGER)
        }

        val displayMetrics = resources.displayMetrics
        val rawWidth = displayMetrics.widthPixels / displayMetrics.density
        val rawHeight = displayMetrics.heightPixels / displayMetrics.density
        // Works in dp on the smaller side, so portrait and landscape get the same pager height.
        val refDim = min(rawWidth, rawHeight)

        // Pager height is a fixed fraction of the smaller screen dimension (in dp).
        val ratio = 0.7037037037037037
        // Example: a 360 x 640 dp screen gives refDim 360 and a height of 360 x 0.7037, rounded to
        // 253 dp.
        viewPagerHeight = (refDim * ratio).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.i("onCreateView: savedInstanceState ${if (savedInstanceState == null) "==" else "!="}  null")
        val activity = lifecycleActivity
        // Toolbar
        if (activity is BaseToolbarActivity) {
            activity.setToolbarLogoImage(R.drawable.ic_action_bar_titled_logo)
        }

        // Content Views
        ushHomeFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home_hollywood, container, false)
        // The same observable serves as the layout's handler and holds the quick links loaded
        // right after.
        ushHomeFragmentBinding.setHomeHandler(quickLinksObservable)
        quickLinksObservable.loadQuickLinks(uprContentProvider)
        parkHoursContainer = ushHomeFragmentBinding.headerContainer
        ushHomeFragmentBinding.sectionView.firstText.text =
            uprContentProvider.getString(HomeLabel.HOME_PARK_HOURS.key)
        parkHoursTextView = ushHomeFragmentBinding.sectionView.secondText
        val contentContainer = ushHomeFragmentBinding.contentContainer
        viewPager = ushHomeFragmentBinding.viewPager
        bannerImage = ushHomeFragmentBinding.bannerImage
        bottomBar = ushHomeFragmentBinding.bottomBar

        // View Pager
        var savedViewPagerTab: Int? = null
        // getInt returns 0 when the key is absent, so any restored bundle yields a tab index.
        if (savedInstanceState != null) {
            savedViewPagerTab = savedInstanceState.getInt(KEY_STATE_CUR_VIEWPAGER_TAB)
        }
        // If the activity was restored (eg. on orientation change), keep showing the same tab
        currentPage = savedViewPagerTab ?: (viewPager?.currentItem ?: 0)

        // set the dimen for the view pager
        val metrics = resources.displayMetrics
        // Converts the stored dp height to pixels, so 253 dp at density 3 becomes 759 px.
        val tempFinalHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, viewPagerHeight.toFloat(), metrics
        )
        val finalHeight = tempFinalHeight.roundToInt()
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight)
        // The new layout params carry no constraints from the XML, so the content must be anchored
        // below the park-hours header here.
        layoutParams.topToBottom = R.id.fragment_home_park_hours_container
        contentContainer.layoutParams = layoutParams

        // Listeners
        viewPager?.addOnPageChangeListener(this)
        viewPager?.setOnTouchListener(this)
        viewPager?.setTransitionEffect(0)
        viewPager?.setFadeEnabled(false)
        viewPager?.isFocusable = false
        // Routes header clicks to onClick.
        parkHoursContainer?.setOnClickListener(this)

        // Load Park Hours
        offerIds = ArrayList()
        favoriteIdsLoaded = false
        eventSeriesIdsLoaded = false
        recentIdsLoaded = false
        offersLoaded = false
        observeVenueHours()
        return ushHomeFragmentBinding.root
    }

    /**
     * Pairs with onCreate and onCreateView, which read these two keys back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("onSaveInstanceState")
        outState.putInt(KEY_STATE_CUR_VIEWPAGER_TAB, currentPage)
        outState.putBoolean(KEY_STATE_HAS_USER_TOUCHED_PAGER, touched)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomNavActivityViewModel.trackPage("Home")
    }

    override fun getPager(): JazzyViewPager? = viewPager

    override fun getAdapter(): HomePagerAdapter? {
        return pagerAdapter
    }

    override fun getIndicatorLayout(): LinearLayout? {
        return bottomBar
    }

    /**
     * A null series hides the quick links; otherwise the header text, both visibility flags and
     * the link list all come from the series, with a null showEventSeriesTitle counted as false.
     */
    override fun showQuickLinks(value: EventSeries?) {
        if (value == null) {
            quickLinksObservable.hideQuickLinks()
        } else {
            quickLinksObservable.headerText = value.displayName
            quickLinksObservable.linksVisible = value.showEventSeriesTitle?:false
            // A null homepageEligible is treated as false.
            quickLinksObservable.containerVisible = value.homepageEligible != null && value.homepageEligible!!
            val quickLinks = ArrayList<ItemQuickLinkBaseObservable>()
            if (value.quickLinks != null) {
                // The list index becomes each link's position and a missing link text becomes an
                // empty title; every link gets the same drawable resource alongside its image URL.
                for ((index, quickLink) in value.quickLinks!!.withIndex()) {
                    val title = quickLink.linkText ?: ""
                    val imageUrl = quickLink.image
                    val link = quickLink.link
                    quickLinks.add(
                        ItemQuickLinkBaseObservable(
                            index,
                            link,
                            title = title,
                            imageURL = imageUrl,
                            imageRes = R.drawable.ic_wallet_miscellaneous
                        )
                    )
                }
            }
            quickLinksObservable.submitQuickLinks(quickLinks)
        }
    }

    /**
     * Only one tag is handled; any other tag, or no tag at all, does nothing.
     */
    override fun openIntent(intent: Intent) {
        val tag = intent.getStringExtra("SIMPLE_INTENT_TAG")
        if (tag != null) when (tag) {
            "SUPER_NINTENDO_WORLD" -> {
                val activity = lifecycleActivity

                val snwIntent = if (activity != null) MarketingCloudHelper.createWrapperIntent(
                    activity,
                    null,
                    null
                ) else null
                // When no wrapper intent can be built, a feature-unavailable dialog is shown
                // instead; with no activity, nothing happens.
                if (snwIntent != null) {
                    startActivity(snwIntent)
                } else if (activity != null) {
                    DialogUtils.showDialog(
                        activity,
                        1,
                        uprContentProvider.getString(FeatureUnavailableLabels.FEATURE_UNAVAILABLE_MESSAGE.key),
                        uprContentProvider.getString(FeatureUnavailableLabels.FEATURE_UNAVAILABLE_CTA.key),
                        false,
                        false,
                        false,
                        null
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * These bundle keys must match between onSaveInstanceState and the restore reads in onCreate
     * and onCreateView.
     */
    companion object {
        private const val VENUE_ID_HOLLYWOOD = 13825L
        private const val KEY_STATE_CUR_VIEWPAGER_TAB = "KEY_STATE_CUR_VIEWPAGER_TAB"
        private const val KEY_STATE_HAS_USER_TOUCHED_PAGER = "KEY_STATE_HAS_USER_TOUCHED_PAGER"
    }
}
