/*
 * The activity that hosts the bottom tab bar. It builds the tab menu from the shared view model
 * and binds each tab to its own navigation graph through SavedStateHelper. Launch extras (a tab
 * plus an optional deep link URI or destination model) select that tab and post the destination
 * through the view model, where the tab fragments pick it up and navigate. Tab checks arrive
 * through BottomNavListener2: a reselect refreshes or scrolls the current tab, and every check is
 * tracked. Navigation must be set up before any extras are handled, and each resume rechecks the
 * login session.
 */
package com.talbeza.orlandoresort.controller.userinterface.bottomnav

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper
import com.talbeza.orlandoresort.controller.userinterface.account.dashboard.AccountDashboardFragment
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.home.HomeBaseFragment
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.model.state.account.AccountLoginService
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.commerce.CommerceState

class BottomNavActivity : BaseToolbarActivity(), BottomNavListener2 {

    /**
     * Activity-scoped, so tab fragments that call ViewModelProvider(activity) get this same
     * instance and share its title and destination streams.
     */
    private lateinit var viewModel: BottomNavViewModel

    /**
     * Null until setupNavigation runs. Each controller it emits is wired to the action bar, and
     * the latest one serves Up navigation.
     */
    private var navControllerLiveData: LiveData<NavController>? = null

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // With CLEAR_TOP plus SINGLE_TOP, a running instance is reused and the activities
            // above it are removed, so later extras arrive through onNewIntent instead of a new
            // activity.
            return Intent(context, BottomNavActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        @JvmStatic
        fun createTabIntent(context: Context, bottomNavTab: BottomNavTab): Intent {
            // The key strings here must stay identical to the ones handleExtras reads back.
            return createIntent(context).putExtras(Bundle().also {
                it.putSerializable("KEY_ARG_BOTTOM_NAV_TAB", bottomNavTab)
            })
        }

        @JvmStatic
        fun createDeeplinkIntent(context: Context, bottomNavTab: BottomNavTab, destinationUri: Uri): Intent {
            return createIntent(context).putExtras(Bundle().also {
                it.putSerializable("KEY_ARG_BOTTOM_NAV_TAB", bottomNavTab)
                it.putParcelable("KEY_ARG_DEEPLINK_URI", destinationUri)
            })
        }

        fun createDestinationIntent(context: Context, bottomNavTab: BottomNavTab, destinationModel: DeepLinkDestination): Intent {
            return createIntent(context).putExtras(Bundle().also {
                it.putSerializable("KEY_ARG_BOTTOM_NAV_TAB", bottomNavTab)
                it.putParcelable("KEY_ARG_DESTINATION_MODEL", destinationModel)
            })
        }

    }

