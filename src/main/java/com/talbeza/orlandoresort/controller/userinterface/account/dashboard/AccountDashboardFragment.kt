/*
 * Shows the account dashboard as a list of dynamically built components, taking its page
 * definition from DynamicUiStateRepository and handing the mapped items to
 * AccountDashboardViewModel, which the layout binds to. Content is rendered in onCreateView and
 * rendered again on resume only when needed, after a successful profile visit, or after a sign-out
 * result. lastLoggedIn holds the login state of the last render and decides both whether to reload
 * and whether the list is rebuilt from scratch. While resumed outside guest mode, a local
 * broadcast receiver listens for login results, and a sign-out started from a button finishes
 * through that receiver.
 */
package com.talbeza.orlandoresort.controller.userinterface.account.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.MarketingCloudHelper
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.controller.userinterface.account.ViewProfileActivity
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FeatureUnavailableLabels
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.getTridionConfig
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment
import com.talbeza.orlandoresort.databinding.DashboardLoadingBinding
import com.talbeza.orlandoresort.model.state.account.AccountLoginService
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver
import com.talbeza.orlandoresort.model.state.commerce.CommerceState
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository
import com.talbeza.orlandoresort.utils.dynamicui.model.ButtonAction
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import timber.log.Timber

class AccountDashboardFragment : DynamicUiFragment() {

    /**
     * Lazy caches whatever the repository returns on first access, including null, so a null here
     * stays null for the fragment's life.
     */
    private val defaultContent: DynamicUiState? by lazy {
        DynamicUiStateRepository.getState(DynamicUiStateRepository.PageType.ACCOUNT_DASHBOARD)
    }

    private val viewModel: AccountDashboardViewModel by lazy { AccountDashboardViewModel() }

    /**
     * Bound to the main looper so delayed flag updates run on the UI thread; all pending posts are
     * dropped in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var binding: DashboardLoadingBinding

    private var userName: String? = null

    private var loginReceiver: LoginResultReceiver? = null

    /**
     * Null until the first render, so the first renderContent always asks for a list reset and the
     * first onResume always reloads.
     */
    private var lastLoggedIn: Boolean? = null

    /**
     * One listener instance is reused each time a new receiver is created in
     * registerLoginReceiver.
     */
    private val loginListener = LoginResultReceiver.LoginResultListener(::onLoginResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_dashboard, container, false)
        binding.setDashboardModel(viewModel)

