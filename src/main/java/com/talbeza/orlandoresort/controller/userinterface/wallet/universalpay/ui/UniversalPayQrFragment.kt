/*
 * Shows a payment QR code for one card, replaces it with a fresh code each time a countdown runs
 * out, and lets the user switch cards. The fragment seeds the view model with the card passed in
 * its arguments and asks for a token on every resume. It also asks for one whenever the countdown
 * completes. UniversalPayState updates then flip the loading and QR visibility flags on a shared
 * observable bound into the layout. A success draws the code and restarts the timer. An error or a
 * non-folio card shows a dialog that closes the host activity.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.GeneralLabel
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.UniversalPayLabel
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.SelectPrimaryCardActivity
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.SelectPrimaryConfig
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.UniversalPayState
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.QrCodeObservable
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.viewmodel.UniversalPayViewModel
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem
import com.talbeza.orlandoresort.databinding.CountdownBinding
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.talbeza.orlandoresort.utils.QrCodeUtils
import com.solranex.globaldesign.view.loading.UPRCountDownProgressView

/**
 * Implementing ProgressCompleteListener lets the countdown view call back into this fragment when
 * the timer ends.
 */
class UniversalPayQrFragment: BaseFragment(), UPRCountDownProgressView.ProgressCompleteListener {

    /**
     * Assigned in onCreateView; the view model is assigned later in onViewCreated, so neither may
     * be touched before those callbacks.
     */
    private lateinit var binding: CountdownBinding
    private lateinit var universalPayViewModel: UniversalPayViewModel
    private lateinit var qrFragmentObservable: QrCodeObservable

    companion object {
        private const val KEY_ARG_PRIMARY_PAYMENT_CARD = "KEY_ARG_PRIMARY_PAYMENT_CARD"
        private const val KEY_ARG_UNIVERSAL_PIN_AVAILABLE = "KEY_ARG_UNIVERSAL_PIN_AVAILABLE"
        private const val KEY_ARGS_CARD_SELECTED_CARD = "KEY_ARGS_CARD_SELECTED_CARD"
        private const val REQUEST_SELECT_CARD = 100
        private const val UNIVERSAL_PAY_TAG = "Universal Pay"
        private const val UNIVERSAL_PAY_ERROR_TAG = "Universal Pay Error"

        /**
         * The card is stored as a Parcelable and the flag as a Boolean, read back by
         * readPrimaryCardArgument and launchSelectCardScreen.
         */
        fun create(primaryPaymentCard: PaymentCard, universalPinAvailable: Boolean) =
            UniversalPayQrFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ARG_PRIMARY_PAYMENT_CARD, primaryPaymentCard)
                    putBoolean(KEY_ARG_UNIVERSAL_PIN_AVAILABLE, universalPinAvailable)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<CountdownBinding>(
            inflater,
            R.layout.fragment_universal_pay_qr,
            container,
            false
        )
        // Must follow the inflate, because it binds the new observable into the binding.
        initQrFragmentObservable()
        // footerListener is a property initialized at construction, so it already exists here.
        binding.setFooter(footerListener)

        WalletUtils2.trackCrmAccount(UNIVERSAL_PAY_TAG, analyticsTracker)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // From now on, each completed countdown triggers requestQrRefresh through
        // onProgressComplete.
        binding.countDownProgress.setOnProgressCompleteListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The host gets RESULT_OK whenever the card screen returns, whatever that screen's own
        // result was; the resultCode check below does not look at requestCode.
        if (requestCode == REQUEST_SELECT_CARD) {
            // Pass an OK result on to the hosting activity
            getLifecycleActivity()?.setResult(Activity.RESULT_OK)
        }

