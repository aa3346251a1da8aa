/*
 * Displays the reservation time slots in a two-column grid and keeps them in step with the shared
 * VLReservationViewModel. onCreateView builds a ReservationTimesObservable from the toolbar title,
 * localized unavailable texts and a slot callback, then binds it. onActivityCreated gets the
 * activity-scoped view model and starts observing its state, and handleViewState maps each state
 * to an update of the observable. Tapping a slot other than the one already selected asks the view
 * model to check ticket conflicts. The view model's state, appointmentTickets and
 * selectedAppointmentTimeId are the shared data driving the list.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.VirtualLineLabel
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationTimesObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.TimeSlotItemObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLReservationViewModel
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineViewState
import com.talbeza.orlandoresort.databinding.VirtualLineBinding4
import com.solranex.globaldesign.view.decorator.GridSpacingItemDecoration
import timber.log.Timber

class VLReservationTimesFragment : BaseFragment() {
    private lateinit var viewModel: VLReservationViewModel
    private lateinit var baseObservable: ReservationTimesObservable

    private val timeSlotSelectedListener = object : ReservationTimesObservable.TimeSlotCallback {
        override fun onTimeSlotSelected(vlTimeSlotItemBaseObservable: TimeSlotItemObservable) {
            val currentSelectedId = viewModel.selectedAppointmentTimeId
            val selectedId = vlTimeSlotItemBaseObservable.id
            // With no selection any tap proceeds; otherwise only a different id does. Example:
            // selected 5, tapping 5 does nothing, tapping 7 runs the conflict check.
            if (currentSelectedId == null || currentSelectedId != selectedId) {
                // The fragment's context is null once it is detached, so the check is skipped and
                // logged instead.
                val context = context
                if (context != null) {
                    viewModel.checkTicketConflicts(context, vlTimeSlotItemBaseObservable)
                } else {
                    Timber.d("onTimeSlotSelected: Context must not be null.")
                }
            }
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
        // dead binding.
        viewModel.state.observe(
            viewLifecycleOwner
        ) { viewState -> handleViewState(viewState) }
    }

    private fun handleViewState(viewState: VirtualLineViewState) {
        with(viewModel) {
            // TimeSlotSelected redraws the cached appointmentTickets with the current selection.
            // PartyEditor clears the selection, then redraws with the third argument false.
            // LoadTimeSlots draws the slots carried in the state with both flags true. NoTimeSlots
            // only marks the observable empty, and any other state leaves it unchanged.
            when(viewState) {
                is VirtualLineViewState.TimeSlotSelected -> baseObservable.updateTimeSlots(appointmentTickets, selectedAppointmentTimeId, true, false)
                is VirtualLineViewState.PartyEditor -> {
                    // Cleared before the redraw, so the list shows no slot as selected and the
                    // next tap on any slot passes the check in the callback.
                    selectedAppointmentTimeId = null
                    baseObservable.updateTimeSlots(appointmentTickets, selectedAppointmentTimeId, false, false)
                }
                is VirtualLineViewState.LoadTimeSlots -> baseObservable.updateTimeSlots(viewState.timeSlots, selectedAppointmentTimeId, true, true)
                is VirtualLineViewState.NoTimeSlots -> baseObservable.isEmpty = true
                else -> return@with
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(
            VLReservationViewModel::class.java
        )
        // Observation starts only after viewModel is assigned, because handleViewState reads it
        // for every state.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<VirtualLineBinding4>(
            inflater,
            R.layout.fragment_vl_reservation_times,
            container,
            false
        )

        // The toolbar title comes from app resources, unlike the two unavailable texts, which come
        // from uprContentProvider.
        val toolbarName = getString(R.string.detail_ticket_app_title)
        val unavailableTicketTimes = uprContentProvider.getString(VirtualLineLabel.UNAVAILABLE_HEADER.key)
        val unavailableDescription = uprContentProvider.getString(VirtualLineLabel.UNAVAILABLE_DESCRIPTION.key)

        baseObservable =
            ReservationTimesObservable(toolbarName, unavailableTicketTimes, unavailableDescription, timeSlotSelectedListener)
        dataBinding.setVirtualLineObservables(baseObservable)

        // Grid spacing for two columns, sized by the standard_button_margin_bottom dimension.
        dataBinding.timeSlotList.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                resources.getDimensionPixelSize(R.dimen.standard_button_margin_bottom),
                false
            )
        )
        return dataBinding.root
    }
}
