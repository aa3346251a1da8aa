/*
 * Builds the details list for the selected POI: a header with image, name and placeholder, then a
 * "more details" header followed by the POI's accessibility items, then an accept button. When it
 * is hosted in a ReservationActivity, tickets are validated and the toolbar is set to back-only.
 * The adapter's dismiss callback sends the activity back to its default fragment, and
 * bannerBinding exposes the same adapter for the lottery banner.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.ReservationListBinding4
import com.solranex.ridereservation.localizationkeys.AcceptTermsKeys
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemAdapterBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationDismissCallback
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel

/**
 * Reservation details screen
 *
 */
class ReservationDetailsFragment : ReservationBaseFragment() {

    /**
     * Assigned in onCreateView; bannerBinding reads its adapter, so accessing either before then
     * throws.
     */
    lateinit var accessibilityBaseObservable: ItemAdapterBaseObservable

    private fun addMoreDetailsItem(viewModel: ReservationViewModel,itemAdapter: ItemAdapter) {
        itemAdapter.addItem(ItemHeaderBaseObservable(contentProvider.format(AcceptTermsKeys.MORE_DETAILS.key)))
        // Items are added as they are and in their list order; an empty list leaves only the
        // header.
        val ticketSummaries = viewModel.poiObject.accessibilityItems
        ticketSummaries.forEach {
            itemAdapter.addItem(it)
        }
    }

    private fun addAcceptItem(viewModel: ReservationViewModel, itemAdapter: ItemAdapter) {
        itemAdapter.addItem(AccessibilityCtaItem(contentProvider.format(AcceptTermsKeys.ACCEPT.key)))
    }

    private fun addSlotItem(viewModel: ReservationViewModel, itemAdapter: ItemAdapter) {
        itemAdapter.addItem(ReservationSelectionHeaderBaseObservable(viewModel.poiObject.listImageUrl, viewModel.poiObject.poiDisplayName, viewModel.poiObject.placeHolderImage))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ReservationListBinding4 = DataBindingUtil.inflate(inflater, LayoutIds.fragment_accessibility, container, false)

        // Scoped to the activity, so this is the same ReservationViewModel instance that the other
        // reservation screens use.
        val viewModel = ViewModelProvider(requireActivity()).get(ReservationViewModel::class.java)
        val activity = activity
        if (activity != null && activity is ReservationActivity) {
            val activity = activity as ReservationActivity?
            viewModel.validateTickets()
            activity?.setToolbarType(ToolbarViewModel.ToolbarType.BACK_ONLY)
        }

        // The activity is looked up when dismiss happens rather than captured now, so the current
        // host is used and nothing happens if the fragment is detached.
        accessibilityBaseObservable =  ItemAdapterBaseObservable(ItemAdapter(object : ReservationDismissCallback {
            override fun onDismiss() {
                val activity = this@ReservationDetailsFragment.activity
                if (activity != null && activity is ReservationActivity) {
                    val activity = activity as ReservationActivity?
                    activity?.showDefaultFragment()
                }
            }
        }))

        // Runs after accessibilityBaseObservable is assigned, because showLotteryBanner reads
        // bannerBinding, which uses that adapter.
        showLotteryBanner(reservationViewModel.autoRefresh)
        // The order of these calls sets the list order: slot header, details, accept.
        addSlotItem(viewModel, accessibilityBaseObservable!!.adapter)
        addMoreDetailsItem(viewModel, accessibilityBaseObservable!!.adapter)
        addAcceptItem(viewModel, accessibilityBaseObservable!!.adapter)


        binding.setViewModel(accessibilityBaseObservable)

        return binding.root
    }

    override val bannerBinding: ItemAdapter
        get() = accessibilityBaseObservable.adapter
}
