/*
 * Shows the current party size with an edit action; tapping edit switches the shared view model
 * into the PartyEditor state. onCreateView inflates the binding. onActivityCreated then gets the
 * activity-scoped VLReservationViewModel, formats the party size label from its ticket quantity,
 * and passes it, the edit label and the isNotRerackFlow result to a PartySelectionObservable.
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
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySelectionObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLReservationViewModel
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineViewState
import com.talbeza.orlandoresort.databinding.VirtualLineBinding3

class PartySizeSelectionFragment : BaseFragment() {
  private lateinit var binding: VirtualLineBinding3

  private fun onEditClick(viewModel: VLReservationViewModel, view: View) {
    // Only a state change: the view model's observers, such as the times and editor screens, react
    // to PartyEditor.
    viewModel.setState(
      VirtualLineViewState.PartyEditor(
        false
      )
    )
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val viewModel = ViewModelProvider(requireActivity()).get(
      VLReservationViewModel::class.java
    )
    // The label is formatted once here with the quantity current at this moment; later quantity
    // changes don't update this text.
    binding.setVirtualLineViewModel(
      PartySelectionObservable(
        uprContentProvider.getString(VirtualLineLabel.PARTY_SIZE.key, viewModel.getTicketQuantity().toString()),
        uprContentProvider.getString(VirtualLineLabel.MODIFY_EDIT.key),
        viewModel.isNotRerackFlow()
      )
    )
    // The lambda captures the local viewModel so onEditClick receives it directly.
    binding.setClickListener { onEditClick(viewModel, it) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_vl_party_size_selection,
      container,
      false
    )
    return binding.root
  }
}
