/*
 * Hosts the game hub screens: a toolbar container showing either the dashboard fragment or a game
 * details fragment, plus a fullscreen onboarding overlay on top. onCreate binds the layout, sets
 * up the toolbar and starts the onboarding check in GHDashboardViewModel, whose LiveData result
 * can add the overlay; it then either runs the verify path, which waits for the view model's
 * game-launch check before choosing details or dashboard, or shows content straight from the
 * intent's content id. Onboarding callbacks pop the overlay, reset to the dashboard or launch the
 * login or register activity for a result. A successful activity result, or a broadcast result of
 * 2, reaches LoginViewModel.postLoginSuccess. The login receiver is registered in onResume,
 * removed in onPause, and the session check runs after each resume.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.account.AccountLoginActivity
import com.talbeza.orlandoresort.controller.userinterface.account.AccountRegisterActivity
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.databinding.AppBarToolbarBinding
import com.talbeza.orlandoresort.gamehub.framework.ui.common.login.LoginViewModel
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHDashboardFragment
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel.DashboardLauncher
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GHGameDetailsFragment
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnBoardingFragment
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingListener
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingNavigation
import com.talbeza.orlandoresort.model.state.account.AccountLoginService
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver
import com.talbeza.orlandoresort.model.state.commerce.CommerceState
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig
import timber.log.Timber

/**
 * Besides the onboarding callbacks, it implements MessageListener, whose onMessage pushes a game
 * details screen onto the back stack.
 */
class GHDashboardActivity : BaseToolbarActivity(), OnboardingNavigation,
    OnboardingListener, MessageListener {

    private lateinit var binding: AppBarToolbarBinding
    private lateinit var viewModel: DashboardLauncher
    /**
     * Activity-scoped view model; both the onboarding observer in setUpViewModels and the
     * game-launch observer in handleVerifyIntent read from this one instance.
     */
    private val dashboardViewModelLazy by viewModels<GHDashboardViewModel>()
    private val loginViewModelLazy: LoginViewModel by viewModels()
    /**
     * Non-null only while a receiver is registered; registerLoginReceiver and
     * unregisterLoginReceiver use it to avoid registering twice or unregistering nothing.
     */
    private var localBroadcastReceiver: LoginResultReceiver? = null
    /**
     * Created once per activity, so each new LoginResultReceiver built on resume forwards to the
     * same onLoginStatusChanged.
     */
    private val statusListener = LoginResultReceiver.LoginResultListener(::onLoginStatusChanged)

//region dashboard and details

    private fun replaceContent(contentId: String?, addToBackStack: Boolean = false) {
        // A null or blank id shows the dashboard, tagged with its class simple name so
        // resetToDashboard can find it; any other id shows details tagged with the id itself,
        // which lets onNewIntent look up an open game by id.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (contentId.isNullOrBlank()) {
            // The dashboard branch never touches the back stack, whatever addToBackStack says.
            transaction.replace(
                R.id.toolbar_fragment_container,
                GHDashboardFragment.newInstance(),
                GHDashboardFragment::class.simpleName
            )
                .commit()
        } else {
            transaction.replace(
                R.id.toolbar_fragment_container,
                GHGameDetailsFragment.newInstance(contentId),
                contentId
            )
            // Entries are named by content id so onNewIntent can return to an open game, e.g.
            // popBackStack("abc", 0) removes the entries above "abc" and keeps it.
            if (addToBackStack) {
                transaction.addToBackStack(contentId)
            }
            transaction.commit()
        }
    }

    private fun popBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, including the onboarding
        // overlay and any stacked details screens.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Attempt to reset the UI to the dashboard content
     */
    private fun resetToDashboard() {
        // Searched before the pop; when no dashboard exists, for example after starting straight
        // on a details screen with no back stack, a fresh dashboard replaces the container.
        val dashboard =
            supportFragmentManager.findFragmentByTag(
                GHDashboardFragment::class.simpleName
            )
        popBackStack()
        // Undoes the hiding applied in showOnboardingFragment.
        binding.contentContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        if (dashboard == null) {
            replaceContent(null, false)
        }
    }

//endregion dashboard and details

