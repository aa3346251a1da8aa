/*
 * Shows the create riders screen, whose two option cards either open the add-rider flow or ask for
 * storage permission, and turns scanned barcodes into an add-rider launch. Card taps reach
 * cardListener through the view model built in onCreate. Barcode results come in through
 * successListener, which by default hands them to onBarcodesDetected. Both launch paths share one
 * request code, so a successful result from either closes this screen.
 */
package com.solranex.ridereservation.ui.createriders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.databinding.CreateRidersBinding
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.ui.ReservationFlowHelper
import com.solranex.ridereservation.ui.base.PermissionActivity
import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderOptionsViewModel
import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRidersCallback
import com.solranex.ridereservation.ui.createriders.viewmodels.CreateRiderCardItem
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel

/**
 * CreateRiderGroupActivity displays the options for adding riders: either scanning a QR code
 * or importing one from an uploaded screenshot.
 */
class CreateRiderGroupActivity : PermissionActivity() {

    /**
     * Default handler that routes detected barcodes into onBarcodesDetected; startBarcodeScan can
     * replace it.
     */
    override var successListener: OnSuccessListener<List<FirebaseVisionBarcode>> = OnSuccessListener { result ->
        onBarcodesDetected(result)
    }

    /**
     * The next image scan delivers its barcodes to the listener.
     */
    override fun startBarcodeScan(listener: OnSuccessListener<List<FirebaseVisionBarcode>>) {
        // Once replaced, detected barcodes reach the given listener instead of onBarcodesDetected,
        // unless this property is assigned again.
        successListener = listener
    }

    /**
     * Passed to CreateRiderOptionsViewModel as its ItemAdapter.Listener, so card taps land in
     * onModeSelected.
     */
    private val cardListener = object : CreateRidersCallback {
        override fun onModeSelected(item: CreateRiderCardItem) {
            // Any mode other than SCAN and IMPORT falls into the empty else branch and is ignored.
            when (item.getCardType()) {
                CreateRidersMode.SCAN -> {
                    // Uses the same request code as the barcode path, so onActivityResult handles
                    // both alike.
                    startActivityForResult(ReservationFlowHelper.getAddRiderManualIntent(this@CreateRiderGroupActivity), REQUEST_CODE_ADD_RIDER)
                }
                CreateRidersMode.IMPORT -> {
                    // Goes through the inherited permission handling rather than launching
                    // anything here.
                    requestStoragePermission()
                }
                else -> {
                }
            }
        }
    }

    // Uses the first detected barcode; reports a failure when none holds a value.
    private fun onBarcodesDetected(barcodes: List<FirebaseVisionBarcode>) {
        // An empty list reports failure through the inherited failureListener with a bare
        // Exception.
        if (barcodes.isEmpty()) {
            failureListener.onFailure(Exception())
        } else {
            // Only the first barcode is read: for [barcode with null raw value, barcode with "X"],
            // the failure branch runs and "X" is never used.
            val barcode = barcodes[0].rawValue
            if (barcode != null) {
                startActivityForResult(ReservationFlowHelper.getAddRiderIntent(this@CreateRiderGroupActivity, barcode), REQUEST_CODE_ADD_RIDER)
            } else {
                failureListener.onFailure(Exception())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK for this request code, such as a cancel, leaves the
        // screen open.
        if (requestCode == REQUEST_CODE_ADD_RIDER && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<CreateRidersBinding>(this, LayoutIds.CREATE_RIDERS)
        // Gives the view model cardListener, so taps on its cards reach onModeSelected.
        binding.setViewModel(CreateRiderOptionsViewModel(cardListener, contentProvider))
        binding.setToolbar(ToolbarViewModel(contentProvider.format(RegistrationKeys.TITLE_BAR.getKey()), ToolbarViewModel.ToolbarType.BACK_ONLY))
        // getDimension returns pixels as a Float, and toInt truncates them before the spacing
        // decoration uses them.
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(resources.getDimension(Dimens.ITEM_VIEW_HORIZONTAL_SPACING).toInt(), resources.getDimension(Dimens.ITEM_VIEW_VERTICAL_SPACING).toInt()))
        // Uses the same BACK_ONLY type as the ToolbarViewModel bound just above.
        setupToolbarButtons(binding.toolbarBinding.toolbarView, ToolbarViewModel.ToolbarType.BACK_ONLY)
    }

    companion object {
        /**
         * Shared by the scan and manual add-rider launches.
         */
        private const val REQUEST_CODE_ADD_RIDER = 10001
    }
}
