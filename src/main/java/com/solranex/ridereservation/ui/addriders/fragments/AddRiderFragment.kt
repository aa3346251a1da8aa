/*
 * Shows the step where a name is assigned to a rider whose barcode is already known, using one
 * data-binding layout backed by three view models: name entry, a success panel and a rider
 * summary. The AddRiderViewModel comes from the activity's ViewModelProvider, so the activity and
 * its other fragments share the same instance. The callbacks object is the layout's event handler.
 * Picking a name swaps the name panel for the success panel and saves the rider. The save button
 * either goes back to the rider fragment or starts a fresh barcode scan. Back and home both open
 * the manage-riders screen and finish this activity.
 */
package com.solranex.ridereservation.ui.addriders.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.ViewIds
import com.solranex.ridereservation.databinding.AddRidersBindingBase
import com.solranex.ridereservation.localizationkeys.AssignmentKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.ScanFlowKeys
import com.solranex.ridereservation.ui.ReservationFlowHelper
import com.solranex.ridereservation.ui.addriders.AddRiderActivity
import com.solranex.ridereservation.ui.addriders.RiderState
import com.solranex.ridereservation.ui.addriders.androidviewmodel.AddRiderViewModel
import com.solranex.ridereservation.ui.addriders.callbacks.AddRidersCallback
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignNameViewModel
import com.solranex.ridereservation.ui.addriders.viewmodel.AssignSuccessViewModel
import com.solranex.ridereservation.ui.addriders.viewmodel.RiderSummary
import com.solranex.ridereservation.ui.base.BaseFragment
import com.solranex.ridereservation.utils.DateParser

class AddRiderFragment : BaseFragment() {

    /**
     * Stays null until onCreateView resolves it, and stays null if that lookup throws; every use
     * goes through ?. so such calls are then skipped.
     */
    private var viewModel: AddRiderViewModel? = null
    private val callbacks = object : AddRidersCallback {
        override fun onRiderSelected(
            assignNameViewModel: AssignNameViewModel,
            assignSuccessViewModel: AssignSuccessViewModel
        ) {
            // Marking changes makes the home menu item redirect to manage riders later, and
            // RESULT_OK tells the caller of the activity that a rider was added.
            viewModel?.setChanged(true)
            activity?.setResult(Activity.RESULT_OK)
            // Disabling the name panel and enabling the success panel, with the name copied
            // across, lets the binding switch between the two views.
            assignNameViewModel.enabled = false
            assignSuccessViewModel.riderName = assignNameViewModel.assignedName
            assignSuccessViewModel.enabled = true
            viewModel?.saveRider(assignNameViewModel.assignedName)
        }

        override fun onSave() {
            // In the SCAN flow, the state is reset to Idle and the rider fragment is shown again;
            // any other flow launches a new barcode scan.
            if (viewModel?.getFlow() == AddRiderActivity.RiderFlow.SCAN) {
                viewModel?.postState(RiderState.Idle)
                val act = activity as? AddRiderActivity
                act?.showRiderFragment()
            } else {
                val act = activity as? AddRiderActivity
                act?.also {
                    // Only the first scanned entry is used; if two codes come back, the second is
                    // ignored.
                    it.startBarcodeScan { list ->
                        if (!list.isEmpty()) {
                            val contents = list[0].rawValue
                            if (contents != null) {
                                viewModel?.resetWithBarcode(contents)
                                viewModel?.postState(RiderState.Idle)
                                it.showRiderFragment()
                                return@startBarcodeScan
                            }
                        }
                        // Reached when the list is empty or the first raw value is null; the
                        // failure listener receives a plain Exception.
                        it.failureListener.onFailure(Exception())
                    }
                    // The scan callback is registered before the storage permission request is
                    // made.
                    it.requestStoragePermission()
                }
            }
        }

        override fun onBackPressed() {
            activity?.also {
                // Back replaces this activity with the manage-riders screen instead of popping the
                // back stack.
                it.startActivity(ReservationFlowHelper.getManageRidersIntent(it))
                it.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
        activity?.also {
            try {
                // If this throws, the activity is finished, but onCreateView still runs on with a
                // null viewModel, so the title and rider summary are skipped.
                viewModel = ViewModelProvider(it).get(AddRiderViewModel::class.java)
            } catch (e: Exception) {
                it.finish()
            }
        }
        viewModel?.setTitle(contentProvider.format(AssignmentKeys.TITLE_BAR.key))
        val binding: AddRidersBindingBase =
            DataBindingUtil.inflate(inflater, LayoutIds.ADD_RIDERS, container, false)
        binding.setEventHandler(callbacks)
        binding.setAddRiderViewModel(AssignNameViewModel(contentProvider))
        // Button texts depend on the flow: SCAN gets the scan-more and scan-finished labels, and
        // every other flow gets the import labels.
        binding.setRiderSummaryViewModel(if (viewModel?.getFlow() == AddRiderActivity.RiderFlow.SCAN) {
            AssignSuccessViewModel(
                contentProvider.format(AssignmentKeys.ASSIGNED_TO.key),
                contentProvider.format(RideReservationKeys.SCAN_MORE.key),
                contentProvider.format(RideReservationKeys.SCAN_FINISHED.key)
            )
        } else {
            AssignSuccessViewModel(
                contentProvider.format(AssignmentKeys.ASSIGNED_TO.key),
                contentProvider.format(RideReservationKeys.IMPORT_MORE.key),
                contentProvider.format(RideReservationKeys.IMPORT_FINISHED.key)
            )
        })
        // The expiry date is formatted in the localizer's locale and then inserted into the
        // EXPIRATION_INFO text; the ticket label key comes from the shared view model.
        viewModel?.also {
            binding.setRiderInfoViewModel(
                RiderSummary(
                    contentProvider.format(it.getTicketTypeLabel()),
                    contentProvider.format(
                        ScanFlowKeys.EXPIRATION_INFO.key,
                        DateParser.formatDate(it.getExpiryDate(), contentProvider.locale)
                    ),
                    it.getBarcode()
                ))
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is intercepted only after a rider was saved; otherwise the default handling runs.
        if (viewModel?.hasChanges() == true && item.itemId == ViewIds.MENU_HOME) {
            activity?.also {
                it.startActivity(ReservationFlowHelper.getManageRidersIntent(it))
                it.finish()
                // The item is reported as consumed only when an activity is attached; otherwise
                // control falls through to super.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
