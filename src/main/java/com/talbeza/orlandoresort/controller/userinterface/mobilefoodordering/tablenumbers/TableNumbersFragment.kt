/*
 * Shows the manual table-number entry screen, with alternate buttons that lead back to QR or
 * table-tag scanning. newInstance stores an EntryPoint in the arguments, and onCreateView reads it
 * back and builds a TableNumberModel3 that the layout binds to, together with an actions object.
 * The button handlers act on the hosting activity according to that entry point. The entered
 * number goes to whichever of MFDOTableNumberActivity or UPRScanActivity hosts the fragment.
 * onResume refreshes the model's QR scan flag from the current NFC state each time the screen
 * comes back.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcHelper
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.UPRScanActivity
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberModeActions
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel3
import com.talbeza.orlandoresort.databinding.TableNumbersBinding4

import timber.log.Timber

class TableNumbersFragment: BaseFragment() {

    /**
     * Parcelled by name only, so createFromParcel needs a string that matches a constant: a null
     * string throws through !!, and an unknown name throws from valueOf.
     */
    enum class EntryPoint : Parcelable {
        NFC_SCAN, QR_SCAN;
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField final val CREATOR: Parcelable.Creator<EntryPoint> = object : Parcelable.Creator<EntryPoint> {
                override fun createFromParcel(values: Parcel): EntryPoint = EntryPoint.valueOf(values.readString()!!)
                override fun newArray(size: Int): Array<EntryPoint?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Stays null when the fragment has no arguments; then the pickup and table-delivery handlers
     * do nothing at all, not even tracking.
     */
    private var entryPoint: EntryPoint? = null
    /**
     * Kept past onCreateView so onResume and the click handlers read and update the same model the
     * layout is bound to.
     */
    private var tableNumberModel: TableNumberModel3? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: TableNumbersBinding4 = DataBindingUtil.inflate(inflater, R.layout.fragment_mfdo_table_number_manual_entry, container, false)
        arguments?.let {
            // Left null if the key is absent from the arguments.
            entryPoint = it.getParcelable(KEY_ARG_ENTRY_POINT)
        }

        tableNumberModel = TableNumberModel3(
            tableNumberHeader = uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_HEADER.key),
            tableNumberCta = uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_CTA.key),
            altOptionsTitle = uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_ALT_OPTIONS_HEADER.key),
            qrCodeCta = uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_QR_CODE_CTA.key),
            tableTagCta = uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_TABLE_TAG_CTA.key)
        )
        binding.tableNumberModel = tableNumberModel
        binding.tableNumberListener = createActions()

        MobileFoodOrderingUtils.trackPageView(analyticsTracker, "Table Number Entry Options")
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the flag follows NFC being switched on or off while the user
        // was away from the screen.
        context?.let { context ->
            val qrScanReady = (NfcHelper.getNfcState(context) == NfcHelper.NfcState.READY)
            tableNumberModel?.setQrScanReady(qrScanReady)
        }
    }

    private fun createActions(): TableNumberModeActions = object : TableNumberModeActions {
        override fun onPickupClicked() {
            entryPoint?.let { entryPoint ->
                MobileFoodOrderingUtils.trackClick(analyticsTracker, "QR Code Click", "Table Number Entry Options")
                when (entryPoint) {
                    EntryPoint.QR_SCAN -> {
                        Timber.d("QR code scan clicked")
                        lifecycleActivity?.onBackPressed()
                    }
                    // Starts scanning only if the host is an MFDOTableNumberActivity; with any
                    // other host nothing happens.
                    EntryPoint.NFC_SCAN -> {
                        val activity = lifecycleActivity as? MFDOTableNumberActivity
                        activity?.startScanActivity(-1)
                    }
                }
            }
        }

        override fun onTableDeliveryClicked() {
            entryPoint?.let { entryPoint ->
                MobileFoodOrderingUtils.trackClick(analyticsTracker, "Table Tag Click", "Table Number Entry Options")
                when (entryPoint) {
                    // Under QR_SCAN the host is finished only if it is a UPRScanActivity; under
                    // NFC_SCAN the back press goes to whatever activity hosts the fragment.
                    EntryPoint.QR_SCAN -> (lifecycleActivity as? UPRScanActivity)?.finish()
                    EntryPoint.NFC_SCAN -> lifecycleActivity?.onBackPressed()
                }
            }
        }

        // Unlike the other two handlers, this one runs whatever the entry point is, even when it
        // is null.
        override fun onInputTableNumberClicked() {
            MobileFoodOrderingUtils.trackClick(analyticsTracker, "Add table number Click", "Table Number Entry Options")

            // Both casts are tried, so whichever host type matches receives the number. The value
            // was trimmed in updateTableNumber and may be empty, because nothing here checks
            // ctaEnabled.
            val activity = lifecycleActivity as? MFDOTableNumberActivity
            activity?.returnTableNumber(tableNumberModel?.tableNumber)

            val scanActivity = lifecycleActivity as? UPRScanActivity
            scanActivity?.returnUserInput(tableNumberModel?.tableNumber)
        }
    }

    companion object {
        private const val KEY_ARG_ENTRY_POINT = "KEY_ARG_ENTRY_POINT"

        @JvmStatic
        fun newInstance(entryPoint: EntryPoint): TableNumbersFragment {
            val fragment = TableNumbersFragment()
            val args = Bundle()
            // Stored under the same key that onCreateView reads, so the entry point is kept with
            // the arguments when the fragment is recreated.
            args.putParcelable(KEY_ARG_ENTRY_POINT, entryPoint)
            fragment.arguments = args
            return fragment
        }
    }
}
