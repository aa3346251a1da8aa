/*
 * Shares one activity-scoped ReservationViewModel among reservation screens and reacts to its
 * queue data by switching between the regular and lottery flows. When the queue arrives,
 * setLotteryFlow records whether it is a lottery queue in the view model's autoRefresh flag and
 * hands that value, with whether it changed, to the state-change dialog. The dialog's buttons go
 * through disclaimerClickListener, which either opens the disclaimer screen or closes the host
 * activity. Subclasses supply the banner binding and call showLotteryBanner to show or hide the
 * lottery notice.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.DisclaimerPreferences
import com.solranex.ridereservation.localizationkeys.DisclaimerScreenKeys
import com.solranex.ridereservation.localizationkeys.LotteryReservationFlowKeys
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.ui.disclaimer.DisclaimerActivity
import com.solranex.ridereservation.ui.disclaimer.DisclaimerDialogs
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.utils.ReservationStatusText

abstract class ReservationBaseFragment : BaseFragment(), DisclaimerDialogs {
    /**
     * Set in onCreate from the activity's ViewModelProvider, so every fragment of the same
     * activity that asks for it gets the same instance and state.
     */
    protected lateinit var reservationViewModel: ReservationViewModel
    /**
     * Built once and passed as both button listeners of the state-change dialog, so it tells the
     * buttons apart by the which value.
     */
    private val disclaimerClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            // Any other button value only dismisses the dialog.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Users who already accepted the disclaimer get the RESERVATION flow; everyone
                    // else gets RESERVATION_LOTTERY.
                    val disclaimerFlow =
                        if (DisclaimerPreferences.isDisclaimerAccepted(requireContext())) {
                            DisclaimerActivity.DisclaimerFlow.RESERVATION
                        } else {
                            DisclaimerActivity.DisclaimerFlow.RESERVATION_LOTTERY
                        }
                    val disclaimerIntent =
                        DisclaimerActivity.buildIntent(
                            requireContext(),
                            disclaimerFlow,
                            reservationViewModel.validatedTickets,
                            reservationViewModel.queueId,
                            reservationViewModel.autoRefresh,
                            reservationViewModel.poiObject,
                            contentProvider.format(DisclaimerScreenKeys.TITLE_BAR.key),
                            reservationViewModel.queueType,
                        )
                    // The host activity is finished before the disclaimer screen is started from
                    // this fragment with request code 293.
                    requireActivity().finish()
                    startActivityForResult(
                        disclaimerIntent,
                        293,
                    )
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    requireActivity().finish()
                }
            }
        }

    protected fun showLotteryBanner(show: Boolean) {
        updateBanner(
            show,
            bannerBinding,
            contentProvider.format(LotteryReservationFlowKeys.LOTTERY_RESERVATION_FLOW_BANNER.key),
        )
    }

    /**
     * Supplied by each subclass; showLotteryBanner passes it to updateBanner together with the
     * localized lottery banner text.
     */
    abstract val bannerBinding: ItemAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing from onViewCreated ties the subscription to viewLifecycleOwner, so it ends
        // when the view is destroyed.
        observeReservationQueue()
    }

    protected fun observeReservationQueue() {
        reservationViewModel.queueLiveData.observe(
            viewLifecycleOwner,
        ) { queue ->
            queue?.let {
                // Null queue values are skipped, so the flow stays as it was until real queue data
                // arrives.
                val isLotteryFlow = ReservationStatusText.isLotteryQueue(queue)
                setLotteryFlow(isLotteryFlow)
            }
        }
    }

    open fun setLotteryFlow(lottery: Boolean) {
        // Example: autoRefresh false and a lottery queue (lottery true) give isFlowChanged true,
        // and autoRefresh becomes true.
        val isFlowChanged = reservationViewModel.autoRefresh != lottery
        reservationViewModel.autoRefresh = lottery
        showStateChangeNotificationDialog(
            requireContext(),
            isFlowChanged,
            reservationViewModel.autoRefresh,
            contentProvider,
            disclaimerClickListener,
            disclaimerClickListener,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, not this fragment, so the state outlives a single screen.
        reservationViewModel =
            ViewModelProvider(requireActivity()).get(ReservationViewModel::class.java)
    }
}
