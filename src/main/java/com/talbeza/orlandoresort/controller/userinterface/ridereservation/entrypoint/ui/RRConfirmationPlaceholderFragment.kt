/*
 * Shows the outcome of a ride reservation by hosting a ReservationResultFragment child built from
 * the display name and lottery flag in this fragment's arguments. The child reports the user's
 * next step through the NavigationListener. The listener closes the hosting activity and opens
 * either the wallet screen or the queues screen on its reservation listing tab. A TitleViewModel
 * supplies the toolbar title, and the toolbar stays centered until onDestroy sets it back to start
 * alignment.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.ui.RRWalletActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.TitleViewModel
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.solranex.ridereservation.ui.reservation.fragments.ReservationResultFragment

class RRConfirmationPlaceholderFragment : BaseFragment() {

    private lateinit var viewModel: TitleViewModel

    /**
     * Handed to each ReservationResultFragment made in addConfirmationFragment; both actions
     * finish the current activity and then start the next screen.
     */
    private val listener = object : ReservationResultFragment.NavigationListener {
        override fun onAnotherReservation() {
            activity?.finish()
            context?.let {
                startActivity(RRWalletActivity.createIntent(it))
            }
        }

        override fun onViewTickets() {
            // The safe cast leaves type null when the argument is missing or of another type, and
            // the check below then skips navigation.
            val type = arguments?.getSerializable("KEY_ARG_RR_QUEUE_TYPE")
                    as? ReservationType
            // Bundle.getLong gives 0 for a missing key, so venueId is null only when the fragment
            // has no arguments at all.
            val venueId = arguments?.getLong("KEY_ARG_RR_VENUE_ID")
            val tab = RRQueuesFragment.QueuesTab.RESERVATION_LISTING_TAB

            context?.let {
                // Because let is inline, this return leaves onViewTickets itself, so nothing is
                // finished or started.
                if (type == null || venueId == null) return
                activity?.finish()
                startActivity(RRQueuesActivity.newIntent(it, type, venueId, tab))
            }
        }
    }


    companion object {

        fun newInstance(
            rrPoiDisplayName: String?,
            rrQueueType: ReservationType,
            venueId: Long,
            lotteryState: Boolean
        ): RRConfirmationPlaceholderFragment {
            val args = Bundle()

            // These keys are read back by addConfirmationFragment and onViewTickets, so renaming
            // one means changing both sides.
            args.putString("KEY_ARG_RR_POI_DISPLAY_NAME", rrPoiDisplayName)
            args.putSerializable("KEY_ARG_RR_QUEUE_TYPE", rrQueueType)
            args.putLong("KEY_ARG_RR_VENUE_ID", venueId)
            args.putBoolean("KEY_ARG_LOTTERY_STATE", lotteryState)

            val instance = RRConfirmationPlaceholderFragment()
            instance.arguments = args
            return instance
        }
    }

    private fun observeTitle() {
        (activity as? BaseToolbarActivity)?.setToolbarGravity(Gravity.CENTER)
        viewModel.getTitleLiveData().removeObservers(this)
        // Tied to the view lifecycle, so the observation ends with the view and a new one is added
        // on each onCreateView.
        viewModel.getTitleLiveData().observe(viewLifecycleOwner, ::setActivityTitle)
    }

    private fun addConfirmationFragment() {
        val rrPoiDisplayName = arguments?.getString("KEY_ARG_RR_POI_DISPLAY_NAME")
        // Needs arguments to be set, as newInstance does; a missing flag reads as false.
        val isLotterySuccessful = arguments?.getBoolean("KEY_ARG_LOTTERY_STATE") as Boolean
        val fragment = ReservationResultFragment
                .newInstance(rrPoiDisplayName, isLotterySuccessful).also { it.setNavigationListener(listener) }
        // Replace swaps out any result fragment already in the container instead of stacking a
        // second one.
        childFragmentManager.beginTransaction()
                .replace(R.id.rr_confirmation_placeholder_fragment_container, fragment, ReservationResultFragment::class.java.simpleName)
                .commit()
    }

    private fun setActivityTitle(title : String) {
        (activity as? BaseToolbarActivity)?.setToolbarTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TitleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_rr_confirmation_placeholder, container, false)
        addConfirmationFragment()
        observeTitle()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restore the default toolbar title alignment
        (activity as? BaseToolbarActivity)?.setToolbarGravity(Gravity.START)
    }
}