        // Each completed layout with at least one visible item schedules refreshRequested = true
        // 120 ms later, so repeated layouts can queue several posts.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                val position = findFirstVisibleItemPosition()
                if (position >= 0) {
                    // flag a refresh shortly after the layout has completed
                    handler.postDelayed({
                        viewModel.refreshRequested = true
                    }, 120)
                }
            }
        }

        SavedStateHelper.getSavedStateLiveData<Boolean>(findNavController(),
                "KEY_SAVED_STATE_LOGIN_RESULT")?.observe(viewLifecycleOwner, {
            // Acts only when the login-result flag is true and the login state differs from the
            // last render, clearing any refresh already flagged.
            if (it) {
                it.takeIf { lastLoggedIn != AccountState.isLoggedIn() }?.let {
                    // reset the refresh flag when the logged in state changed
                    viewModel.refreshRequested = false
                }
            }
        })

        (activity as? BaseToolbarActivity)?.setToolbarLogoImage(R.drawable.ic_action_bar_titled_logo)
        setHasOptionsMenu(false)

        // Renders immediately when cached content exists, which also sets lastLoggedIn before the
        // first onResume.
        defaultContent?.let { renderContent(it) }

        return binding.root
    }

    override fun onDestroy() {
        // Removes the pending refresh posts so they cannot touch the view model after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!AppConfig.isGuestMode()) {
            registerLoginReceiver()
        }
        // Reloads only when nothing has been rendered yet or the login state changed since the
        // last render, for example after signing in from another screen.
        if (lastLoggedIn == null || lastLoggedIn != AccountState.isLoggedIn()) {
            loadContent()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!AppConfig.isGuestMode()) {
            unregisterLoginReceiver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracks one page view for each analytics experience whose prerequisite is enabled in the
        // current context and that has a default user page name.
        defaultContent?.pageAnalytics?.forEach { experience ->
            context
                ?.takeIf { DynamicUiAnalytics.isEnabledFor(experience.prerequisite, it) }
                ?.let {
                    experience.userPagename?.defaultValue?.let {
                        bottomNavActivityViewModel.trackPage(it)
                    }
                }
        }
    }

    override fun handleIntent(intent: Intent) {
        // The SIMPLE_INTENT_TAG extra selects the handling, and any unrecognised or missing tag is
        // only logged.
        when (intent.getStringExtra("SIMPLE_INTENT_TAG")) {
            ViewProfileActivity.VIEW_PROFILE_TAG -> {
                // Started for a result so onActivityResult can reload the content when the profile
                // screen returns RESULT_OK.
                startActivityForResult(ViewProfileActivity.createIntent(context), REQUEST_VIEW_PROFILE)
            }
            "SUPER_NINTENDO_WORLD" -> {
                activity?.let { activity ->
                    val wrapperIntent = MarketingCloudHelper.createWrapperIntent(activity, uprContentProvider,
                            coreDataLayerFacade)
                    // When no wrapper intent can be built, a feature-unavailable dialog with its
                    // message and button text is shown instead.
                    wrapperIntent?.let { startActivity(it) } ?: let {
                        DialogUtils.showDialog(activity, 1,
                                uprContentProvider.getString(FeatureUnavailableLabels.FEATURE_UNAVAILABLE_MESSAGE.key),
                                uprContentProvider.getString(FeatureUnavailableLabels.FEATURE_UNAVAILABLE_CTA.key),
                                false, false, false, null)
                    }
                }
            }
            else -> {
                Timber.d("do nothing for SimpleIntent ${intent.getStringExtra("SIMPLE_INTENT_TAG")}")
            }
        }
    }

    override fun performAction(action: String, extra: NullableIntObservable?) {
        when (action) {
            ButtonAction.SIGN_OUT.key -> {
                // The sign-out runs only when CommerceState.isAvailable(true, false) holds;
                // otherwise the button does nothing.
                if (CommerceState.isAvailable(true, false)) {
                    // Captured before signing out so the sign-out message can still show it once
                    // the session has ended.
                    userName = AccountState.getAuthSessionId()
                    AccountLoginService.signOut(context)
                    // Stays true until onLoginResult receives result 3, which clears it.
                    viewModel.signedOut = true
                }
            }
            else -> {
                super.performAction(action, extra)
            }
        }
    }

    fun scrollToTop() {
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIEW_PROFILE && resultCode == Activity.RESULT_OK) {
            loadContent()
        }
    }

    /**
     * Falls back to querying the repository directly because a null cached defaultContent would
     * otherwise keep the page empty.
     */
    private fun loadContent() {
        (defaultContent
                ?: DynamicUiStateRepository.getState(DynamicUiStateRepository.PageType.ACCOUNT_DASHBOARD))
                ?.let { renderContent(it) }
    }

    private fun renderContent(state: DynamicUiState) {
        context?.let {
            // The reset flag is computed before lastLoggedIn is updated: with lastLoggedIn true
            // and a now logged-out user, true != false gives a fresh adapter, and lastLoggedIn
            // then becomes false.
            viewModel.submitItems(DynamicUiMapper.buildComponents(state, actionCallback,
                    uprContentProvider, it), lastLoggedIn != AccountState.isLoggedIn())
            lastLoggedIn = AccountState.isLoggedIn()
        }
    }

    private fun registerLoginReceiver() {
        // The null check keeps repeated onResume calls from registering a second receiver.
        if (loginReceiver == null) {
            loginReceiver = LoginResultReceiver(loginListener).also {
                context?.let { context ->
                    LocalBroadcastManager.getInstance(context).registerReceiver(it, LoginResultFilter())
                }
            }
        }
    }

    private fun unregisterLoginReceiver() {
        // The field is cleared only when a context exists to unregister with, so a later register
        // call does not create a duplicate.
        loginReceiver?.let {
            context?.let { context ->
                LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
                loginReceiver = null
            }
        }
    }

    private fun onLoginResult(result: Int) {
        when (result) {
            // Result 3 is the only value handled: it clears both flags, shows the sign-out
            // message, and reloads content so the logged-out state triggers a list reset.
            3 -> {
                viewModel.signedOut = false
                viewModel.refreshRequested = false
                showSignOutMessage()
                loadContent()
            }
            else -> {
                Timber.d("Unknown LoginResult: $result")
            }
        }
    }

    private fun showSignOutMessage() {
        context?.let {
            AlertDialogFragment.Builder(it)
                    .setText(getTridionConfig().getSu1().replace("{0}", userName ?: ""))
                    .setIconRes(0)
                    .setCancelable(true)
                    .show()
        }
    }

    companion object {
        private const val REQUEST_VIEW_PROFILE = 100
    }
}
