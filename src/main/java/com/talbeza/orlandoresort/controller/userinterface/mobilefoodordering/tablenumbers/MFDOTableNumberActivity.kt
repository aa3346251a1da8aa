/*
 * Runs a dialog-style flow in which the user picks pickup or table delivery and then supplies a
 * table number, returning the outcome to the calling activity through setResult. The entry step
 * arrives as a Parcelable enum extra. showStep swaps the matching fragment into the container and
 * sets the action-bar title, while currentStep tracks the visible screen for close tracking, back
 * navigation and state saving. Fragments call back through the listener from
 * createOptionsListener, which either finishes with code 101, advances to table delivery, or
 * starts an NFC read that falls back to the scanner activity when NFC is not ready. NFC tags
 * arrive in onNewIntent and scanner results in onActivityResult, and both end in
 * returnTableNumber.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers

import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcEventListener
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcHelper
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcHelper.NfcState
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanConfig
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcScanDialog
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.UPRScanActivity
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberMode
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.databinding.FragmentContainerBinding
import com.talbeza.orlandoresort.utils.UriHelper
import timber.log.Timber

/**
 * Implementing NfcEventListener lets onEvent move the flow to manual entry.
 */
class MFDOTableNumberActivity : DialogActivity(), NfcEventListener {

    /** A backing field for the step where the user should enter the table number entry flow. */
    private var entryPoint: Step? = null
    /** The current step of the table number entry flow. */
    private var currentStep: Step? = null
    /**
     * Set only on the NFC-ready path of startNfcScan. While it is null, the dismiss and post calls
     * in onEvent, onNewIntent and dismissAndHandleTag do nothing.
     */
    private var scanDialog: NfcScanDialog? = null
    /**
     * Kept so that onDestroy can remove the delayed tag handler from the dialog's view.
     */
    private var pendingTagHandler: Runnable? = null
    /**
     * Lazy, so the content view is set only on the first access, which is the first showFragment
     * call. If no step is ever shown, the layout is never set.
     */
    private val binding: FragmentContainerBinding by lazy { DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_mfdo_table_number) }

    /**
     * Each step is parcelled by its constant name and read back with valueOf, so renaming a
     * constant breaks restoring a saved or passed-in step.
     */
    enum class Step(val analyticsPageName: String) : Parcelable {
        /** The step indicating the user is on the "Dining Options" screen. */
        DINING_OPTIONS("Order Type"),
        /** The step indicating the user is on the "Table Delivery" screen. */
        TABLE_DELIVERY("Table Number NFC"),
        /** The step indicating the user is on the "Manual Entry (Scanning)" screen. */
        MANUAL_ENTRY("Table Number Entry Options");

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                // The !! throws if the parcel holds no string, and valueOf throws
                // IllegalArgumentException for a name that matches no constant.
                return Step.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Step?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the close action is handled here. It reports the current step's analytics page, which
     * is skipped when no step is set, and then finishes directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            currentStep?.let { MobileFoodOrderingUtils.trackCloseClick(analyticsTracker, it.analyticsPageName) }
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before any restore so that restoreState can compare it with the saved step. A
        // missing extra leaves it null, and showStep then only logs.
        entryPoint = intent?.getParcelableExtra(KEY_ARG_ENTRY_POINT)
        //default to the entry point step (the step where the user first starts the flow)
        showStep(entryPoint, false)

        // The entry fragment is shown without a back-stack entry, so back on that screen finishes
        // the activity. On recreation the saved step replaces currentStep; otherwise the flow
        // starts at the entry point.
        if (savedInstanceState != null) {
            restoreState(supportFragmentManager, savedInstanceState)
        } else {
            currentStep = entryPoint
        }
    }

    /**
     * Replaces whatever fills the container, tagging the fragment with its class name. When
     * shouldAddToBackStack is true, the entry gets the same name so that back returns to the
     * previous fragment. showStep's shouldAnimate argument arrives here as this flag.
     */
    private fun showFragment(fragment: Fragment, shouldAddToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_up, android.R.anim.fade_out, R.anim.slide_in_up, android.R.anim.fade_out)
            replace(binding.fragmentContainer.id, fragment, fragment::class.java.simpleName)
            if (shouldAddToBackStack) {
                addToBackStack(fragment::class.java.simpleName)
            }
        }
        // commit only schedules the transaction, so the fragment appears once the manager runs its
        // pending work.
        transaction.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the step is saved here; the fragment manager restores the fragments themselves.
        outState.putParcelable(KEY_STATE_STEP, currentStep)
    }

    /**
     * Runs after onCreate has already shown the entry step. Only when the restored manager had
     * back-stack entries are they cleared and the path rebuilt with back-stack entries. For
     * example, with entry DINING_OPTIONS and saved MANUAL_ENTRY, TABLE_DELIVERY and then
     * MANUAL_ENTRY are pushed.
     */
    private fun restoreState(fragmentManager: FragmentManager, savedInstanceState: Bundle) {
        currentStep = savedInstanceState.getParcelable(KEY_STATE_STEP)
        if (fragmentManager.backStackEntryCount > 0) {
            UiUtils.clearBackStack(fragmentManager)
            //if we were at the options screen, but have now restored to use to the manual entry step manually, then put client at the table number delivery step
            if (entryPoint == Step.DINING_OPTIONS && currentStep == Step.MANUAL_ENTRY) {
                showStep(Step.TABLE_DELIVERY)
            }
            // Skipped when the saved step equals the entry step, because onCreate already showed
            // that fragment.
            if (entryPoint != currentStep) {
                showStep(currentStep)
            }
        }
    }

    /**
     * Any NfcHelper state other than READY goes to the scanner activity. The READY path builds the
     * dialog from four content-provider labels and two drawables, then keeps it for the later tag
     * handling.
     */
    private fun startNfcScan() {
        when(NfcHelper.getNfcState(this)) {
            NfcState.READY -> {
                scanDialog = NfcScanDialog.newInstance(NfcScanConfig(uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_NFC_SCAN_HEADER.key),
                                                                        uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_NFC_SCAN_HEADER_2.key),
                                                                        uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_NFC_SCAN_BODY.key),
                                                                        uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_NFC_SCAN_CTA.key),
                                                                        R.drawable.ic_nfc_table_tag,
                                                                        R.drawable.ic_nfc_scan_complete
                ))
                scanDialog?.show(supportFragmentManager, NfcScanDialog::class.java.simpleName)
            }
            else -> {
                // The 1 is handed to openScannerOverlay. The result itself comes back under
                // REQUEST_CODE_TABLE_NUMBER_SCAN_PANE.
                startScanActivity(1)
            }
        }
    }

    /**
     * Jumps to manual entry from any step and dismisses the NFC dialog if there is one.
     * currentStep is set before showStep so that back navigation and close tracking see
     * MANUAL_ENTRY.
     */
    override fun onEvent() {
        scanDialog?.dismiss()
        val step = Step.MANUAL_ENTRY
        currentStep = step
        showTitle(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_TITLE.key)
        showStep(step)
    }

    /**
     * Does not change currentStep; callers set it themselves. The default true pushes a back-stack
     * entry that back can pop.
     */
    private fun showStep(step: Step?, shouldAnimate: Boolean = true) {
        when (step) {
            Step.DINING_OPTIONS -> {
                showFragment(ReceiveOptionsFragment.newInstance(), shouldAnimate)
                showTitle(RestaurantLabels.DINING_OPTIONS_TITLE.key)
            }
            Step.TABLE_DELIVERY -> {
                showFragment(TableNumberInputFragment.createFragment(), shouldAnimate)
                showTitle(RestaurantLabels.TABLE_DELIVERY_TITLE.key)
            }
            Step.MANUAL_ENTRY -> {
                // Manual entry always opens TableNumbersFragment with the NFC_SCAN entry point,
                // whichever path led here.
                showFragment(TableNumbersFragment.newInstance(TableNumbersFragment.EntryPoint.NFC_SCAN), shouldAnimate)
                showTitle(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_TITLE.key)
            }
            null -> {
                Timber.d("No step to go to")
            }
        }
    }

    //allows the user to go backwards through the flow
    override fun onBackPressed() {
        // super pops the back stack first, or finishes when it is empty. Then currentStep and the
        // title move one screen back by a fixed map, MANUAL_ENTRY to TABLE_DELIVERY to
        // DINING_OPTIONS, without reading the back stack.
        super.onBackPressed()
        when (currentStep) {
            Step.TABLE_DELIVERY -> {
                currentStep = Step.DINING_OPTIONS
                showTitle(RestaurantLabels.DINING_OPTIONS_TITLE.key)
            }
            Step.MANUAL_ENTRY -> {
                currentStep = Step.TABLE_DELIVERY
                showTitle(RestaurantLabels.TABLE_DELIVERY_TITLE.key)
            }
            Step.DINING_OPTIONS -> Timber.d("Back pressed")
            null -> Unit
        }
    }

    private fun showTitle(title: String) {
        // The title argument is a content-provider key resolved here. The 2 is passed to
        // setupActionBar unchanged.
        super.setupActionBar(uprContentProvider.getString(title), 2)
    }

    /**
     * Creates the listener for the table number entry option selections.
     */
    fun createOptionsListener(): TableNumberSelectionListener {
        return object : TableNumberSelectionListener {
            override fun onTableNumberModeSelected(option: TableNumberMode) {
                when (option) {
                    TableNumberMode.PICKUP -> {
                        MobileFoodOrderingUtils.trackClick(analyticsTracker, "Pickup Click", "Order Type")
                        // Pickup ends the flow with result 101 and no data.
                        setResult(101)
                        finish()
                    }
                    TableNumberMode.TABLE_DELIVERY -> {
                        MobileFoodOrderingUtils.trackClick(analyticsTracker, "Table Delivery Click", "Order Type")
                        // Set before showStep so that later back presses map from TABLE_DELIVERY.
                        currentStep = Step.TABLE_DELIVERY
                        showStep(currentStep)
                    }
                    TableNumberMode.INPUT_TABLE_NUMBER -> {
                        // Logged under the Table Number NFC page, the same page that
                        // TableNumberInputFragment, which offers this mode, tracks.
                        MobileFoodOrderingUtils.trackClick(analyticsTracker, "Enter table number Click", "Table Number NFC")
                        startNfcScan()
                    }
                }
            }
        }
    }

    /**
     * Launches [UPRScanActivity] for the purpose of scanning a table number marker/QR code.
     */
    fun startScanActivity(requestCode: Int) {
        // requestCode goes only into openScannerOverlay. startActivityForResult uses the fixed
        // constant, which is what onActivityResult matches.
        val intent: Intent = UPRScanActivity.openScannerOverlay(
            this,
            MobileFoodOrderingUtils.createTableNumberScanOptions(),
            MobileFoodOrderingUtils.createQrScannerConfig(uprContentProvider, CartInventoryErrors.getTridionConfig()),
            requestCode
        )
        startActivityForResult(intent, REQUEST_CODE_TABLE_NUMBER_SCAN_PANE)
    }

    /**
     * Returns the table number read from the raw tag (or the raw tag itself) via an activity result.
     */
    fun returnTableNumber(rawTag: String?) {
        // If getQueryParameter returns null, the extra holds rawTag itself, so a null rawTag gives
        // a null extra. Either way the activity finishes with result 100 under
        // KEY_ARG_TABLE_NUMBER.
        val intent = Intent()
        val extras = Bundle().apply {
            // Falls back to the raw tag text when it has no table parameter.
            val tableNumber = UriHelper.getQueryParameter(rawTag, "table") ?: rawTag
            putString("KEY_ARG_TABLE_NUMBER", tableNumber)
        }
        intent.putExtras(extras)
        // The NFC path and the scanner path both end here, so the caller sees the same result code
        // and key either way.
        setResult(100, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //handle a scan result from the scan pane
        if (requestCode == REQUEST_CODE_TABLE_NUMBER_SCAN_PANE) {
            // RESULT_OK routes the KEY_ARG_USER_INPUT text through returnTableNumber like an NFC
            // tag. Result 100 closes this activity without setting a result, and any other code
            // leaves the flow open at its current step.
            when(resultCode) {
                RESULT_OK -> {
                    val tableNumber = data?.getStringExtra("KEY_ARG_USER_INPUT")
                    returnTableNumber(rawTag = tableNumber)
                }
                100 -> finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val helper = NfcHelper
        // Only ACTION_NDEF_DISCOVERED intents are read. Every message and record is collected in
        // order, so records from several messages all land in one list.
        if (intent != null && intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            val tableNumbers: MutableList<String> = mutableListOf()
            // Entries that are not NdefMessage instances are skipped by the safe cast.
            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.forEach { extra ->
                val message = extra as? NdefMessage
                message?.records?.forEach { record ->
                    if (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT) && record.payload.isNotEmpty()) {
                        /**
                         * Text records for which readTextRecord returns null are dropped, not
                         * collected.
                         */
                        val tagText: String? = helper.readTextRecord(record)
                        if (tagText != null) {
                            tableNumbers.add(tagText)
                        }
                    } else if ((record.tnf == NdefRecord.TNF_MIME_MEDIA || (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_URI))) && record.payload.isNotEmpty()) {
                        // MIME records are taken as their whole payload decoded as UTF-8; URI records
                        // are read as their full URI, prefix included.
                        val uri = if (record.tnf == NdefRecord.TNF_WELL_KNOWN) record.toUri()?.toString() else null
                        // A well-known URI record whose toUri gives null also falls back to its
                        // raw payload bytes here.
                        tableNumbers.add(uri ?: String(record.payload))
                    } else {
                        Timber.d("TNF not supported")
                    }
                }
            }
            // A tag is handled only if the scan dialog has a view to post to; otherwise the read
            // is dropped. Only the first supported record posts a delayed handler.
            tableNumbers.firstOrNull()?.let { tableNumberRawTag ->
                scanDialog?.refreshObservable()
                // With DELAY_AFTER_SUCCESSFUL_SCAN at 1000, the dialog stays up for one second
                // before dismissAndHandleTag finishes the activity with the tag.
                val handler = Runnable { dismissAndHandleTag(tableNumberRawTag) }
                pendingTagHandler = handler
                scanDialog?.view?.postDelayed(handler, DELAY_AFTER_SUCCESSFUL_SCAN)
            }
        }
    }

    override fun onDestroy() {
        // Cancels a tag handler still waiting on the dialog's view. If the dialog or its view is
        // gone, no removal is attempted.
        pendingTagHandler?.let { scanDialog?.view?.removeCallbacks(it) }
        pendingTagHandler = null
        super.onDestroy()
    }

    /**
     * Dismisses the NFC scan dialog and returns the table number to the caller.
     */
    private fun dismissAndHandleTag(rawTag: String) {
        // Runs on the dialog view's queue after the delay. returnTableNumber then finishes the
        // activity.
        scanDialog?.dismiss()
        returnTableNumber(rawTag)
    }

    companion object {
        /**
         * The request code matched in onActivityResult; it is separate from the requestCode
         * argument of startScanActivity.
         */
        private const val REQUEST_CODE_TABLE_NUMBER_SCAN_PANE = 1000
        /**
         * Milliseconds between a successful NFC read and returning the tag.
         */
        private const val DELAY_AFTER_SUCCESSFUL_SCAN = 1000L
        /**
         * Written by onSaveInstanceState and read by restoreState.
         */
        private const val KEY_STATE_STEP = "KEY_STATE_STEP"
        /**
         * Written by createIntent and read in onCreate.
         */
        private const val KEY_ARG_ENTRY_POINT = "KEY_ARG_ENTRY_POINT"

        /**
         * @return a new [Intent] for this activity
         */
        @JvmStatic
        fun createIntent(context: Context, step: Step): Intent {
            // The base-class helper fills the shared dialog arguments, and the step is added
            // afterwards.
            val intent = putArgsIntoIntent(Intent(context, MFDOTableNumberActivity::class.java),
                                               "",
                                               "MFDO Table Numbers Activity",
                                               2)
            // Step is both an enum and Parcelable, so the cast selects the Parcelable overload
            // that onCreate's getParcelableExtra reads back.
            intent.putExtra(KEY_ARG_ENTRY_POINT, step as Parcelable)
            return intent
        }
    }
}
