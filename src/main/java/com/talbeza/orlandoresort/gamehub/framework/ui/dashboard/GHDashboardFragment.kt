/*
 * Drives the game hub landing dashboard: it builds the screen's observables, loads content through
 * a view model and turns each result into header, sign-in card, achievements lane and game cards.
 * onCreateView creates the two observables, binds them to the layout and gets a fragment-scoped
 * DashboardViewModel and an activity-scoped DashboardLauncher. onActivityCreated then observes the
 * view model and asks it to load; each content emission clears the top section and rebinds every
 * part, while an error emission drops to the empty games state. Every click handler first logs an
 * analytics event through trackAndNavigate and then acts. Account changes trigger a fresh load.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Callback
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateCard
import com.talbeza.orlandoresort.controller.userinterface.common.labels.GeneralLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HomeLabel
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils
import com.talbeza.orlandoresort.controller.userinterface.home.SwimLaneItemObservable
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.databinding.DashboardBinding
import com.talbeza.orlandoresort.gamehub.framework.constant.ComingSoonStrings
import com.talbeza.orlandoresort.gamehub.framework.constant.LandingPageStrings
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity
import com.talbeza.orlandoresort.gamehub.framework.ui.MessageListener
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemAchievementCardBaseObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.BasicGameCardBaseObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGameCardObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemChangeListener
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ListObserver
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.AuthCardUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.DashboardStatCard
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.GameCardUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.HeroBannerUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.LandingPageViewStateUIModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel.DashboardLauncher
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel.DashboardViewModel
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingNavigation
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.coredatalayer.gamehub.game.local.GameStatus
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.swimlane.SwimLaneContainerBaseObservable
import com.solranex.globaldesign.view.button.ButtonStyle
import com.solranex.globaldesign.view.button.UPRGDSButton
import timber.log.Timber

/**
 * Landing screen hosted by GHDashboardActivity; several handlers cast the host to it or to
 * MessageListener and OnboardingNavigation without a check, so another host would throw on those
 * clicks.
 */
class GHDashboardFragment : BaseDashboardFragment() {

    companion object {
        fun newInstance() = GHDashboardFragment()
    }

    /**
     * Holds the games list, the top section and the auth card, and receives every game card click
     * through gameCardListener.
     */
    private lateinit var baseObservable : DashboardGamesObservable
    /**
     * Header state written by bindHeader; its CTA tap goes to ctaClickListener.
     */
    private lateinit var ghHeaderObservable : GHHeaderObservable
    private lateinit var viewModel: DashboardViewModel
    /**
     * Assigned only when the host is a GHDashboardActivity; reading it before then, as the Play
     * click does, throws UninitializedPropertyAccessException.
     */
    lateinit var ghSharedViewModel: DashboardLauncher

    /**
     * Suppresses lint's resource-type check for the two color ids read through getString below.
     */
    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DashboardBinding>(inflater, R.layout.fragment_gh_dashboard, container, false)

        // getDimension returns pixels as a float, and toInt truncates any fraction.
        val verticalMargin = resources.getDimension(R.dimen.core_standard_margin_8dp).toInt()
        val horizontalMargin = resources.getDimension(R.dimen.core_standard_padding_16dp).toInt()

        val gradientStartColor = resources.getString(R.color.gh_landing_page_background_gradient_start_color)
        val gradientEndColor = resources.getString(R.color.gh_landing_page_background_gradient_end_color)

        val customGamesListTitle = uprContentProvider.getString(LandingPageStrings.GAMES_LIST_TITLE.key)

        baseObservable = DashboardGamesObservable(verticalMargin,
            horizontalMargin,
            gradientStartColor,
            gradientEndColor,
            customGamesListTitle,
            gameCardListener)

        ghHeaderObservable = GHHeaderObservable(16, 32, 4, ctaClickListener)

