/*
 * Shows the detail screen for one game and keeps it in sync with the state that DetailViewModel
 * publishes for the content id passed in the fragment arguments. onCreateView builds the header
 * models and the carousel adapter. onViewCreated wires the view models and asks for the page;
 * every emitted DetailPageViewState then passes through onDetailsChanged, which refreshes the
 * header, the item lists, the Continue Playing lane, the carousel, the requirement list and the
 * map. The game title, category, location and mode from the first usable state are stored in
 * gameInfo, and every analytics event the screen sends reuses them.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HomeLabel
import com.talbeza.orlandoresort.controller.userinterface.detail.MapDetailActivity
import com.talbeza.orlandoresort.controller.userinterface.detail.MapDetailConfig
import com.talbeza.orlandoresort.controller.userinterface.explore.map.ExploreMapConfig
import com.talbeza.orlandoresort.controller.userinterface.explore.map.ExploreMapFragment
import com.talbeza.orlandoresort.controller.userinterface.home.SwimLaneItemObservable
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.databinding.DashboardDetailBinding
import com.talbeza.orlandoresort.gamehub.business.data.game.model.GameRequirement
import com.talbeza.orlandoresort.gamehub.framework.constant.DetailPageStrings
import com.talbeza.orlandoresort.gamehub.framework.constant.LandingPageStrings
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity
import com.talbeza.orlandoresort.gamehub.framework.ui.MessageListener
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemAchievementCardBaseObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemChangeListener
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemTextDividerBaseObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.common.accessibility.PagerAccessibilityDelegate
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.BaseDashboardFragment
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.AuthCardUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.HeroBannerUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.DashboardStatCard
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel.DashboardLauncher
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.ContinuePlayingModel
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.DetailPageViewState
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.GameDetail
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.GameSummary
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.swimlane.SwimLaneContainerBaseObservable
import com.solranex.globaldesign.view.button.ButtonStyle
import com.solranex.globaldesign.view.button.UPRGDSButton

/**
 * A [BaseDashboardFragment] class handling display of a gaming app detail view.
 *
 */
class GHGameDetailsFragment : BaseDashboardFragment() {

    /**
     * Activity-scoped launcher used by the Play button; it is assigned in setupViewModels only
     * when the host activity is a GHDashboardActivity.
     */
    lateinit var ghSharedViewModel: DashboardLauncher
    private lateinit var viewModel: DetailViewModel
    private lateinit var ghHeaderObservable: GHHeaderObservable

    /**
     * Holds the header, footer and lane adapters that the update methods fill. It is created in
     * onCreateView, so it exists before any view state arrives.
     */
    private lateinit var baseObservable: DetailHeaderModel
    private lateinit var binding: DashboardDetailBinding
    private lateinit var viewPager: ViewPager2
    /**
     * Index of the last page selected in the carousel. The page callback compares it with the new
     * position to tell forward moves apart from backward ones.
     */
    private var currentPage = 0
    private lateinit var gameDetailsCarouselObservable: DetailListModel
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPagerAccessibilityDelegate: PagerAccessibilityDelegate
    /**
     * Kept so that the previous mediator can be detached before a new one is attached when the
     * carousel is rebuilt. It is null until the first non-empty carousel.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Game facts shared by all tracking calls. All fields start empty, so events sent before the
     * first state arrives carry empty strings.
     */
    private class GameDetailsState {
        var gameTitle: String = ""
        var gameCategory: String = ""
        var gamePlayLocation: String = ""
        var gameMode: String = ""
    }

    private val gameInfo = GameDetailsState()