        // The selection was successful
        if (resultCode == Activity.RESULT_OK) {
            val paymentCard = data?.extras?.getParcelable<PaymentCard>(KEY_ARGS_CARD_SELECTED_CARD)
            // A folio card goes to the view model, whose paymentCard observer rebinds the card
            // view. Any other card, or a missing one, closes the host activity.
            if (paymentCard?.isFolioCard == true) {
                universalPayViewModel.updatePaymentCard(paymentCard)
            } else {
                getLifecycleActivity()?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel assigns universalPayViewModel, so it has to run before
        // observeUniversalPayState.
        setupViewModel(savedInstanceState)
        observeUniversalPayState()
        setupAccessibility()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the card screen, asks for a new code.
        requestQrRefresh()
    }

    override fun onStop() {
        super.onStop()
        // The timer is halted while stopped; the next onResume requests a code whose SuccessState
        // starts it again.
        binding.countDownProgress.stopCountDown()
    }

    override fun onProgressComplete() {
        requestQrRefresh()
    }

    private val footerListener = FooterListener { index ->
        launchSelectCardScreen(index)
    }

    private fun launchSelectCardScreen(index: Int) {
        WalletUtils2.trackChangeAddCardClickWithContext(UNIVERSAL_PAY_TAG, analyticsTracker)

        val activityOptions: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )

        // The last value is true only when the argument is present and true; missing arguments
        // give false.
        val config = SelectPrimaryConfig(
            uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_TITLE.key),
            uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_HEADER.key),
            uprContentProvider.getString(GeneralLabel.PAYMENT_PRIMARY.key),
            uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_SELECT_CARD.key),
            uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_ADD_CARD.key),
            arguments?.getBoolean(KEY_ARG_UNIVERSAL_PIN_AVAILABLE, false) == true
        )

        startActivityForResult(
            SelectPrimaryCardActivity.createIntent(
                requireActivity(),
                config,
                false,
                true
            ),
            REQUEST_SELECT_CARD,
            activityOptions.toBundle()
        )
    }

    private fun bindPrimaryCard(paymentCard: PaymentCard) {
        // Wraps the card with the primary label so the layout can show it through
        // setWalletViewModel.
        val viewModel = PaymentCardItem(
            paymentCard,
            uprContentProvider.getString(GeneralLabel.PAYMENT_PRIMARY.key),
            false
        )
        binding.setWalletViewModel(viewModel)
    }

    private fun observeUniversalPayState() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // not duplicated when it is recreated.
        universalPayViewModel.universalPayState.observe(viewLifecycleOwner, Observer { state ->
            handleUniversalPayState(state)
        })
    }

    private fun handleUniversalPayState(state: UniversalPayState?) {
        // A null state is ignored.
        state?.let {
            when (state) {
                is UniversalPayState.SuccessState -> {
                    // Posting waits until the image has been laid out, so measuredWidth is not
                    // still 0 when the bitmap is sized.
                    binding.qrCodeImage.post {
                        renderQrCode(state)
                    }
                }

                is UniversalPayState.ErrorState -> {
                    // Hides the loading countdown before the error dialog, which ends the screen
                    // when dismissed.
                    qrFragmentObservable.countdownVisible = false
                    WalletUtils2.trackUniversalPayCrm(
                        UNIVERSAL_PAY_ERROR_TAG,
                        analyticsTracker
                    )
                    showErrorDialog()
                }

                is UniversalPayState.LoadingState -> {
                    // No code generated, set it to default.
                    binding.qrCodeImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.qrCodeImage.context,
                            R.drawable.ic_qr_code
                        )
                    )
                    // While loading, the countdown flag is shown and the QR flag is hidden; a
                    // success reverses both.
                    qrFragmentObservable.countdownVisible = true
                    qrFragmentObservable.qrCodeVisible = false
                }
            }
        }
    }

    private fun renderQrCode(state: UniversalPayState) {
        // Display the code and start the countdown
        val size = binding.qrCodeImage.measuredWidth
        val qrImage = QrCodeUtils.generateQrCode(
            (state as UniversalPayState.SuccessState).qrCodeValue,
            size,
            size
        )
        binding.qrCodeImage.setImageBitmap(qrImage)

        qrFragmentObservable.countdownVisible = false
        qrFragmentObservable.qrCodeVisible = true

        // Set the timer to the code's duration
        binding.countDownProgress.setMaxValue(state.durationInSec.toInt())
        binding.countDownProgress.startCountDown()
    }

    private fun requestQrRefresh() {
        // The result of each request arrives later through universalPayState, not as a return
        // value.
        universalPayViewModel.requestToken(0.0, 0.0)
    }

    private fun initQrFragmentObservable() {
        qrFragmentObservable = QrCodeObservable(
            uprContentProvider.getString(UniversalPayLabel.HEADER.key),
            uprContentProvider.getString(UniversalPayLabel.TIMER_DESCRIPTION.key),
            uprContentProvider.getString(UniversalPayLabel.TIMER.key),
            uprContentProvider.getString(UniversalPayLabel.QR_CODE_VOICE_OVER.key),
            uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD.key)
        )
        // Visibility flags set on qrFragmentObservable later are read through this binding.
        binding.setBaseObservable(qrFragmentObservable)
    }

    private fun readPrimaryCardArgument(savedInstanceState: Bundle?) {
        val arguments = arguments
        // Without arguments, nothing seeds the view model, and no card is shown until one is
        // selected.
        if (arguments == null) {
            timber.log.Timber.d("Fragment arguments is null.")
            return
        }

        // On recreation, ViewModelProvider returns the view model it kept across the configuration
        // change, which already holds the current card. Reapplying the argument would overwrite a
        // card chosen later.
        if (savedInstanceState == null) {
            (arguments.getParcelable<Parcelable>(KEY_ARG_PRIMARY_PAYMENT_CARD) as? PaymentCard)?.let { paymentCard ->
                universalPayViewModel.updatePaymentCard(paymentCard)
            }
        }
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(
            binding.countdownContainer,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    // Built each time node info is requested, so it reads out the current
                    // remaining value, e.g. "42 " followed by the timer label.
                    info.contentDescription =
                        "${binding.countDownProgress.currentCountDownValue} ${
                            uprContentProvider.getString(
                                UniversalPayLabel.TIMER.key
                            )
                        }"
                }
            })
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the instance and its LiveData outlive view recreation.
        universalPayViewModel = ViewModelProvider(this).get(UniversalPayViewModel::class.java)
        universalPayViewModel.paymentCard.observe(viewLifecycleOwner, Observer { paymentCard ->
            if (paymentCard.isFolioCard == true) {
                bindPrimaryCard(paymentCard)
            } else {
                showErrorDialog()
            }
        })

        // The observer is already registered, so the card set here reaches bindPrimaryCard.
        readPrimaryCardArgument(savedInstanceState)
    }

    private fun showErrorDialog() {
        // With no activity attached, no dialog is shown.
        getLifecycleActivity()?.let { lifeCycleActivity ->
            DialogUtils.showDialog(
                lifeCycleActivity,
                1,
                uprContentProvider.getString(UniversalPayLabel.ERROR.key),
                false,
                false,
                false
            ) {
                // Dismissing the dialog closes the host activity, so every error path ends the
                // screen.
                lifeCycleActivity.finish()
            }
        }
    }
}