//region setup

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        // The title is shown in binding.titleText through setTitle, not by the action bar.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setUpViewModels() {
        viewModel = ViewModelProvider(this).get(DashboardLauncher::class.java)
        // Observed before checkOnboarding starts, so the posted value is delivered once the
        // activity is at least started.
        dashboardViewModelLazy.onboardingCompletedData.observe(this, ::handleOnboardingState)
        dashboardViewModelLazy.checkOnboarding()
    }

    private fun handleOnboardingState(onboardingCompleted: Boolean) {
        // A false value adds the onboarding overlay; true leaves the current content alone.
        if (!onboardingCompleted) {
            showOnboardingFragment()
        }
    }

    private fun showOnboardingFragment() {
        // Returns early when the overlay is already present, so a repeated delivery or onForward
        // call does not stack a second onboarding fragment.
        if (supportFragmentManager.findFragmentByTag(OnBoardingFragment::class.simpleName) != null) {
            return
        }
        // Keeps accessibility services off the content underneath while the fullscreen overlay is
        // up.
        binding.contentContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // Added to the back stack so onPrevious or the back button removes the overlay, playing
        // the fade animations on pop as well.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.fade_in, R.anim.fade_out,
            R.anim.fade_in, R.anim.fade_out
        )
            .replace(
                R.id.fullscreen_fragment,
                OnBoardingFragment(),
                OnBoardingFragment::class.simpleName
            )
            .addToBackStack(OnBoardingFragment::class.simpleName)
            .commit()
    }

//endregion setup

//region login

    private fun checkLoginOnResume() {
        //Check if the commerce session is available
        when(CommerceState.isAvailable(false, true)) {
            // Nothing happens unless CommerceState reports availability for the arguments (false,
            // true).
            true -> {
                when {
                    //No guest id but the user is logged in, start a login
                    TextUtils.isEmpty(AccountState.getGuestId()) && AccountState.isLoggedIn() -> {
                        // A logged-in user without a guest id is logged in again with the stored
                        // session and id; when takes only the first matching branch, so tokens are
                        // not generated in the same pass.
                        AccountLoginService.loginWithSession(
                            this, AccountState.getAuthSessionId(), AccountState.getLoggedInId())
                    }

                    //Otherwise generate wc tokens if they are missing
                    !AccountState.hasWcTokens() -> {
                        // Reached only when a guest id exists or the user is not logged in, and
                        // the tokens are missing.
                        AccountLoginService.generateWcTokens(AccountState.getGuestId(), analyticsTracker)
                    }
                }
            }
            false -> Unit
        }
    }

    private fun onLoginStatusChanged(result: Int) {
        // Only result 2 counts as login success; every other value is just logged.
        if (result == 2) {
            loginViewModelLazy.postLoginSuccess()
        } else {
            Timber.d(result.toString())
        }
    }

//endregion login