    /**
     * Finds the tab's host fragment by tag and returns the fragment it currently shows as its
     * primary navigation fragment. The result is null when no such host exists or it has no
     * primary fragment.
     */
    private fun findTabFragment(tag: String?): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)?.childFragmentManager?.primaryNavigationFragment
    }

    /**
     * Does nothing without a tab extra. Otherwise it selects the tab first, then posts the URI and
     * then the destination model, so both are sent when both are present.
     */
    private fun handleExtras(extras: Bundle) {
        val bottomNavTab = (extras.get("KEY_ARG_BOTTOM_NAV_TAB") as? BottomNavTab)
        if (bottomNavTab != null) {
            selectTab(bottomNavTab)

            val deeplinkUri = (extras.get("KEY_ARG_DEEPLINK_URI") as? Uri)
            if (deeplinkUri != null) {
                viewModel.openDestination(DeepLinkDestination.UriDestination(deeplinkUri))
            }

            val destinationModel = (extras.get("KEY_ARG_DESTINATION_MODEL") as? DeepLinkDestination)
            if (destinationModel != null) {
                viewModel.openDestination(destinationModel)
            }
        }
    }

    /**
     * Maps the reselected menu id to its tab and runs that tab's own action only if the shown
     * fragment has the expected type. The BUY tab and unknown ids do nothing.
     */
    private fun dispatchReselect(item: MenuItem) {
        when (item.itemId) {
            BottomNavTab.HOME.tabResId -> findTabFragment(BottomNavTab.HOME.tag)?.run {
                (this as? HomeBaseFragment)?.onContentRefresh()
            }
            BottomNavTab.MAP.tabResId -> findTabFragment(BottomNavTab.MAP.tag)?.run {
                (this as? ExploreFragment)?.onTabReselected()
            }
            BottomNavTab.DASHBOARD.tabResId -> findTabFragment(BottomNavTab.DASHBOARD.tag)?.run {
                (this as? AccountDashboardFragment)?.scrollToTop()
            }
        }
    }

    /**
     * Selecting the tab already shown is no reselection by the guest: the tab's screen may not
     * have its views yet (a link opening the home tab as the activity starts).
     */
    private fun selectTab(tab: BottomNavTab) {
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        if (navView.selectedItemId != tab.tabResId) {
            navView.selectedItemId = tab.tabResId
        }
    }

    /**
     * Runs from onCreate only without saved state and from onRestoreInstanceState only with it, so
     * it runs once for each creation of the activity.
     */
    private fun setupNavigation() {
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)

        // Group 0 puts every tab in the menu's default group.
        val tabMenuGroupId = 0

        // Four graphs, one for each of the four entries in viewModel.menuItems.
        val navGraphIds = listOf(R.navigation.bottom_nav_item_1, R.navigation.bottom_nav_item_2, R.navigation.bottom_nav_item_3,R.navigation.bottom_nav_item_4)

        // The list index doubles as the menu order, so tabs appear in list order. Each title key
        // is resolved through uprContentProvider.
        viewModel.menuItems.forEachIndexed { index, bottomMenuItem ->
            navView.menu.add(tabMenuGroupId, bottomMenuItem.id, index, uprContentProvider.getString(bottomMenuItem.title)).setIcon(bottomMenuItem.icon)
        }

        // bindNavigation also gets the launch intent, and the LiveData it returns is kept for
        // onSupportNavigateUp.
        navControllerLiveData = SavedStateHelper.bindNavigation(
                navView,
                navGraphIds,
                supportFragmentManager,
                R.id.container_home,
                intent,
                this
        ).also {
            it.observe(this) { navController -> setupActionBarWithNavController(navController) }
        }
    }

    /**
     * Acts only when commerce is available. If the account is logged in but has no guest id, the
     * session is rebuilt from the stored session and login ids. Otherwise, when WC tokens are
     * missing, a guest login starts with the stored guest id.
     */
    private fun refreshLoginState() {
        if (CommerceState.isAvailable(mustHaveActiveMerchant = false, logErrorIfNull = true)) {
            if (TextUtils.isEmpty(AccountState.getGuestId()) && AccountState.isLoggedIn()) {
                // Reinitialize the session
                AccountLoginService.loginWithSession(this, AccountState.getAuthSessionId(), AccountState.getLoggedInId())

            } else if (!AccountState.hasWcTokens()) {
                AccountLoginService.loginGuest(AccountState.getGuestId(), analyticsTracker = analyticsTracker)

            }
        }
    }

    /**
     * Like handleExtras, it selects the tab before posting, but it forwards the inner destination
     * model rather than the wrapper.
     */
    fun handleDestination(destinationModel: DeepLinkDestination.BottomNavDestination) {
        selectTab(destinationModel.bottomNavTab)
        viewModel.openDestination(destinationModel.deeplinkDestinationModel)
    }

    ///////////////////////////////////////////////////////////////////////////
    // ***** START implements BottomNavListener2
    ///////////////////////////////////////////////////////////////////////////

    override fun onTabItemChecked(item: MenuItem, reselected: Boolean) {
        // Hides the keyboard on every tab check, whether the tab is new or reselected.
        UiUtils.hideKeyboard(this, currentFocus)

        if (reselected) {
            dispatchReselect(item)
        }

        // Both new selections and reselections are tracked.
        viewModel.trackTabClick(analyticsTracker, item)
    }

    ///////////////////////////////////////////////////////////////////////////
    // ***** END implements BottomNavListener2
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_nav)

        // Obtained before setupNavigation, which reads menuItems from it.
        viewModel = ViewModelProvider(this).get(BottomNavViewModel::class.java)
        // Whatever title is set on the shared view model is shown on the toolbar.
        viewModel.titleLiveData.observe(this) { title -> setToolbarTitle(title) }

        if (savedInstanceState == null) {
            // Initial creation.
            setupNavigation()
            // Launch extras are handled only after the menu is built, since selectTab needs the tab
            // items to exist, and only here, so a recreation does not open them again.
            intent.extras?.run { handleExtras(this) }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Because of the launch flags, a later tab or link request to the running activity lands
        // here. The navigation built at creation is kept, and only the extras are handled.
        intent?.extras?.run { handleExtras(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow behaves like Back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rechecked after every resume, so login state that changed while the app was away is picked
     * up.
     */
    override fun onPostResume() {
        super.onPostResume()
        refreshLoginState()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Additional restore handling.
        setupNavigation()
    }

    /**
     * Returns false when navigation is not set up or no controller has been emitted yet.
     */
    override fun onSupportNavigateUp() = navControllerLiveData?.value?.navigateUp() ?: false

}
