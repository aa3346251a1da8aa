/*
 * Shows a party size picker for a virtual line and, on confirm, sends the chosen size to the
 * activity-scoped VLReservationViewModel and asks it to reload the queue. onCreateView inflates
 * the binding first. onActivityCreated then fetches the shared view model, builds a
 * PartySizeObservable from four localized strings and the view model's quantity selector, and
 * attaches it and the click listener to that binding. The click handler reads the lateinit
 * viewModel and baseObservable, so it depends on onActivityCreated having run.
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
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySizeObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.utils.VirtualLineAnalytics
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLReservationViewModel
import com.talbeza.orlandoresort.databinding.PickerBinding
import com.solranex.coredatalayer.model.appointments.Appointment
import timber.log.Timber

class PartySizeEditorFragment : BaseFragment() {
  private lateinit var viewModel: VLReservationViewModel
  private lateinit var binding: PickerBinding
  private lateinit var baseObservable: PartySizeObservable

  /**
   * Analytics fire only when the queue holds an appointment with a name; otherwise a debug log is
   * written instead, and the size update and reload still run.
   */
  private fun onSearchReservationsClicked(view: View) {
    val poiName = (viewModel.queue.value as Appointment?)?.name
    if (poiName != null) {
      VirtualLineAnalytics.trackSearchReservations(analyticsTracker, poiName)
    } else {
      Timber.d("Virtual Line Search Reservations Click analytics not sent. Unknown POI name.")
    }

    // Party size is read from the observable at click time and stored before loadQueue is
    // requested.
    viewModel.setTicketQuantity(baseObservable.partySize)
    viewModel.loadQueue()
  }

  private val confirmClickListener = View.OnClickListener { onSearchReservationsClicked(it) }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Scoped to the activity, so every fragment asking the same way gets this same
    // VLReservationViewModel instance and its state.
    viewModel = ViewModelProvider(requireActivity()).get(
      VLReservationViewModel::class.java
    )
    val headerLabel = uprContentProvider.getString(VirtualLineLabel.PARTY_SIZE_HEADER.key)
    val buttonTitle = uprContentProvider.getString(VirtualLineLabel.PARTY_SIZE_CONFIRM_BUTTON.key)
    val addVoiceOverContentDesc = uprContentProvider.getString(VirtualLineLabel.STEPPER_ADD_VOICE_OVER.key)
    val reduceVoiceOverContentDesc = uprContentProvider.getString(VirtualLineLabel.STEPPER_REDUCE_VOICE_OVER.key)

    baseObservable = PartySizeObservable(
      headerLabel,
      buttonTitle,
      addVoiceOverContentDesc,
      reduceVoiceOverContentDesc,
      viewModel.getQuantitySelector()
    )
    // binding was assigned in onCreateView, which runs before onActivityCreated.
    binding.setObservable(baseObservable)
    binding.setClickListener(confirmClickListener)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_vl_party_size_editor,
      container,
      false
    )
    return binding.root
  }
}