        // Binds both observables to the layout's variables so the bind methods below only update
        // their properties.
        binding.setDashboardCallbacks(baseObservable)
        binding.setDashboardState(ghHeaderObservable)

        setDashboardTitle(uprContentProvider.getString(LandingPageStrings.APP_BAR_TITLE.key))

        // Scoped to this fragment, while DashboardLauncher is scoped to the activity so its state
        // outlives this fragment.
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]

        (lifecycleActivity as? GHDashboardActivity)?.also {
            ghSharedViewModel = ViewModelProvider(it)[DashboardLauncher::class.java]
        }

        (requireActivity() as? GHDashboardActivity)?.trackScreenView("Landing", null)

        return binding.root
    }


    /**
     * One listener serves both card kinds: the active/inactive cards' two CTAs and the coming-soon
     * card. Each handler sends analytics first, then navigates or shows a dialog.
     */
    private inner class GameCardListener : ListObserver, ItemComingSoonCardBaseObservable.ComingSoonCardListener {
        /**
         * itemIndex is the 1-based index set in bindGameCards, and listLength is the games
         * section's current count. The game id reaches the host as a string through
         * MessageListener.
         */
        override fun onItemAdded(itemGameCardObservable: ItemGameCardObservable) {
            // CTA button See More was clicked
            trackAndNavigate("Landing", "see more", block = {
                put("gameTitle", itemGameCardObservable.gameName)
                put("componentName", "game card")
                put("componentLabel", itemGameCardObservable.gameName)
                put("elementLabel", itemGameCardObservable.leftCTAText)
                put("itemIndex", "${itemGameCardObservable.index}")
                put("listLength", "${baseObservable.gamesSection.itemCount}")
                put("eGameDetailClick", "1")
                this
            })
            // Display game module detail
            (lifecycleActivity as MessageListener).onMessage(itemGameCardObservable.id.toString())
        }

        /**
         * Play hands the launch to the activity-scoped DashboardLauncher, passing the activity,
         * content provider and data facade; it needs ghSharedViewModel to be set.
         */
        override fun onItemRemoved(itemGameCardObservable: ItemGameCardObservable) {
            // CTA button Play was clicked
            trackAndNavigate("Landing", "play", block = {
                put("gameTitle", itemGameCardObservable.gameName)
                put("componentName", "game card")
                put("componentLabel", itemGameCardObservable.gameName)
                put("elementLabel", itemGameCardObservable.rightCTAText)
                put("itemIndex", "${itemGameCardObservable.index}")
                put("listLength", "${baseObservable.gamesSection.itemCount}")
                put("eGamePlayClick", "1")
                this
            })
            // Display game
            ghSharedViewModel.launchContent(lifecycleActivity, uprContentProvider, coreDataLayerFacade)
        }

        /**
         * Only shows a message dialog with a single OK button; no navigation takes place.
         */
        override fun onComingSoonCardChanged(itemComingSoonCardBaseObservable: ItemComingSoonCardBaseObservable) {
            trackAndNavigate("Landing", "coming soon", block = {
                put("gameTitle", itemComingSoonCardBaseObservable.title)
                put("componentName", "game card")
                put("componentLabel", itemComingSoonCardBaseObservable.title)
                put("itemIndex", "${itemComingSoonCardBaseObservable.index}")
                put("listLength", "${baseObservable.gamesSection.itemCount}")
                put("eCommingSoonClick", "1")
                this
            })
            // Coming Soon game was clicked
            DialogUtils.showDialog(
                parentFragmentManager,
                "",
                uprContentProvider.getString(ComingSoonStrings.DIALOG_MESSAGE.key),
                uprContentProvider.getString(GeneralLabel.OK.key),
                null,
                1
            )
        }
    }

    /**
     * Passed to the header observable in onCreateView; property initializers run at construction,
     * so it exists before that call.
     */
    private val ctaClickListener = View.OnClickListener {
        onTakeTourClick(it)
    }

    /**
     * Created at construction so onCreateView can hand it to DashboardGamesObservable.
     */
    private val gameCardListener = GameCardListener()

    /**
     * Receives the auth card's button taps and uses the button style to choose the action. Items
     * that are not ButtonBaseObservable, and any other style, are ignored.
     */
    private val authCardListener = object : CalendarCallback {
        override fun onDateSelected(item: IdentifiableBindingItem) {
            if (item is ButtonBaseObservable) {
                when(item.buttonStyle) {
                    // The primary button logs "sign in click" and starts sign-in.
                    ButtonStyle.PRIMARY_DARK -> {
                        trackAndNavigate("Landing", "sign in", block = {
                            put("componentName", "authentication card")
                            put("componentLabel", "Save Your Progress! Sign in or create an account")
                            put("elementLabel", "${item.title}")
                            put("eSignInStart", "1")
                            this
                        })
                        startSignIn()
                    }
                    // The tertiary button logs "create account click" and starts onboarding
                    // instead of sign-in.
                    ButtonStyle.TERTIARY_DARK -> {
                        trackAndNavigate("Landing", "create account", block = {
                            put("componentName", "authentication card")
                            put("componentLabel", "Save Your Progress! Sign in or create an account")
                            put("elementLabel", "${item.title}")
                            put("eCreateAccountStart", "1")
                            this
                        })
                        startOnboarding()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Tapping an achievement card logs the click, then shows only a debug toast naming the game.
     */
    private val achievementCardListener = object : ItemChangeListener {
        override fun onItemChanged(item: ItemAchievementCardBaseObservable) {
            trackAndNavigate("Landing", "achievement card", block = {
                put("gameTitle", item.gameTitle)
                put("groupName", "achievements swimlane")
                put("groupLabel", "Continue Playing")
                put("componentName", "achievement card")
                put("componentLabel", item.mainLabel)
                put("itemIndex", "${item.index}")
                put("listLength", "${baseObservable.gamesSection.itemCount}")
                put("eAchievementClick", "1")
                this
            })
            UiUtils.showDebugToast(requireContext(), "Launching ${item.gameTitle}...", 0)
        }
    }

    /**
     * The observers use viewLifecycleOwner, which exists by this point, so they are dropped when
     * the view is destroyed. The load is requested after they are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        viewModel.loadLandingPage()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The error text is passed in, but the handler only swaps the games list to its empty
            // state.
            getErrorMessage().observe(viewLifecycleOwner) { onGamesCleared(it) }
            getScreenContent().observe(viewLifecycleOwner) { onDashboardLoaded(it) }
        }
    }

    /**
     * Routes an error into the empty-list branch of bindGameCards, which hides the section and
     * shows the no-games card.
     */
    private fun onGamesCleared(errorMessage: String) {
        bindGameCards(emptyList())
    }

    /**
     * The top section is cleared before anything is bound. The same fragment can receive content
     * more than once, because onAccountStateChanged loads again.
     */
    private fun onDashboardLoaded(content: LandingPageViewStateUIModel) {
        baseObservable.topSection.clearItems()
        bindHeader(content.heroBanner)
        bindAuthCard(content.authCard)
        bindAchievements(content.statCards)
        bindGameCards(content.gameCards)
    }

    /**
     * Casts the clicked view to UPRGDSButton to read its label, so this listener must only be
     * attached to such a button. Onboarding moves forward only if the host implements
     * OnboardingNavigation.
     */
    private fun onTakeTourClick(view: View) {
        trackAndNavigate("Landing", "take a tour", block = {
            put("componentName", "universal play hero")
            put("componentLabel", "Welcome to Universal Play!")
            put("elementLabel", (view as UPRGDSButton).text.toString())
            put("ePlayOnboardingStart", "1")
            this
        })
        (lifecycleActivity as? OnboardingNavigation)?.onForward()
    }

    // UI Bindings
    //----------------------------------------------------------------------------------------------

    private fun bindHeader(heroBanner: HeroBannerUIModel) {
        ghHeaderObservable.title = heroBanner.headerLabel
        ghHeaderObservable.subtitle = heroBanner.headerLabelColor
        ghHeaderObservable.caption = heroBanner.ctaLabel
        ghHeaderObservable.ctaLabel = heroBanner.backgroundImageUrl
    }

    /**
     * Replaces the whole games list from the given models. An empty list gives a single
     * empty-state card; otherwise there is one observable per model, chosen by game status.
     */
    private fun bindGameCards(cards: List<GameCardUIModel>) {
        // Make section visible only if non-header cards are present
        // This helps prevent the header and padding from showing when 0 cards are present
        val visible = cards.isNotEmpty() && baseObservable.gamesListHeader.isNotEmpty()
        // Example: three cards with a non-empty header make the section visible; zero cards, or an
        // empty header, hide it even though the empty-state card is still set.
        baseObservable.isVisible = visible

        // The empty-state card takes index 1, matching the 1-based numbering of real cards.
        if (cards.isEmpty()) {
            baseObservable.setItems(listOf(
                EmptyStateCard(
                    index = 1,
                    drawableRes = R.drawable.no_game_header,
                    titleText = uprContentProvider.getString(LandingPageStrings.NO_GAMES_TITLE.key),
                    descriptionText = uprContentProvider.getString(LandingPageStrings.NO_GAMES_DESCRIPTION.key),
                )
            ))
        } else {
            // Indices are shifted to start at 1, so the cards at positions 0, 1 and 2 get indices
            // 1, 2 and 3, which analytics reports as itemIndex.
            val convertedGames = cards.mapIndexed { index, card ->
                val adjustedIndex = index + 1

                when (card.gameStatus) {
                    // Inactive and active games share the same full card. Both CTA content
                    // descriptions end with a space and the contentId, so screen readers can tell
                    // cards apart.
                    GameStatus.IN_ACTIVE, GameStatus.ACTIVE ->  ItemGameCardObservable(
                        card.playFabId,
                        adjustedIndex,
                        gameId = card.contentId,
                        gameName = card.name,
                        gameDescription = card.description,
                        backgroundImageUrl = card.backgroundImageUrl,
                        foregroundImageUrl = card.foregroundImageUrl,
                        location = card.location,
                        leftCTAText = uprContentProvider.getString(LandingPageStrings.GAME_CARD_CTA_SEE_MORE.key),
                        rightCTAText = uprContentProvider.getString(LandingPageStrings.GAME_CARD_CTA_PLAY.key),
                        leftCTAContentDescription = uprContentProvider.getString(LandingPageStrings.GAME_CARD_CTA_SEE_MORE_CONTENT_DESCRIPTION.key) + " " + card.contentId,
                        rightCTAContentDescription = uprContentProvider.getString(LandingPageStrings.GAME_CARD_CTA_PLAY_CONTENT_DESCRIPTION.key) + " " + card.contentId,
                        gameCategory = card.category,
                        progressHeader = card.statLine.title,
                        progressSubHeader = card.statLine.status
                    )

                    // Coming-soon games get the shared kicker and title strings, and only the name
                    // and background image come from the model.
                    GameStatus.COMING_SOON -> ItemComingSoonCardBaseObservable(
                        adjustedIndex,
                        uprContentProvider.getString(ComingSoonStrings.KICKER.key),
                        uprContentProvider.getString(ComingSoonStrings.TITLE.key),
                        card.contentId
                    ).apply {
                        // The callback holds this card so the image load result can set its
                        // focused flag.
                        gameCard = BasicGameCardBaseObservable(card.name, card.backgroundImageUrl,
                            imageCallback = PosterLoadCallback(this)
                        )
                    }
                }
            }

            // setItems replaces the previous cards instead of appending, so a repeated load does
            // not duplicate them.
            baseObservable.setItems(convertedGames)
        }
    }

    private fun bindAuthCard(authCard: AuthCardUIModel) {
        // Hands the model and authCardListener to the games observable, which owns how the card is
        // shown.
        baseObservable.bindAuthCard(authCard, authCardListener)
    }

    /**
     * Adds an achievements swim lane only when there is at least one stat card; an empty list adds
     * nothing.
     */
    private fun bindAchievements(achievements: List<DashboardStatCard>) {
        if (achievements.isNotEmpty()) {
            val obs = SwimLaneItemObservable(1,
                    achievementCardListener,
                    uprContentProvider.getString(HomeLabel.HOME_SWIM_LANE_1_WAIT_TIME_BUBBLE_VIEW_ALL.key),
                    SwimLane.CardType2.POI,
                    16,
                    16
            )
            obs.contentDescription = uprContentProvider.getString(LandingPageStrings.CONTINUE_PLAYING_HEADER.key)
            // Stores the color resource id itself, not a resolved color value.
            obs.backgroundColor = R.color.white

            // Caps the lane at six cards with 0-based indices: nine stat cards give six items
            // indexed 0 to 5, unlike the 1-based game cards.
            val aligned = achievements
                .take(6)
                .mapIndexed { index, card ->
                    SwimLaneContainerBaseObservable(
                        index,
                        ItemAchievementCardBaseObservable(
                            index,
                            card.title,
                            card.iconUrl,
                            card.description,
                            card.bgGradient1,
                            card.bgGradient2,
                        )
                    )
                }

            obs.setItems(aligned, SwimLane.CardType2.POI)
            // Added after the clear in onDashboardLoaded, so a reload rebuilds the lane rather
            // than keeping the old one.
            baseObservable.addItem(obs)
        }
    }

    /**
     * Only sends the click event; callers navigate afterwards. With appendClick left true, "play"
     * is logged as "play click". The block gets the event's map as its receiver and must return
     * it, which is why every caller ends with this.
     */
    private fun trackAndNavigate(screenName: String, eventName: String, appendClick: Boolean = true, block: MutableMap<String, String>.() -> MutableMap<String, String>) {
        val clickEventName = if (appendClick) "$eventName click" else eventName

        (lifecycleActivity as GHDashboardActivity).trackClickEvent(screenName, clickEventName, block)
    }

    /**
     * Returning true marks the item as handled; ids not matched here go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.home -> {
                trackAndNavigate("Landing", "back", block = {
                    put("componentName", "header")
                    put("componentLabel", uprContentProvider.getString(LandingPageStrings.APP_BAR_TITLE.key))
                    put("elementLabel", item.title.toString())
                    this
                })
                (lifecycleActivity as GHDashboardActivity).onBackPressed()
                // Consumed after the host's back handling has run.
                true
            }
            R.id.action_sign_in -> {
                trackAndNavigate("Landing", "sign in", block = {
                    put("componentName", "header")
                    put("componentLabel", uprContentProvider.getString(LandingPageStrings.APP_BAR_TITLE.key))
                    put("elementLabel", item.title.toString())
                    put("eSignInStart", "1")
                    this
                })
                // The header sign-in action runs the same startSignIn path as the auth card's
                // primary button, but reports header as componentName.
                startSignIn()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Poster Load Callback
    private class PosterLoadCallback(val comingSoonCard: ItemComingSoonCardBaseObservable) : Callback {
        /**
         * A failed poster load clears the coming-soon card's focused flag and logs the exception
         * at debug level.
         */
        override fun onError(e: Exception?) {
            comingSoonCard.focused = false
            Timber.d(e.toString())
        }

        override fun onSuccess() {
            // The flag is set only after Picasso reports the image loaded.
            comingSoonCard.focused = true
        }
    }

    /**
     * Reloads the whole landing page; onDashboardLoaded then clears and rebinds every section for
     * the new account state.
     */
    override fun onAccountStateChanged() {
        viewModel.loadLandingPage()
    }
}
