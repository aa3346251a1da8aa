/*
 * Base fragment for dashboard screens that keeps the options menu in step with the account's
 * sign-in state. Once the view exists, it observes loginEvent on the LoginViewModel shared with
 * the host activity. Each event invalidates the activity's menu, which rebuilds it through
 * onCreateOptionsMenu, and then calls the subclass hook onAccountStateChanged. The sign-in item
 * and the protected helpers reach the host activity only through safe casts, so they do nothing
 * when the activity lacks the expected type.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.config.Refreshable
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity
import com.talbeza.orlandoresort.gamehub.framework.ui.common.login.LoginViewModel
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingListener
import com.talbeza.orlandoresort.model.state.account.AccountState
import timber.log.Timber

abstract class BaseDashboardFragment : NetworkFragment() {

    /**
     * Scoped to the host activity, so fragments of the same activity that ask for it share one
     * instance and see the same loginEvent.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    abstract fun onAccountStateChanged()

    private fun onSignInStateChanged(isLoggedIn: Boolean?) {
        // Invalidating makes the framework call onCreateOptionsMenu again, so the first item's
        // visibility is recomputed from AccountState.
        getLifecycleActivity()?.invalidateOptionsMenu()
        onAccountStateChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_gh_menu, menu)
        menu.findItem(R.id.action_sign_in)?.title = uprContentProvider.getString("com.solranex.navigation.sign_in")

        AppConfig.refresh(object : Refreshable {
            override fun refresh() {
                // Index 0 is the first item of action_gh_menu; it is hidden while AccountState
                // reports a signed-in user.
                menu.getItem(0).isVisible = !AccountState.isLoggedIn()
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("onOptionsItemSelected")
        return when (item.itemId) {
            R.id.action_sign_in -> {
                startSignIn()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loginEvent.observe(viewLifecycleOwner, ::onSignInStateChanged)

        // Without this the framework never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
    }

    protected fun startOnboarding() {
        (getLifecycleActivity() as? OnboardingListener)?.onBack()
    }

    protected fun startSignIn() {
        (getLifecycleActivity() as? OnboardingListener)?.onNext()
    }

    fun setDashboardTitle(title: String) {
        (getLifecycleActivity() as? GHDashboardActivity)?.title = title
    }
}
