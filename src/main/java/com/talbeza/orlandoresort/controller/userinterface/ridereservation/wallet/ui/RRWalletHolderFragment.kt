/*
 * Wraps the shared wallet UI. It sets a centred toolbar title, creates the view models that feed
 * the wallet, and embeds WalletFragment as a child. The ReservationListViewModel is scoped to this
 * fragment and passed to RRWalletHolderViewModel, which pushes merged reservation data into it.
 * WalletFragment's listener callbacks ask the hosting RRWalletActivity to replace this holder with
 * an RRQueuesFragment. onDestroy sets the toolbar gravity back to start.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.RRQueuesFragment
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.labels.WalletLabel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.viewmodel.RRWalletHolderViewModel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.viewmodel.RRWalletHolderViewModelFactory
import com.talbeza.orlandoresort.databinding.SingleFrameContainerBinding
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.solranex.ridereservation.ui.wallet.WalletFragment
import com.solranex.ridereservation.ui.wallet.androidviewmodel.ReservationListViewModel

/**
 * Hosts the [WalletFragment].
 */
class RRWalletHolderFragment : BaseFragment(), WalletFragment.WalletListener {

    /**
     * All three callbacks build an RRQueuesFragment with the same 10251 argument and About tab and
     * differ only in reservation type. Reload maps to LAND_CONTROL. Because of the as? cast,
     * nothing happens when the host is not an RRWalletActivity.
     */
    override fun onReloadRequested() {
        val fragment = RRQueuesFragment.newInstance(ReservationType.LAND_CONTROL, 10251, RRQueuesFragment.QueuesTab.ABOUT_TAB)
        (activity as? RRWalletActivity)?.showFragment(fragment)
    }

    override fun onDetailsRequested() {
        // Details maps to RIDE_RESERVATION.
        val fragment = RRQueuesFragment.newInstance(ReservationType.RIDE_RESERVATION, 10251, RRQueuesFragment.QueuesTab.ABOUT_TAB)
        (activity as? RRWalletActivity)?.showFragment(fragment)
    }

    override fun onBackRequested() {
        // Back maps to YOYAKUNORI; it does not pop anything.
        val fragment = RRQueuesFragment.newInstance(ReservationType.YOYAKUNORI, 10251, RRQueuesFragment.QueuesTab.ABOUT_TAB)
        (activity as? RRWalletActivity)?.showFragment(fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title is set on every view creation, before inflation, and only takes effect in a
        // BaseToolbarActivity.
        configureToolbarTitle()
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding: SingleFrameContainerBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_rr_wallet_holder,
                container,
                false)

        // For the same owner, ViewModelProvider returns the existing instances, so recreating the
        // view does not restart the reservation subscriptions.
        setupViewModels()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        val lifecycleActivity = activity
        // This undoes the CENTER gravity set in configureToolbarTitle, so later screens in the
        // same activity start-align their title.
        if (lifecycleActivity is BaseToolbarActivity) {
            lifecycleActivity.setToolbarGravity(Gravity.START)
        }
    }

    /**
     * Loads [WalletFragment] after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // WalletFragment goes through the child fragment manager, so it lives and dies with this
        // fragment. replace runs on every view creation, so a new WalletFragment replaces any
        // restored one.
        childFragmentManager.beginTransaction()
                .replace(R.id.wallet_container, WalletFragment.newInstance())
                .commit()
    }

    /**
     * Configures the toolbar
     */
    private fun configureToolbarTitle() {
        val lifecycleActivity = activity
        if (lifecycleActivity is BaseToolbarActivity) {
            // The title text comes from uprContentProvider, looked up by the label key.
            lifecycleActivity.setToolbarTitleWithGravity(uprContentProvider.getString(WalletLabel.TITLE_BAR.key), Gravity.CENTER)
        }
    }

    /**
     * Sets up the viewmodels necessary to populate the [WalletFragment].
     */
    private fun setupViewModels() {
        // This instance belongs to this fragment's ViewModelStore and is the same object that the
        // holder view model writes into.
        val walletViewModel = ViewModelProvider(this).get(ReservationListViewModel::class.java)

        val walletHolderFactory = RRWalletHolderViewModelFactory(coreDataLayerFacade, walletViewModel)
        // The result is discarded on purpose. The call creates or keeps the view model in this
        // fragment's store, and its init starts the subscriptions.
        ViewModelProvider(this, walletHolderFactory).get(RRWalletHolderViewModel::class.java)
    }
}
