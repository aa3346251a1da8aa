/*
 * Shows onboarding as a paged dialog. onCreateView builds an OnboardingViewModel around a callback
 * object, binds it to the layout and observes two view models; onViewCreated then requests the
 * pages. Each login event requests them again. Loaded pages are wrapped as
 * GHOnBoardingPageObservableItem and given to the shared adapter, and the tab indicator is then
 * re-linked to the pager. Layout buttons call back into handleCtaAction, which sends a click event
 * through the host GHDashboardActivity and then navigates through the activity's
 * OnboardingNavigation or OnboardingListener. Page changes log a screen view, plus one
 * forward-swipe event per page left behind.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.databinding.OnboardingPagerBinding
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingAction
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingStep
import com.talbeza.orlandoresort.gamehub.framework.constant.OnboardingStrings
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardViewModel
import com.talbeza.orlandoresort.gamehub.framework.ui.common.accessibility.PagerAccessibilityDelegate
import com.talbeza.orlandoresort.gamehub.framework.ui.common.analytics.AnalyticsEvents
import com.talbeza.orlandoresort.gamehub.framework.ui.common.login.LoginViewModel
import com.solranex.core.utils.OneTimeValue

class OnBoardingFragment : Fragment() {

    companion object;

    /**
     * Initialize view objects and set local vars
     */
    private lateinit var binding: OnboardingPagerBinding
    /**
     * Created in onCreateView around onBoardingActionListener; its adapter feeds the pager and is
     * also read by every analytics lambda to get the current page's labels.
     */
    private lateinit var onBoardingObservable: OnboardingViewModel
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var rootConstraintLayout: ConstraintLayout
    private lateinit var imageViewCloseDialogButton: ImageView
    private lateinit var viewPagerAccessibilityDelegate: AccessibilityDelegateCompat
    /**
     * Nullable so each page reload can detach the previous mediator before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Indexes of pages whose forward swipe was already logged; nothing in this class clears it, so
     * a page reload does not log those swipes again.
     */
    private val visitedPages: MutableList<Int> = mutableListOf()
    /**
     * Fragment-scoped, while loginViewModel is shared through the activity, so login events can
     * come from other screens of the same activity.
     */
    private val dashboardViewModel: GHDashboardViewModel by viewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Implement callbacks on OnBoardingView to handle various actions
     */
    private val onBoardingActionListener: OnboardingView = object : OnboardingView {

        /**
         * Close the current tutorial page by finishing onboarding and sending off a pre-defined analytics event
         *
         * @param [step] is required to grab the analytics event name string needed by the analytics call
         */
        override fun showPage(step: OnboardingStep?) {

            // The screen name comes from the step, and a null step gives an empty string through
            // orEmpty. componentName is looked up by pager position, so AnalyticsEvents needs at
            // least as many entries as there are pages.
            trackAction(
                step?.let { getAnalyticsName(it) }.orEmpty(),
                "close onboarding"
            ) {
                it["componentName"] =
                    AnalyticsEvents.INSTANCE.events[viewPager.currentItem].componentName
                // The cast holds for items added by onPagesLoaded, which wraps every page as
                // GHOnBoardingPageObservableItem.
                it["componentLabel"] =
                    (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).title
                it["elementLabel"] = "X"
                it["eClose"] = "1"
                it
            }

            // Runs after tracking, so the event still reads the current page before the activity
            // navigates away.
            finishOnboarding()
        }

        /**
         * Identify the cta action needed based on the current cta type and then call the respective
         * cta
         *
         * @param [ctaType] is the type of the cta that was triggered
         */
        override fun showItem(ctaType: OnboardingAction) {
            handleCtaAction(ctaType)
        }
    }

    /**
     * Define the function that gets called when next is pressed after sending off a
     * pre-defined analytics event
     */
    private fun onNextClicked() {
        // The screen name and events[0] are fixed to the intro entries, whatever page is currently
        // shown.
        trackAction(
            "Onboarding Modal Universal Play",
            "next"
        ) {
            it["componentName"] =
                AnalyticsEvents.INSTANCE.events[0].componentName
            it["componentLabel"] =
                (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).title
            it["elementLabel"] =
                (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).primaryCTALabel
            it["ePlayOnboardingNext"] = "1"
            it
        }

        // ViewPager2 keeps the new index in range, so on the last page this stays put. A real move
        // fires onPageSelected, which also logs the "swipe forward" event for the page just left
        // the first time it is left.
        viewPager.currentItem += 1
    }

    /**
     * Uses a safe cast, so this does nothing if the host does not implement OnboardingNavigation.
     */
    private fun finishOnboarding() {
        (activity as? OnboardingNavigation)?.onPrevious()
    }

    private fun getAnalyticsName(step: OnboardingStep): String {
        // The when has no else branch, so adding an OnboardingStep value forces a new screen name
        // here before the code compiles.
        return when (step) {
            OnboardingStep.INTRO -> {
                "Onboarding Modal Universal Play"
            }
            OnboardingStep.AUTH -> {
                "Onboarding Modal Save Progress"
            }
            OnboardingStep.SYNC -> {
                "Onboarding Modal Sync & Play"
            }
        }
    }

    /**
     * Identifies the action needed based on the current cta type and then calls the respective
     * cta action.
     *
     * @param [ctaType] is the type of the cta that was triggered
     */
    private fun handleCtaAction(ctaType: OnboardingAction) {
        // Actions not listed fall into the empty else branch and are ignored.
        when (ctaType) {
            OnboardingAction.SIGN_IN -> {
                onSignInClicked()
            }
            OnboardingAction.CREATE_ACCOUNT -> {
                onCreateAccountClicked()
            }
            OnboardingAction.DONE -> {
                finishOnboarding()
            }
            OnboardingAction.NEXT -> {
                onNextClicked()
            }
            else -> {}
        }
    }

    /**
     * Define the function that gets called when create account is clicked via the activity/view callbacks
     */
    private fun onCreateAccountClicked() {
        // Uses the secondary CTA label as the element label, matching create account as the page's
        // second button.
        trackAction(
            "Onboarding Modal Save Progress",
            "create account"
        ) {
            it["componentName"] =
                AnalyticsEvents.INSTANCE.events[1].componentName
            it["componentLabel"] =
                (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).title
            it["elementLabel"] =
                (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).secondaryCTALabel
            it["eCreateAccountStart"] = "1"
            it
        }

        (activity as? OnboardingListener)?.onBack()
    }

    /**
     * Define the function that gets called when sign in is clicked after sending off a
     * pre-defined analytics event
     */
    private fun onSignInClicked() {
        // Uses the primary CTA label; after tracking, sign in goes to OnboardingListener.onNext,
        // while create account goes to onBack.
        trackAction(
            "Onboarding Modal Save Progress",
            "sign in"
        ) {
            it["componentName"] =
                AnalyticsEvents.INSTANCE.events[1].componentName
            it["componentLabel"] =
                (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).title
            it["elementLabel"] =
                (onBoardingObservable.adapter.getItem(viewPager.currentItem) as GHOnBoardingPageObservableItem).primaryCTALabel
            it["eSignInStart"] = "1"
            it
        }

        (activity as? OnboardingListener)?.onNext()
    }

    /**
     * Requests onboarding data after login state changes
     */
    private fun onLoginStateChanged(isSpoolingExpired: Boolean) =
        dashboardViewModel.requestOnboardingPages()

    /**
     * Set the pageItem view content list by adding an item for each loaded page
     *
     * @param [pagesValue] holds the loaded [List<OnboardingPage>] in a [OneTimeValue]
     */
    private fun onPagesLoaded(pagesValue: OneTimeValue<List<OnboardingPage>>) {
        // When consume yields null, nothing below runs and the current pages and tabs stay as they
        // are.
        val pages = pagesValue.consume()
        if (pages != null) {
            // Clearing first keeps a reload from adding to the pages already shown; the adapter is
            // then set on the pager again.
            onBoardingObservable.adapter.clearItems()
            viewPager.adapter = onBoardingObservable.adapter
            val onBoardingPageItemList: MutableList<GHOnBoardingPageObservableItem> = mutableListOf();
            for (page in pages) {
                onBoardingPageItemList.add(
                    GHOnBoardingPageObservableItem(
                        page.step,
                        page.title,
                        page.description,
                        page.image,
                        page.ctaText,
                        page.ctaAction,
                        page.ctaText2,
                        page.ctaAction2
                    )
                )
            }
            onBoardingObservable.addItems(onBoardingPageItemList)
            // Detaching first keeps the old mediator from staying linked to the same tabs and
            // pager. The empty configure lambda leaves the tabs without text, so they act only as
            // page dots.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { _, _ ->
            }.also { it.attach() }
            // Accessibility descriptions are read from the content provider only after pages
            // arrive, using the OnboardingStrings keys.
            rootConstraintLayout.contentDescription = dashboardViewModel.contentProvider
                .getString(OnboardingStrings.DIALOG_DESCRIPTION.key)
            imageViewCloseDialogButton.contentDescription = dashboardViewModel.contentProvider
                .getString(OnboardingStrings.CLOSE_DIALOG_CTA_DESCRIPTION.key)
        }
    }

    /**
     * Track events for analytics
     *
     * @param [screenName] is the screen for tracking
     * @param [actionName] is the button or path
     * @param [isClick] preformat the string with click concat
     * @param [analytics] is a lambda func to fill out map options
     */
    private fun trackAction(
        screenName: String,
        actionName: String,
        isClick: Boolean = true,
        analytics: (MutableMap<String, String>) -> MutableMap<String, String>
    ) {
        // For example, actionName "next" becomes "next click", while the swipe event passes
        // isClick = false and stays "swipe forward".
        val clickName = if (isClick) {
            "$actionName click"
        } else {
            actionName
        }
        (activity as GHDashboardActivity).trackClickEvent(
            screenName,
            clickName,
            analytics
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gh_on_boarding, container, false
        )
        // The view model must exist before the binding receives it. The same listener is also
        // bound as the layout's callbacks, so button clicks reach handleCtaAction.
        onBoardingObservable = OnboardingViewModel(onBoardingActionListener)
        binding.setGameHubOnboardingViewModel(onBoardingObservable)
        binding.setGameHubOnboardingCallbacks(onBoardingActionListener)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        // The delegate gets the pager and the content provider but is installed on the root
        // layout, not on the pager.
        viewPagerAccessibilityDelegate = PagerAccessibilityDelegate(
            viewPager, dashboardViewModel.contentProvider, OnBoardingFragment::class.java.toString()
        )
        rootConstraintLayout = binding.rootLayout
        imageViewCloseDialogButton = binding.logoImage
        ViewCompat.setAccessibilityDelegate(rootConstraintLayout, viewPagerAccessibilityDelegate)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again if the view is recreated.
        loginViewModel.loginEvent.observe(
            viewLifecycleOwner,
            ::onLoginStateChanged
        )
        dashboardViewModel.onboardingPagesData.observe(viewLifecycleOwner, ::onPagesLoaded)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This uses position minus one, not the page actually left. Going 0→1 logs page 0
                // once; going back to 0 and forward again logs nothing, because 0 is already in
                // visitedPages.
                val previousPageIndex = position - 1
                // Track the forward swipe once for each page that was left behind
                if (previousPageIndex >= 0 && !visitedPages.contains(previousPageIndex)) {
                    val previousPage =
                        onBoardingObservable.adapter.getItem(previousPageIndex) as GHOnBoardingPageObservableItem
                    visitedPages.add(previousPageIndex)
                    trackAction(
                        getAnalyticsName(previousPage.pageType),
                        "swipe forward",
                        isClick = false
                    ) {
                        // The swipe event takes its component name from the entry at the index of
                        // the page being left.
                        it["componentName"] = AnalyticsEvents.INSTANCE.events[previousPageIndex].componentName
                        it["componentLabel"] = previousPage.title
                        it["eForwardSwipe"] = "1"
                        it
                    }
                }
                val pageItem =
                    onBoardingObservable.adapter.getItem(position) as GHOnBoardingPageObservableItem
                // The selected page's step is stored on the view model before the screen-view
                // event for that page is sent.
                onBoardingObservable.pageType = pageItem.pageType
                (requireActivity() as? GHDashboardActivity)?.trackScreenView(
                    getAnalyticsName(pageItem.pageType)
                ) {
                    // Flow fields and the event key come from the entry at the new position, so
                    // AnalyticsEvents needs an entry for every page index.
                    val analyticsMap = AnalyticsEvents.INSTANCE.events[position]
                    it["flowName"] = analyticsMap.flowName
                    it["flowStep"] = analyticsMap.flowStep
                    it["flowStepName"] = analyticsMap.flowStepName
                    it["flowStatus"] = analyticsMap.flowStatus
                    it[analyticsMap.eventKey] = "1"
                    it
                }
                super.onPageSelected(position)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial request; pages reach onPagesLoaded through the onboardingPagesData observer
        // registered in onCreateView.
        dashboardViewModel.requestOnboardingPages()
    }
}
