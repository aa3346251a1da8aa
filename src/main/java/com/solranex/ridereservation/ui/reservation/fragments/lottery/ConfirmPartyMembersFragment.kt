/*
 * Shows a confirmation screen for the number of riders in a party, with a lottery banner on top
 * and Okay and Cancel actions. The RiderSelection comes from the fragment arguments set by
 * newInstance and is read lazily, so the fragment must be built through that factory. onCreateView
 * builds the banner and binds the view. onViewCreated then watches the queue, and when the queue
 * is missing or unavailable it shows a single reused dialog whose dismissal finishes the whole
 * activity. Okay pops this fragment, while Cancel returns to rider selection with the same
 * selection.
 */
package com.solranex.ridereservation.ui.reservation.fragments.lottery

import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.R
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.databinding.ReservationListBinding5
import com.solranex.ridereservation.localizationkeys.PartyMemberSelectionKeys
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmCancelItem
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryBanner
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationActionCallback
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.ui.reservation.enums.ReservationStyles
import com.solranex.ridereservation.ui.reservation.fragments.ReservationBaseFragment
import com.solranex.ridereservation.utils.DialogHelper
import com.solranex.ridereservation.utils.QueueStatusChecker
import java.lang.ref.WeakReference

class ConfirmPartyMembersFragment : ReservationBaseFragment() {

    /**
     * Created at most once, on the first unavailable queue update, and reused afterwards so that
     * repeated updates do not stack dialogs.
     */
    private var dialog: AlertDialog? = null
    /**
     * A missing argument yields null, and the cast to the non-null type then throws on first
     * access.
     */
    private val riderSelection: RiderSelection by lazy { arguments?.getParcelable<RiderSelection>("KEY_ARG_RIDER_SELECTION") as RiderSelection }

    /**
     * Reads the lateinit banner, so it throws if used before onCreateView has assigned it.
     */
    override val bannerBinding: ItemAdapter get() = confirmPartyMembersBaseObservable.adapter

    lateinit var confirmPartyMembersBaseObservable: LotteryBanner

    companion object {

        fun newInstance(riderSelection: RiderSelection): ConfirmPartyMembersFragment {
            val args = Bundle()
            args.putParcelable("KEY_ARG_RIDER_SELECTION", riderSelection)
            return ConfirmPartyMembersFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: ReservationListBinding5 = DataBindingUtil.inflate(inflater, R.layout.reservation_list, container, false)

        // The total rider count is passed as text into the formatted localized message, so a
        // totalCount of 3 is supplied as "3".
        val confirmText = contentProvider.format(PartyMemberSelectionKeys.CONFIRM_PARTY_MEMBERS.key, riderSelection.totalCount.toString()).toString()

        val reservationHeader = ReservationStyles.toHexColor(requireContext(), AppConstants.RESERVATION_HEADER_COLOR_HEX)

        confirmPartyMembersBaseObservable = LotteryBanner(reservationHeader,
            message = confirmText,
            poiObject = reservationViewModel.poiObject)

        // The banner is assigned just above, so bannerBinding can be read from here on.
        showLotteryBanner(reservationViewModel.autoRefresh)

        binding.setLotteryViewModel(confirmPartyMembersBaseObservable)

        binding.setViewModel(ConfirmCancelItem(
            contentProvider.format(PartyMemberSelectionKeys.OKAY.key),
            contentProvider.format(PartyMemberSelectionKeys.CANCEL.key)
        ))

        binding.setCallbacks(actionsCallback)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view subscribes again.
        reservationViewModel.queueLiveData.observe(viewLifecycleOwner) { queueAvailability: QueueAvailability? ->

            // Check if queue is available properly
            val isAvailable = queueAvailability?.let {
                QueueStatusChecker.isQueueAvailable(
                    it
                )
            } == true
            // A null value counts as unavailable, because the safe call then gives null, which is
            // not equal to true.
            if (!isAvailable) {

                // Create dialog to notify the user appropriately
                if (dialog == null) {
                    dialog = DialogHelper.createDialog(
                        WeakReference(requireContext()),
                        positiveButtonText = contentProvider.format(RideReservationKeys.BACK_TO_RES_LISTINGS.key),
                        message = contentProvider.format(RegistrationKeys.QUEUE_UNAVAILABLE.key),
                        onDismissListener =
                        OnDismissListener { dialog ->
                            onDialogDismissed(
                                dialog
                            )
                        }
                    )
                }
                // Checking isShowing keeps a later update from calling show on a dialog that is
                // already on screen.
                dialog?.let { alertDialog ->
                    if (!alertDialog.isShowing) alertDialog.show()
                }
            }
        }
    }

    /**
     * Primary pops this fragment, and secondary reopens rider selection with the current
     * selection. Both do nothing when the host is not a ReservationActivity.
     */
    private val actionsCallback = object : ReservationActionCallback {
        override fun onPrimaryAction() {
            (activity as? ReservationActivity)?.popFragment()
        }

        override fun onSecondaryAction() {
            (activity as? ReservationActivity)?.showRiderSelectionFragment(riderSelection)
        }
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Every dismissal of the queue dialog ends the host activity, which leaves the reservation
        // flow.
        activity?.finish()
    }
}
