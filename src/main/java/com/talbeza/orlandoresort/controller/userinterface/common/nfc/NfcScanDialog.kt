package com.talbeza.orlandoresort.controller.userinterface.common.nfc

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.databinding.NfcBinding
import timber.log.Timber

/**
 * Bottom sheet prompting for an NFC scan. While it is resumed, NDEF discovery intents are routed
 * to the host activity.
 */
class NfcScanDialog : BottomSheetDialogFragment() {

    /**
     * Observable for the view binding
     */
    private lateinit var baseObservable: NfcScanObservable

    /**
     * NFC adapter used to enable and disable foreground dispatch
     */
    private var nfcAdapter: NfcAdapter? = null

    /**
     * Pending intent used for foreground dispatch, cancelled in onPause
     */
    private var pendingIntent: PendingIntent? = null

    /**
     * Configuration for context specific texts and strings
     */
    private var config: NfcScanConfig? = null

    /**
     * Enables foreground dispatch, so NFC discovery intents are delivered to the given activity.
     *
     * @param activity the currently in focus Activity
     */
    private fun enableForegroundDispatch(activity: Activity) {

        // Matches NDEF tags that carry an https URI.
        val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        }

        // Matches NDEF tags that carry plain text. A malformed MIME type is only logged, which
        // leaves this filter with no data type.
        val intentFiltersArray = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            try {
                addDataType("text/plain")
            } catch (ex: IntentFilter.MalformedMimeTypeException) {
                Timber.e(ex, "Error - Malformed Mime Type")
            }
        }

        // Route NFC intents back to the current activity instead of starting a new instance
        pendingIntent = PendingIntent.getActivity(
                activity, 0,
                Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )

        Timber.d("Enabling dispatch")

        // A null adapter makes this a no-op. A null tech list means tech-only discoveries are not
        // matched.
        nfcAdapter?.enableForegroundDispatch(activity, pendingIntent, arrayOf(intentFilter, intentFiltersArray), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<NfcBinding>(
            inflater,
            R.layout.fragment_nfc_scan,
            container,
            false
        )

        // config is null unless the dialog was built by newInstance. In that case the binding gets
        // no observable and baseObservable stays unset.
        config = arguments?.getParcelable(KEY_ARG_CONFIG)

        config?.let {
            baseObservable = NfcScanObservable(
                nfcScanHeader = it.nfcScanHeader1,
                nfcScanBody = it.nfcScanBody,
                nfcScanCtaText = it.nfcScanCtaText
            )

            baseObservable.iconResId = it.nfcScanIcon
            binding.setNfcStatus(baseObservable)
            // Callbacks are bound only when the host activity implements NfcScanCallBack.
            activity?.let { activity ->
                if (activity is NfcEventListener) {
                    binding.setNfcCallbacks(activity)
                }
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // A fresh PendingIntent is created on each resume, so the old one is cancelled here.
        pendingIntent?.cancel()

        // Foreground dispatch must be disabled before the activity pauses, mirroring the enable in
        // onResume.
        activity?.let {
            Timber.d("onPause() - disabling foreground dispatch")
            nfcAdapter?.disableForegroundDispatch(it)
        } ?: run {
            // With no activity, dispatch cannot be disabled, so the dialog is closed instead.
            dismiss()
            Timber.d("onPause() - Activity is null, dismissing dialog")
        }

    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            /**
             * Upon each resume, check the state of the NFC and enabled foreground dispatch if it's in a ready state
             */
            val nfcState = NfcHelper.getNfcState(it)

            // Only READY keeps the dialog open. NOT_SUPPORTED and NOT_ENABLED both dismiss it.
            when (nfcState) {
                NfcHelper.NfcState.READY -> {
                    Timber.d("onResume - Ready to scan")
                    nfcAdapter = NfcAdapter.getDefaultAdapter(it)
                    enableForegroundDispatch(it)
                }
                else -> {
                    Timber.d("onResume - Error occurred, dismissing dialog. NFC-State: $nfcState")
                    dismiss()
                }
            }

        } ?: Timber.d("Context is null when trying to check the state of NFC")
    }

    /**
     * The bottom sheet container's background is cleared so that only the inflated layout's own
     * background shows.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.fragment_nfc_scan, null)
        dialog.setContentView(contentView)

        (contentView.parent as View).setBackgroundColor(ContextCompat.getColor(contentView.context, android.R.color.transparent))
    }

    /**
     * Refreshes the observable based on the config value
     */
    fun refreshObservable() {
        // Switches to the second header and icon and enables the call-to-action. Does nothing when
        // no config was supplied, which is also when baseObservable is never set.
        config?.let {
            baseObservable.header = it.nfcScanHeader2
            baseObservable.iconResId = it.nfcScanIcon2
            baseObservable.ctaEnabled = true
        }
    }

    companion object Factory {

        /**
         * The key used to pass the [NfcScanConfig] to the [NfcScanDialog]'s arguments
         */
        private const val KEY_ARG_CONFIG = "KEY_ARG_CONFIG"

        /**
         * Constructs a [NfcScanDialog] with the given [NfcScanConfig]
         *
         * @param config The [NfcScanConfig] need to use the [NfcScanDialog]
         * @return [NfcScanDialog]
         */
        fun newInstance(config: NfcScanConfig) = NfcScanDialog().apply {
            // Keeping config in the arguments lets it survive fragment recreation.
            arguments = Bundle().apply {
                putParcelable(KEY_ARG_CONFIG, config)
            }
        }
    }
}