    /**
     * The four listener fields wrap private handlers so they can be handed to DetailHeaderModel as
     * ready-made listener objects.
     */
    private val onPreviousClickListener: View.OnClickListener = View.OnClickListener { view ->
        onPreviousClick(
            view
        )
    }
    private val onNextClickListener: View.OnClickListener = View.OnClickListener { view ->
        onNextClick(
            view
        )
    }
    private val onMapFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            onMapFocusChange(
                view,
                hasFocus
            )
        }
    private val onCtaClickListener: View.OnClickListener = View.OnClickListener { view ->
        onCtaClick(
            view
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates fragment_gh_details into DashboardDetailBinding; every view reference used
        // later comes from this binding.
        binding = DataBindingUtil.inflate<DashboardDetailBinding>(
            inflater,
            R.layout.fragment_gh_details, container, false
        )

        // Dimension resources are converted to whole pixels with toInt, which drops any fraction.
        val horizontalPadding = this.resources.getDimension(R.dimen.core_standard_margin_8dp).toInt()
        val topPadding = this.resources.getDimension(R.dimen.core_standard_padding_16dp).toInt()
        val startGameLabel = this.uprContentProvider.getString(LandingPageStrings.GAME_CARD_CTA_PLAY.key)
        val seeAllGamesLabel = this.uprContentProvider.getString(DetailPageStrings.CTA_SEE_ALL_GAMES.key)
        val leftChevronDescription =
            this.uprContentProvider.getString(DetailPageStrings.LEFT_CHEVRON_DESCRIPTION.key)
        val rightChevronDescription =
            this.uprContentProvider.getString(DetailPageStrings.RIGHT_CHEVRON_DESCRIPTION.key)

        // The header model receives the localized labels, the paddings and the chevron and CTA
        // listeners, so clicks in the bound layout end up in onPreviousClick, onNextClick and
        // onCtaClick.
        baseObservable =
            DetailHeaderModel(
                startGameLabel,
                seeAllGamesLabel,
                horizontalPadding,
                topPadding,
                onPreviousClickListener,
                onNextClickListener,
                leftChevronDescription,
                rightChevronDescription,
                onCtaClickListener
            )
        ghHeaderObservable = GHHeaderObservable(16, 32, 4)
        binding.setDashboardViewModel(ghHeaderObservable)
        binding.setDetailViewModel(baseObservable)
        gameDetailsCarouselObservable = DetailListModel()

        viewPager = binding.mViewPager
        tabLayout = binding.mTabLayout
        // The pager shares its adapter with DetailListModel, so items that updateCarousel adds to
        // that model appear as pager pages.
        viewPager.adapter = gameDetailsCarouselObservable.adapter
        // The page callback is registered once per view creation; it reads binding and currentPage
        // on every selection.
        setupPageListener()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the sign-in menu item is handled here. It logs a "sign in click" event, starts
        // sign-in and returns true to consume the selection; every other item goes to the
        // superclass.
        if (item.itemId == R.id.action_sign_in) {
            logTrackingEvent(gameInfo.gameTitle, "sign in", true) {
                it["gameTitle"] = gameInfo.gameTitle
                it["gameCategory"] = gameInfo.gameCategory
                it["gamePlayLocation"] = gameInfo.gamePlayLocation
                it["gameMode"] = gameInfo.gameMode
                it["componentName"] = "header"
                it["componentLabel"] =
                    this.uprContentProvider.getString(LandingPageStrings.APP_BAR_TITLE.key)
                it["elementLabel"] = item.title.toString()
                it["eSignInStart"] = "1"
                it
            }
            startSignIn()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models must be set up before loadPage runs, because loadPage is called on the
        // viewModel property that setupViewModels assigns.
        this.setupViewModels()
        viewModel.loadPage(gameContentId)

        // The accessibility delegate gets the pager, the content provider and this class name, and
        // is installed on the pager with ViewCompat.
        viewPagerAccessibilityDelegate = PagerAccessibilityDelegate(
            viewPager,
            this.uprContentProvider,
            GHGameDetailsFragment::class.java.toString()
        )
        ViewCompat.setAccessibilityDelegate(viewPager, viewPagerAccessibilityDelegate)
    }

    override fun onAccountStateChanged() {
        // A change in account state reloads the same game, so the auth card and the other sections
        // are rebuilt from the new state.
        viewModel.loadPage(gameContentId)
    }

    /**
     * Method to set the screen title for the fragment.
     *
     * @param title A String representing the screen title.
     */
    private fun setActivityTitle(title: String) {
        // Casts the host activity directly; this throws ClassCastException if the fragment is
        // hosted by any other activity.
        val activity = requireActivity() as GHDashboardActivity
        activity.title = title
    }

    /**
     * Method to return a tracking aware callback for item click events.
     *
     */
    private val itemClickCallback =
        object : CalendarCallback {
            // The button style decides the action. A PRIMARY_DARK button logs "sign in click" and
            // starts sign-in; a TERTIARY_DARK button logs "create account click" and starts
            // onboarding. Other styles and items that are not buttons are ignored.
            override fun onDateSelected(item: IdentifiableBindingItem) {
                if (item is ButtonBaseObservable) {
                    if (item.buttonStyle == ButtonStyle.PRIMARY_DARK) {
                        logTrackingEvent(gameInfo.gameTitle, "sign in", true) {
                            it["gameTitle"] = gameInfo.gameTitle
                            it["gameCategory"] = gameInfo.gameCategory
                            it["gamePlayLocation"] = gameInfo.gamePlayLocation
                            it["gameMode"] = gameInfo.gameMode
                            it["componentName"] = "authentication card"
                            it["componentLabel"] =
                                "Save Your Progress! Sign in or create an account"
                            it["elementLabel"] = item.title.toString()
                            it["eSignInStart"] = "1"
                            it
                        }
                        startSignIn()
                    } else if (item.buttonStyle == ButtonStyle.TERTIARY_DARK) {
                        logTrackingEvent(gameInfo.gameTitle, "create account", true) {
                            it["gameTitle"] = gameInfo.gameTitle
                            it["gameCategory"] = gameInfo.gameCategory
                            it["gamePlayLocation"] = gameInfo.gamePlayLocation
                            it["gameMode"] = gameInfo.gameMode
                            it["componentName"] = "authentication card"
                            it["componentLabel"] =
                                "Save Your Progress! Sign in or create an account"
                            it["elementLabel"] = item.title.toString()
                            it["eCreateAccountStart"] = "1"
                            it
                        }
                        startOnboarding()
                    }
                }
            }
        }

    private val gameHubItemCallback: ItemChangeListener =
        object : ItemChangeListener {
            // Tapping a Continue Playing card only shows a short toast with the card's game title,
            // for example "Launching Space Race...".
            override fun onItemChanged(item: ItemAchievementCardBaseObservable) {
                UiUtils.showDebugToast(
                    requireContext(),
                    "Launching ${item.gameTitle}...",
                    Toast.LENGTH_SHORT
                )
            }
        }

    /**
     * Method to organize game list information and forward to the [DetailHeaderModel].
     *
     * @gameDetail A [GameDetail] object representing game list information.
     */
    private fun updateGameList(gameDetail: GameDetail) {
        // Each requirement becomes a footer item whose id is its position in the list, so three
        // requirements produce ids 0, 1 and 2.
        val listItems = mutableListOf<GameRequirementItem>()
        val requirements: List<GameRequirement> = gameDetail.gameRequirements
        requirements.forEachIndexed { index, requirement ->
            listItems.add(
                GameRequirementItem(
                    id = index,
                    firstText = requirement.description,
                    firstImage = requirement.img,
                    tintColor = requirement.type
                )
            )
        }
        baseObservable.setFooterItems(listItems)
    }

    /**
     * Method to organize header information and forward to the [GHHeaderObservable].
     *
     * @heroBanner A [HeroBannerUIModel] object representing image and label information.
     */
    private fun updateHeader(heroBanner: HeroBannerUIModel) {
        // Copies four fields from the hero banner into the header observable that is bound as the
        // dashboard view model.
        ghHeaderObservable.title = heroBanner.headerLabel
        ghHeaderObservable.subtitle = heroBanner.headerLabelColor
        ghHeaderObservable.caption = heroBanner.ctaLabel
        ghHeaderObservable.ctaLabel = heroBanner.backgroundImageUrl
    }

    /**
     * This method handles the map display.
     *
     * @gameDetail A [GameDetail] object representing the game map.
     */
    private fun updateMapSection(gameDetail: GameDetail) {
        // The map container is sized before anything else, even when the map itself stays hidden.
        ExploreMapConfig.sizeMapContainer(this.resources, binding.mInnerBinding.rightContainer)

        // The click listener is replaced on every state update, so it always opens
        // MapDetailActivity with the mapQuery of the latest GameDetail.
        binding.mInnerBinding.dividerView.setOnClickListener {
            // Launch the Map Detail Screen
            val config = MapDetailConfig.Builder(
                gameDetail.mapQuery,
                18
            ).build()
            context?.let { ctx ->
                startActivity(
                    MapDetailActivity.createIntent(
                        ctx,
                        config
                    )
                )
            }
        }
        // The button bar is hidden by default and shown again only when the map query has SQL
        // text, so an empty query leaves no map controls.
        binding.mInnerBinding.buttonBar.visibility = View.GONE
        if (gameDetail.mapQuery.sql.isNotEmpty()) {
            binding.mInnerBinding.buttonBar.visibility = View.VISIBLE
            // The query is cast to SimpleSQLiteQuery; a mapQuery of any other type throws
            // ClassCastException here.
            val mapFragment: ExploreMapFragment = ExploreMapFragment.create(
                gameDetail.mapQuery as SimpleSQLiteQuery,
                gameDetail.mapQueryType,
                null
            )
            // If the mapFragment has already been attached, don't add it again
            if (childFragmentManager.findFragmentByTag(mapFragment.javaClass.name) != null) {
                // Returning early also skips setting the focus listener, which was installed when
                // the map fragment was first added.
                return
            }
            binding.mInnerBinding.leftContainer.onFocusChangeListener = onMapFocusChangeListener
            // The map fragment is placed in leftContainer under the ExploreMapFragment class name,
            // the tag that the lookup above searches for on later updates.
            childFragmentManager.beginTransaction().replace(
                binding.mInnerBinding.leftContainer.id,
                mapFragment,
                ExploreMapFragment::class.java.name
            ).commit()
        }
    }

    /**
     * Method to organize "Continue Playing" lane information and forward to the
     * [DetailHeaderModel].
     *
     * @continuePlayingModel A [ContinuePlayingModel] object representing lane card information.
     */
    private fun updateContinuePlayingLane(continuePlayingModel: ContinuePlayingModel) {
        // An empty card list clears the lane adapter, so the lane disappears when there is nothing
        // to continue.
        if (continuePlayingModel.cards.isEmpty()) {
            baseObservable.listAdapter.clearItems()
        } else {
            val laneTitle = DetailPageStrings.CONTINUE_PLAYING_HEADER
            // The lane id comes from the CONTINUE_PLAYING_HEADER enum ordinal, so it stays the
            // same from one update to the next.
            val laneItem = SwimLaneItemObservable(
                id = laneTitle.ordinal.toLong(),
                callback = gameHubItemCallback,
                viewAllText = this.uprContentProvider.getString(HomeLabel.HOME_SWIM_LANE_1_WAIT_TIME_BUBBLE_VIEW_ALL.key),
                cardType = SwimLane.CardType2.POI,
                edgePadding = 16,
                nonEdgePadding = 16
            )
            laneItem.contentDescription = this.uprContentProvider.getString(laneTitle.key)
            laneItem.backgroundColor = R.color.white

            val cards = mutableListOf<SwimLaneContainerBaseObservable>()
            // At most six cards are shown. With nine cards, only the first six are built, with
            // indices 0 to 5, and each index is also used as the container id.
            continuePlayingModel.cards.take(6).forEachIndexed { index: Int, card: DashboardStatCard ->
                val achievementCard = ItemAchievementCardBaseObservable(
                    index = index,
                    gameTitle = card.title,
                    iconImgUrl = card.iconUrl,
                    mainLabel = card.description,
                    labelTextColor = card.bgGradient1,
                    labelBackgroundColor = card.bgGradient2
                )
                cards.add(
                    SwimLaneContainerBaseObservable(
                        id = index,
                        child = achievementCard
                    )
                )
            }

            laneItem.setItems(items = cards, cardType = SwimLane.CardType2.POI)
            // Clearing before adding keeps exactly one lane in the adapter, no matter how many
            // states have arrived.
            baseObservable.listAdapter.clearItems()
            baseObservable.listAdapter.addItem(laneItem)
        }
    }

    /**
     * Method to get the container fragments content id.
     *
     */
    private val gameContentId get() = arguments?.getString("KEY_ARGS_GAME_CONTENT_ID", "") ?: ""

    /**
     * Method used to set up the page listeners for the game detail carousel.
     */
    private fun setupPageListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPager.adapter?.let { adapter: RecyclerView.Adapter<*> ->
                    val size = adapter.itemCount
                    // Log forward navigation through the carousel
                    if (currentPage < position) {
                        logTrackingEvent(
                            gameInfo.gameTitle,
                            "getting started forward navigation",
                            true
                        ) {
                            it["gameTitle"] = gameInfo.gameTitle
                            it["gameCategory"] = gameInfo.gameCategory
                            it["gamePlayLocation"] = gameInfo.gamePlayLocation
                            it["gameMode"] = gameInfo.gameMode
                            it["groupName"] = "game explanation carousel"
                            it["groupLabel"] =
                                this@GHGameDetailsFragment.uprContentProvider.getString(DetailPageStrings.MORE_DETAILS_HEADER.key)
                            it["componentName"] = "game explanation card"
                            it["componentLabel"] =
                                (gameDetailsCarouselObservable.adapter.getItem(viewPager.currentItem) as GetStartedPagerItem?)?.getStartedItemTitle
                                    ?: ""
                            it["itemIndex"] = (position + 1).toString()
                            it["listLength"] =
                                gameDetailsCarouselObservable.adapter.itemCount.toString()
                            it["eExplanationCardClick"] = "1"
                            it
                        }
                    }
                    // The new position is stored even when nothing is logged, so the next
                    // comparison uses the page the user actually left.
                    currentPage = position
                    // Hide the arrow controls at the ends of the carousel
                    binding.mIcon.visibility = View.VISIBLE
                    binding.mIconAlt.visibility = View.VISIBLE
                    when {
                        position - 1 < 0 && position + 1 == size -> {
                            binding.mIcon.visibility = View.GONE
                            binding.mIconAlt.visibility = View.GONE
                        }
                        position - 1 < 0 -> {
                            binding.mIcon.visibility = View.GONE
                        }
                        position + 1 == size -> {
                            binding.mIconAlt.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Method to handle carousel left chevron selection.
     *
     * @param view a [View] representing the main view.
     */
    private fun onPreviousClick(view: View) {
        val position = viewPager.currentItem
        // At position 2 the pager moves to 1. At position 0 it is set to 0 again, so it stays on
        // the first page.
        val newPosition: Int = if (position > 0) {
            position - 1
        } else if (position == 0) {
            position
        } else {
            return
        }
        viewPager.currentItem = newPosition
    }

    /**
     * Method to populate data into the game detail carousel.
     *
     * @param gameDetail representing a [GameDetail] object.
     */
    private fun updateCarousel(gameDetail: GameDetail) {
        // The carousel is emptied before refilling, so repeated states never stack duplicate
        // pages.
        gameDetailsCarouselObservable.clearItems()
        if (gameDetail.getStartedItem.isNotEmpty()) {
            // The carousel block is shown only when there is at least one get-started item;
            // otherwise mRoot is hidden and no mediator is created.
            binding.mRoot.visibility = View.VISIBLE
            for (pageItem in gameDetail.getStartedItem) {
                gameDetailsCarouselObservable.addItem(
                    GetStartedPagerItem(pageItem.description, pageItem.url)
                )
            }
            // The old mediator is detached before the new one is attached, so the tab layout is
            // linked to the pager by only one mediator, which covers the rebuilt pages.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                tabLayout, viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                onTabConfigured(
                    tab,
                    position
                )
            }
            tabLayoutMediator?.attach()
        } else {
            binding.mRoot.visibility = View.GONE
        }
    }

    /**
     * Passed to TabLayoutMediator as the tab configuration callback.
     */
    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // Individual tabs need no configuration
    }

    /**
     * This method is a callback invoked when the map view's focus changes and used for analytics.
     *
     * @param view a [View] object in which a [ExploreMapFragment] is added to.
     * @param hasFocus a boolean value indicating whether the [ExploreMapFragment] is in focus.
     */
    private fun onMapFocusChange(view: View, hasFocus: Boolean) {
        // Only gaining focus sends an event. It is logged as "map displayed" without the " click"
        // suffix, because isClickEvent is false.
        if (hasFocus) {
            logTrackingEvent(
                gameInfo.gameTitle,
                "map displayed",
                false
            ) {
                it["gameTitle"] = gameInfo.gameTitle
                it["gameCategory"] = gameInfo.gameCategory
                it["gamePlayLocation"] = gameInfo.gamePlayLocation
                it["gameMode"] = gameInfo.gameMode
                it["componentName"] = "map liked to land or ride"
                it["componentLabel"] = "map displayed"
                it["eMapDisplayed"] = "1"
                it
            }
        }
    }

    /**
     * Method to handle cta click events.
     *
     * @param view a [View] representing the main view.
     */
    private fun onCtaClick(view: View) {
        // Only UPRGDSButton views are handled. The Play CTA id logs "play click" and launches the
        // content through the shared launcher; any other button id is treated as See All Games and
        // dismisses through the activity's MessageListener.
        if (view is UPRGDSButton) {
            if (view.id == R.id.gh_game_details_play_cta) {
                logTrackingEvent(gameInfo.gameTitle, "play", true) {
                    it["gameTitle"] = gameInfo.gameTitle
                    it["gameCategory"] = gameInfo.gameCategory
                    it["gamePlayLocation"] = gameInfo.gamePlayLocation
                    it["gameMode"] = gameInfo.gameMode
                    it["componentName"] = "ctas"
                    it["componentLabel"] = view.getText().toString()
                    it["elementLabel"] = "Play"
                    it["eGamePlayClick"] = "1"
                    it
                }
                // Uses ghSharedViewModel, which setupViewModels assigns only when the activity is
                // a GHDashboardActivity.
                ghSharedViewModel.launchContent(lifecycleActivity, uprContentProvider, coreDataLayerFacade)

            } else {
                logTrackingEvent(gameInfo.gameTitle, "see all games", true) {
                    it["gameTitle"] = gameInfo.gameTitle
                    it["gameCategory"] = gameInfo.gameCategory
                    it["gamePlayLocation"] = gameInfo.gamePlayLocation
                    it["gameMode"] = gameInfo.gameMode
                    it["componentName"] = "ctas"
                    it["componentLabel"] = (view as UPRGDSButton).text.toString()
                    it["elementLabel"] = "See All Games"
                    it["eSeeAllGamesClick"] = "1"
                    it
                }
                (lifecycleActivity as MessageListener).onDismiss()
            }
        }
    }

    /**
     * Method to handle carousel right chevron selection.
     *
     * @param view a [View] representing the main view.
     */
    private fun onNextClick(view: View) {
        // Moves the pager one page forward from its current item.
        viewPager.currentItem++
    }

    /**
     * Method to set up the [DetailViewModel] and the shared [DashboardLauncher].
     */
    private fun setupViewModels() {
        (lifecycleActivity as? GHDashboardActivity)?.let {
            // Scoping the launcher to the activity lets this fragment share one DashboardLauncher
            // instance with the activity and its other fragments.
            ghSharedViewModel = ViewModelProvider(it).get(
                DashboardLauncher::class.java
            )
        }

        viewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and never reach a stale binding.
        viewModel.getScreenContent().observe(viewLifecycleOwner) { state: DetailPageViewState ->
            onDetailsChanged(state)
        }
    }

    /**
     * Method to update card and lane [androidx.recyclerview.widget.RecyclerView.Adapter] items
     *
     * @param authCardUIModel A [AuthCardUIModel] model representing the sign in/ registration in card.
     * @param movie A [GameSummary] model representing the game summary.
     */
    private fun updateItems(
        authCardUIModel: AuthCardUIModel,
        movie: GameSummary
    ) {
        // Order here is display order: the optional auth card, then the game title section, then
        // the "more details" divider.
        val items: MutableList<IdentifiableBindingItem> = mutableListOf()

        // buildAuthCard may return null, in which case no auth card is added and the title section
        // comes first.
        baseObservable.buildAuthCard(authCardUIModel, itemClickCallback)?.let { models ->
            items.add(models)
        }

        items.add(createGameTitleItem(movie))

        items.add(
            ItemTextDividerBaseObservable(
                headerText = this.uprContentProvider.getString(
                    DetailPageStrings.MORE_DETAILS_HEADER.key
                ),
                id = DetailPageStrings.MORE_DETAILS_HEADER.key,
            )
        )
        baseObservable.setHeaderItems(items)
    }

    /**
     * Method used to create game title section UI model item.
     *
     * @param movie representing a [GameSummary] data object.
     */
    private fun createGameTitleItem(
        movie: GameSummary
    ): GameTitleSectionItem {
        // Besides building the item, this sets the header model's title and subtitle and the
        // activity title as side effects.
        baseObservable.subtitle = movie.startColor
        baseObservable.title = movie.endColor
        setActivityTitle(movie.titleLabel)
        // The id is the class's simple name, so the title item keeps the same id across every
        // update.
        val key = GameTitleSectionItem::class.java.simpleName
        return GameTitleSectionItem(
            id = key,
            gameCategory = movie.categoryLabel,
            gameTitle = movie.titleLabel,
            gameDescription = movie.summaryLabel,
            gameLabelTextColor = movie.textColor,
            startColor = movie.startColor,
            endColor = movie.endColor
        )
    }

    /**
     * Method to update the screen when new detail content arrives.
     *
     * @param gameDetailState A [DetailPageViewState] model representing UI model.
     */
    private fun onDetailsChanged(gameDetailState: DetailPageViewState) {
        // Each section is refreshed from the same state object; the map section runs last because
        // it can return early.
        updateHeader(gameDetailState.heroBanner)
        updateItems(
            authCardUIModel = gameDetailState.authCard,
            movie = gameDetailState.gameSummary,
        )
        updateContinuePlayingLane(gameDetailState.continuePlaying)
        updateCarousel(gameDetailState.gameDetail)
        updateGameList(gameDetailState.gameDetail)
        updateMapSection(gameDetailState.gameDetail)
        // The tracking facts and the screen view are recorded only while gameTitle is empty. If
        // the first state has an empty title, the capture and screen view are repeated on the next
        // state.
        if (gameInfo.gameTitle.isEmpty()) {
            // Capture the game info for tracking and report the screen view once.
            gameInfo.gameTitle = gameDetailState.gameSummary.titleLabel
            gameInfo.gameCategory = gameDetailState.gameDetail.category
            gameInfo.gamePlayLocation = gameDetailState.gameDetail.park
            gameInfo.gameMode = gameDetailState.gameDetail.mode
            (requireActivity() as? GHDashboardActivity)?.trackScreenView(gameInfo.gameTitle) {
                it["gameTitle"] = gameInfo.gameTitle
                it["gameCategory"] = gameInfo.gameCategory
                it["gamePlayLocation"] = gameInfo.gamePlayLocation
                it["gameMode"] = gameInfo.gameMode
                it
            }
        }
    }

    fun trackBackClick() {
        // Logged as "back click", with "<" as the element label and the app bar title as the
        // component label.
        logTrackingEvent(gameInfo.gameTitle, "back", true) {
            it["gameTitle"] = gameInfo.gameTitle
            it["gameCategory"] = gameInfo.gameCategory
            it["gamePlayLocation"] = gameInfo.gamePlayLocation
            it["gameMode"] = gameInfo.gameMode
            it["componentName"] = "header"
            it["componentLabel"] =
                this.uprContentProvider.getString(LandingPageStrings.APP_BAR_TITLE.key)
            it["elementLabel"] = "<"
            it
        }
    }

    /**
     * Method used for logging tracking events.
     *
     * @param gameTitle representing the name of the game.
     * @param label representing the name of the event.
     * @param isClickEvent a boolean indicating if the event is a btn click event.
     * @param body a Function that furnishes the tracking data map to log the event.
     */
    private fun logTrackingEvent(
        gameTitle: String,
        label: String,
        isClickEvent: Boolean,
        body: (MutableMap<String, String>) -> MutableMap<String, String>
    ) {
        // Click events get " click" appended, so the label "see all games" is sent as "see all
        // games click"; other events keep their label as given.
        var name = label
        if (isClickEvent) {
            name = "$name click"
        }
        (lifecycleActivity as GHDashboardActivity).trackClickEvent(
            gameTitle,
            name,
            body
        )
    }

    companion object {
        /**
         * Creates a new [GHGameDetailsFragment] for the given game content id.
         *
         */
        fun newInstance(contentId: String): GHGameDetailsFragment {
            // Stores the content id under the same key that gameContentId reads, so loadPage
            // receives it after the fragment is created.
            val result = GHGameDetailsFragment()
            val args = Bundle()
            args.putString("KEY_ARGS_GAME_CONTENT_ID", contentId)
            result.arguments = args
            return result
        }
    }

}