//region on boarding

    override fun onPrevious() {
        // Pops only the top entry, the overlay when it was shown last, and restores accessibility
        // for the content.
        supportFragmentManager.popBackStack()
        binding.contentContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onForward() {
        showOnboardingFragment()
    }

    override fun onBack() {
        // onBack and onNext pass the same onboarding dialog texts from the Tridion config and
        // share request code 10002, so onActivityResult treats register and login results alike.
        val config: TridionConfig = CartInventoryErrors.getTridionConfig()
        startActivityForResult(
            AccountRegisterActivity.newInstanceIntentWithParams(
                this@GHDashboardActivity, config.onBoardingAlertDialogTitle,
                config.onBoardingAlertDialogMessage,
                config.onBoardingAlertDialogConfirmation,
                config.onBoardingAlertDialogDismiss,
                "",
                "",
                1
            ),
            10002
        )
    }

    override fun onDismiss() {
        // Clears the whole back stack and makes sure a dashboard is showing.
        resetToDashboard()
    }

    override fun onNext() {
        val config: TridionConfig = CartInventoryErrors.getTridionConfig()
        startActivityForResult(
            AccountLoginActivity.newInstanceIntentWithParams(
                this@GHDashboardActivity, config.onBoardingAlertDialogTitle,
                config.onBoardingAlertDialogMessage,
                config.onBoardingAlertDialogConfirmation,
                config.onBoardingAlertDialogDismiss,
                "",
                "",
                1
            ),
            10002
        )
    }

//endregion onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hidden before super.onCreate; setUpToolbar later installs binding.toolbar as the action
        // bar.
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gamehub)
        setUpToolbar()
        setUpViewModels()

        // The verify flag wins and is handled even on recreation; otherwise content is placed only
        // on first creation, because the fragment manager restores fragments after recreation.
        if (intent.getBooleanExtra(KEY_ARGS_GAME_VERIFY_VALID, false) == true) {
            handleVerifyIntent()
        } else if (savedInstanceState == null) {
            replaceContent(intent.getStringExtra(KEY_ARGS_GAME_CONTENT_ID))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // No id resets to the dashboard; an id whose fragment is already tagged pops back to that
        // entry, otherwise details are pushed onto the back stack.
        val contentId = intent?.getStringExtra(KEY_ARGS_GAME_CONTENT_ID)
        if (contentId == null) {
            resetToDashboard()
            return
        }

        if (supportFragmentManager.findFragmentByTag(contentId) == null) {
            replaceContent(contentId, true)
        } else {
            // Flag 0 keeps the named entry: with stack [a, b], a new intent for "a" pops b and
            // leaves a on screen.
            supportFragmentManager.popBackStack(
                contentId,
                0
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // as? gives null when the container holds the dashboard or nothing, so only a
                // visible details screen records the back click.
                val currentFragment =
                    supportFragmentManager.findFragmentById(R.id.toolbar_fragment_container) as? GHGameDetailsFragment

                if (currentFragment != null && currentFragment.isVisible) {
                    currentFragment.trackBackClick()
                }
                // Up goes through onBackPressed, following the same back-stack handling as the
                // back button.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with registerLoginReceiver in onResume, so login broadcasts reach this activity
        // only between resume and pause.
        unregisterLoginReceiver()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after onResume, by which point registerLoginReceiver has run.
        checkLoginOnResume()
    }

    override fun onResume() {
        super.onResume()
        registerLoginReceiver()
    }

    override fun onMessage(contentId: String) {
        replaceContent(contentId, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 10002 only RESULT_OK marks success and other results are ignored; other
        // request codes go to the superclass.
        if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                loginViewModelLazy.postLoginSuccess()
            }
        } else {
            Timber.d( "Unhandled request code.")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun registerLoginReceiver() {
        // The null check stops a repeated onResume from registering a second receiver.
        if (localBroadcastReceiver == null) {
            val receiver = LoginResultReceiver(statusListener)
            localBroadcastReceiver = receiver
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    receiver,
                    LoginResultFilter()
                )
        }
    }

    private fun unregisterLoginReceiver() {
        localBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(it)
            // Cleared so the next onResume registers a new receiver.
            localBroadcastReceiver = null
        }
    }

//region verify

    /**
     * Checks whether the game id from the intent can be shown before opening its details
     */
    private fun handleVerifyIntent() {
        // Observed before the check starts; a missing id is sent as an empty string.
        dashboardViewModelLazy.gameLaunchData.observe(this, ::onGameDetailsState)
        dashboardViewModelLazy.checkGameLaunch(intent.getStringExtra(KEY_ARGS_GAME_CONTENT_ID) ?: "")
    }

    private fun onGameDetailsState(showGhDetails: Boolean) {
        // True shows details for the intent's id; false, which includes any error in the check,
        // shows the dashboard.
        if (showGhDetails) {
            replaceContent(intent.getStringExtra(KEY_ARGS_GAME_CONTENT_ID))
        } else {
            replaceContent(null)
        }
    }

//endregion verify

    companion object {

        private const val KEY_ARGS_GAME_CONTENT_ID = "KEY_ARGS_GAME_CONTENT_ID"
        private const val KEY_ARGS_GAME_VERIFY_VALID = "KEY_ARGS_GAME_VERIFY_VALID"

        /**
         * A null contentId opens the dashboard; verifyValid sends onCreate through the game-launch
         * check before showing details.
         */
        fun createIntent(

            context: Context, contentId: String?,
            verifyValid: Boolean = false
        ): Intent {
            return Intent(context, GHDashboardActivity::class.java).apply {
                putExtra(KEY_ARGS_GAME_CONTENT_ID, contentId)
                putExtra(KEY_ARGS_GAME_VERIFY_VALID, verifyValid)
            }
        }
    }

    /**
     * Track click event
     */
    fun trackClickEvent(
        screenId: String,
        clickEventName: String, additionalAttrs: (MutableMap<String, String>) -> MutableMap<String, String>
    ) {
        // Both fixed keys carry the event name; additionalAttrs can then add or overwrite entries
        // in this same map, and its return value is not used.
        val clickAttributes = hashMapOf<String,String>()
        clickAttributes["event124"] = clickEventName
        clickAttributes["eVar84"] = clickEventName
        additionalAttrs.invoke(clickAttributes)
        analyticsTracker.trackAction(
            null,
            clickEventName,
            intArrayOf(124),
            screenId,
            clickAttributes
        )
    }

    /**
     * Track screen view
     */
    fun trackScreenView(
        screenName: String,
        additionalAttrs: ((MutableMap<String, String>) -> MutableMap<String, String>)?
    ) {
        // Starts empty and is filled only through additionalAttrs; when that is null, null is sent
        // as the attributes.
        val eventAttributes = hashMapOf<String, String>()
        analyticsTracker.trackPageView(
            "CRM",
            "Universal Play",
            null,
            null,
            "Resort Wide",
            screenName,
            null,
            null,
            additionalAttrs?.invoke(eventAttributes),
            false,
            screenName
        )
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }
}
