/*
 * Shows the outcome of a ride reservation as one of two screens, chosen by the lottery flag that
 * newInstance stores in the arguments. When the flag is true, onCreateView builds a lottery
 * screen: a banner, the place name, five styled texts and two action buttons. When it is false, it
 * builds a confirmation list with the place name, a reserved-ticket message and the same two
 * actions. Each path fills an ItemAdapter owned by its observable and sets the bar title on a
 * TitleViewModel shared with the parent fragment. Button taps go through callbacks to the
 * NavigationListener, which must be set before the user taps.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.baseobservable.TextBaseObservable
import com.solranex.globaldesign.util.Padding
import com.solranex.ridereservation.R
import com.solranex.ridereservation.databinding.RecyclerBaseBinding
import com.solranex.ridereservation.databinding.ReservationLotteryBinding
import com.solranex.ridereservation.localizationkeys.AcquiredTicketKeys
import com.solranex.ridereservation.localizationkeys.LotteryConfirmationKeys
import com.solranex.ridereservation.localizationkeys.LotteryReservationFlowKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.ui.reservation.androidviewmodel.TitleViewModel
import com.solranex.ridereservation.ui.reservation.baseobservable.BannerItem
import com.solranex.ridereservation.ui.reservation.baseobservable.PlaceholderObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationTitleItem
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketActionsItem
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketReservedItem
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryListItem
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationNavigationCallback
import com.solranex.ridereservation.ui.reservation.enums.ReservationStyles

internal class ReservationResultFragment : BaseFragment() {

    companion object {

        /**
         * Both values go into the arguments bundle, so they survive the fragment being recreated;
         * a null poiName is stored as is and reaches ReservationTitleItem as null.
         */
        fun newInstance(poiName : String?, lotteryState : Boolean) = ReservationResultFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_ARG_POI_NAME", poiName)
                putBoolean("KEY_ARG_LOTTERY_STATE", lotteryState)
            }
        }
    }

    /**
     * Title model scoped to the parent fragment, so setting the title here updates the parent's
     * title bar.
     */
    private lateinit var viewModel : TitleViewModel
    /**
     * Set only in the lottery path; ResultItemsBuilder adds to this field, so it must be assigned
     * before the builder runs.
     */
    private lateinit var adapter : ItemAdapter

    /**
     * Maps the two action buttons to the listener: open details goes to the tickets view and close
     * starts another reservation.
     */
    private val callbacks = object : ReservationNavigationCallback {

        override fun onOpenDetails() {
            navigationListener.onViewTickets()
        }

        override fun onClose() {
            navigationListener.onAnotherReservation()
        }

    }

    /**
     * Builds the lottery screen in this item order: banner, place title, then the five texts from
     * ResultItemsBuilder, followed by the action buttons bound separately as the view model.
     */
    private fun createLotteryBinding(inflater: LayoutInflater, container: ViewGroup?) : ReservationLotteryBinding {
        val binding = DataBindingUtil.inflate<ReservationLotteryBinding>(inflater, R.layout.reservation_lottery,
            container, false)

        val viewModel = LotteryListItem().apply {
            // Inside apply, adapter refers to the LotteryListItem's own adapter, not the fragment
            // field, so the item list starts empty.
            adapter.clearItems()
        }
        // Must come before ResultItemsBuilder is created, or its addItem calls would hit an
        // uninitialized lateinit field.
        this.adapter = viewModel.adapter

        adapter.addItem(BannerItem(contentProvider.format(LotteryReservationFlowKeys.LOTTERY_RESERVATION_FLOW_BANNER.key), R.color.banner_background))
        adapter.addItem(ReservationTitleItem(arguments?.getString("KEY_ARG_POI_NAME")))

        // Created only for the side effects of its init block, which add five text items to the
        // adapter; the instance itself is discarded.
        ResultItemsBuilder()

        with(binding) {
            setLotteryViewModel(viewModel)
            setViewModel(TicketActionsItem(viewTicketsText = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_TICKET_CTA.key),
                    homeText = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_ANOTHER_RESERVATION_CTA.key)))
            setCallbacks(callbacks)
        }

        // this.viewModel is the shared TitleViewModel, because the local viewModel shadows the
        // field.
        this.viewModel.setTitle(contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_TITLE_BAR.key))
        return binding
    }

    /**
     * Builds the confirmation screen as three items in order: place title, reserved-ticket texts
     * and the action buttons wired through callbacks.
     */
    private fun createConfirmationBinding(inflater: LayoutInflater, container: ViewGroup?) : RecyclerBaseBinding {
        val binding = DataBindingUtil.inflate<RecyclerBaseBinding>(inflater, R.layout.confirmation, container, false)

        val viewModel = PlaceholderObservable(callbacks).apply {
            adapter.clearItems()
        }
        // Local value that shadows the fragment's adapter field, so the field stays unassigned on
        // this path.
        val adapter = viewModel.adapter

        with(adapter) {
            addItem(ReservationTitleItem(arguments?.getString("KEY_ARG_POI_NAME")))
            addItem(TicketReservedItem(contentProvider.format(AcquiredTicketKeys.TICKET_RESERVED.key), contentProvider.format(AcquiredTicketKeys.TICKET_RESERVED_DESCRIPTION.key)))
            addItem(TicketActionsItem(contentProvider.format(RideReservationKeys.VIEW_ACQUIRED_TICKETS.key), contentProvider.format(RideReservationKeys.ANOTHER_RESERVATION.key)))
        }

        binding.setData(viewModel)
        this.viewModel.setTitle(contentProvider.format(AcquiredTicketKeys.TITLE_BAR.key))
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        viewModel = ViewModelProvider(requireParentFragment())[TitleViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getBoolean gives false when the key is absent, so the arguments must be those set by
        // newInstance.
        val lotteryState = arguments?.getBoolean("KEY_ARG_LOTTERY_STATE") as Boolean
        return if (lotteryState) createLotteryBinding(inflater, container).root else createConfirmationBinding(inflater, container).root
    }

    /**
     * Adds the lottery result texts to the adapter
     */
    private inner class ResultItemsBuilder {
        /**
         * Adds items 2 to 6 in the order they are built, which is the order they appear after the
         * banner and the title.
         */
        init {
            TextBaseObservable(id = 2, text = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_IN_PROGRESS.key),
                textSize = 20F, verticalAlignment = ReservationStyles.VerticalGravity.CENTER.gravity, horizontalAlignment = ReservationStyles.HorizontalGravity.CENTER.gravity,
                fontWeight = ReservationStyles.FontWeight.FIVE.weight, padding = Padding(top = 24.0, left = 16.0, right = 16.0)).also {
                adapter.addItem(it)
            }
            TextBaseObservable(id = 3, text = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_RESULTS_MESSAGE.key),
                textSize = 16F, textColor = toHexColor(R.color.lottery_message), verticalAlignment = ReservationStyles.VerticalGravity.CENTER.gravity, horizontalAlignment = ReservationStyles.HorizontalGravity.CENTER.gravity,
                fontWeight = ReservationStyles.FontWeight.THREE.weight, padding = Padding(top = 8.0, left = 16.0, right = 16.0)).also {
                adapter.addItem(it)
            }
            TextBaseObservable(id = 4, text = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_TICKET_SUCCESS.key),
                textSize = 24F, textColor = toHexColor(R.color.lottery_success),
                verticalAlignment = ReservationStyles.VerticalGravity.CENTER.gravity, horizontalAlignment = ReservationStyles.HorizontalGravity.CENTER.gravity,
                fontWeight = ReservationStyles.FontWeight.FIVE.weight, padding = Padding(top = 56.0, left = 16.0, right = 16.0)).also {
                adapter.addItem(it)
            }
            TextBaseObservable(id = 5, text = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_TICKET_INFORMATION.key),
                textSize = 16F, textColor = toHexColor(R.color.lottery_message),
                verticalAlignment = ReservationStyles.VerticalGravity.CENTER.gravity, horizontalAlignment = ReservationStyles.HorizontalGravity.CENTER.gravity,
                fontWeight = ReservationStyles.FontWeight.TWO.weight, padding = Padding(top = 8.0, left = 16.0, right = 16.0)).also {
                adapter.addItem(it)
            }
            // Unlike the four centred texts above, this one is left-aligned with wider side
            // padding (42 instead of 16) and a bottom padding of 8.
            TextBaseObservable(id = 6, text = contentProvider.format(LotteryConfirmationKeys.LOTTERY_CONFIRMATION_TICKET_INSTRUCTIONS.key).toString(),
                textSize = 16F, horizontalAlignment = ReservationStyles.HorizontalGravity.LEFT.gravity,
                fontWeight = ReservationStyles.FontWeight.THREE.weight, padding = Padding(top = 56.0, bottom = 8.0, left = 42.0, right = 42.0)).also {
                adapter.addItem(it)
            }
        }

        /**
         * Parse a color resource to a hex string
         *
         * @param color Resource color
         * @return Hex string
         */
        private fun toHexColor(color: Int): String {
            // Runs during onCreateView, so the fragment is attached and requireContext does not
            // throw.
            val context = requireContext()
            return ReservationStyles.toHexColor(context, color)
        }
    }

    /**
     * Read only when a callback fires, so it may be set after creation but must be set before the
     * first tap.
     */
    private lateinit var navigationListener : NavigationListener

    fun setNavigationListener(navigationListener: NavigationListener) {
        this.navigationListener = navigationListener
    }

    /**
     * Implemented by the host to move to the tickets view or to a new reservation.
     */
    interface NavigationListener {
        fun onViewTickets()
        fun onAnotherReservation()
    }
}
