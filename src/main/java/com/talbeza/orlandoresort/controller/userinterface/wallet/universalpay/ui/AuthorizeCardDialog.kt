/*
 * Asks for a card's security code and sends an authorize request for the primary card passed in
 * arguments. The outcome goes to a listener, which is the parent fragment or else the host
 * activity. The card is read in onCreateView, and the form observable is built lazily from content
 * labels. A submit click sends the request behind a non-cancelable loader. handleNetworkResponse
 * then closes the loader and, by HTTP status, reports success, offers a retry, re-enables submit
 * or shows an attempt-limit prompt. The footer lets the user ask for a different card instead.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.GeneralLabel
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkFragment
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.CvvValidationLabel
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.UniversalPayLabel
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.CvvFormObservable
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem
import com.talbeza.orlandoresort.databinding.PaymentFormBinding
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.authorizeCard.AuthorizeCardRequest
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartResponse
import com.talbeza.orlandoresort.view.LoaderFragment
import com.solranex.uprnetworking.response.ApiResponse

class AuthorizeCardDialog : BaseNetworkFragment() {
    private lateinit var binding: PaymentFormBinding
    private lateinit var primaryPaymentCard: PaymentCard

    /**
     * Assigned in onAttach. Every click and response path calls it, so it must be set before any
     * of them run.
     */
    private lateinit var authorizeCardListener: AuthorizeCardListener

    /**
     * Lazy, so one loader is created and reused across repeated submits. It is not cancelable, so
     * the user cannot back out of it while the request is pending.
     */
    private val loaderFragment: LoaderFragment by lazy {
        LoaderFragment().apply {
            isCancelable = false
        }
    }

    /**
     * Built on first access, in onCreateView or a submit, so all label lookups happen once and
     * then stay fixed.
     */
    private val observable by lazy {
        CvvFormObservable(
            headerText = uprContentProvider.getString(CvvValidationLabel.HEADER.key),
            subHeaderText = uprContentProvider.getString(CvvValidationLabel.BODY.key),
            editFieldHeaderText = CartInventoryErrors.getTridionConfig().walletPaymentEditPaymentSecurityCode,
            editFieldInlineErrorText = uprContentProvider.getString(CvvValidationLabel.INVALID_CVV_INLINE_MESSAGE.key),
            editFieldInfoMessage = uprContentProvider.getString(CvvValidationLabel.SECURITY_CODE_INFO_ICON_DESCRIPTION.key),
            editFieldInfoMessageButton = uprContentProvider.getString(CvvValidationLabel.SECURITY_CODE_INFO_ICON_BUTTON.key),
            buttonText = uprContentProvider.getString(CvvValidationLabel.CTA.key),
            footerCtaTitle = uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD.key)
        )
    }

    /**
     * Submit the entered security code
     */
    private val submitClickListener = View.OnClickListener { submitCard() }

    /**
     * Clicking the footer notifies the listener and closes the dialog
     */
    private val footerClickListener = FooterListener {
        authorizeCardListener.onRetryRequested()
        dismiss()
    }

    /**
     * Notify listener and destroy dialog
     */
    private fun notifyAuthorized() {
        authorizeCardListener.onAuthorized()
        dismiss()
    }

    private fun submitCard() {
        // Submit is disabled before sending, so a second tap cannot send a duplicate request. In
        // this class it becomes enabled again only on a 404 response.
        observable.submitEnabled = false
        val cardId = primaryPaymentCard.getId()
        // A card without an id sends nothing and shows no loader, and submit stays disabled.
        if (cardId != null) {
            loaderFragment.show(this.childFragmentManager, null)
            val folioTransactionRequest = AuthorizeCardRequest.AuthorizeCardRequestBuilder(this)
                .withCardId(cardId)
                .withCvv(binding.editText.getText())
                .build()
            // The reply is delivered to handleNetworkResponse, which closes the loader and
            // branches on the status.
            sendRequest(folioTransactionRequest)
        }
    }

    /**
     * Show a dialog allowing the user to resubmit their info
     */

    private fun showInvalidCvvDialog() {
        // Retry resends whatever text is still in the edit field. Dismiss only closes the prompt
        // and leaves submit disabled.
        AlertDialog.Builder(requireContext())
            .setMessage(uprContentProvider.getString(CvvValidationLabel.INVALID_CVV_PROMPT_DESCRIPTION.key))
            .setPositiveButton(uprContentProvider.getString(CvvValidationLabel.INVALID_CVV_PROMPT_RETRY.key)) { _: DialogInterface, _ ->
                submitCard()
            }
            .setNegativeButton(uprContentProvider.getString(CvvValidationLabel.INVALID_CVV_PROMPT_DISMISS.key)) { _: DialogInterface, _ ->
            }
            .create()
            .show()
    }

    override fun handleNetworkResponse(apiResponse: ApiResponse?) {
        super.handleNetworkResponse(apiResponse)
        // Only QuickCartResponse replies are acted on here. Any other response goes only to the
        // base class handling above.
        if (apiResponse is QuickCartResponse) {
            // Checked so that dismiss is called only on a loader that is currently shown.
            if (loaderFragment.isAdded) {
                loaderFragment.dismiss()
            }
            if (apiResponse.isHttpStatusCodeSuccess) {
                notifyAuthorized()
            } else {
                // For example, 400 and any unlisted code such as 500 both show the retry prompt. A
                // 404 silently re-enables submit. A 429 shows an attempt-limit notice: its button
                // only closes the notice, while cancelling it notifies the listener and closes
                // this dialog.
                when (apiResponse.httpStatusCode) {
                    //showing a dialog allowing the user to retry
                    400 -> showInvalidCvvDialog()

                    // Let the user submit again
                    404 -> observable.submitEnabled = true
                    // CVV attempt limit reached
                    429 -> AlertDialog.Builder(requireContext())
                        .setMessage(uprContentProvider.getString(CvvValidationLabel.CVV_ATTEMPT_LIMIT_PROMPT_DESCRIPTION.key))
                        .setPositiveButton(uprContentProvider.getString(CvvValidationLabel.CVV_ATTEMPT_LIMIT_PROMPT_CTA_DISMISS.key), null)
                        .setOnCancelListener {
                            authorizeCardListener.onCancelled()
                            dismiss()
                        }
                        .create()
                        .show()
                    else -> showInvalidCvvDialog()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity when both implement the listener.
        // If neither does, attach fails at once instead of at the first callback.
        authorizeCardListener = when {
            parentFragment is AuthorizeCardListener -> parentFragment as AuthorizeCardListener
            context is AuthorizeCardListener -> context
            else -> throw IllegalStateException("Either the parent fragment or the activity should implement AuthorizeCardListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authorize_card,container,false)

        // The card comes only from the arguments set by newInstance, and without one the dialog is
        // dismissed.
        arguments?.getParcelable<PaymentCard>("KEY_ARG_PRIMARY_FOLIO_CARD").also {
            if (it == null) {
                dismiss()
            } else {
                primaryPaymentCard = it
            }
        }


        // The card row is built from the same primary card that submitCard authorizes.
        binding.setWalletViewModel(PaymentCardItem(primaryPaymentCard,uprContentProvider.getString(GeneralLabel.PAYMENT_PRIMARY.key),false))
        binding.setBaseObservable(observable)
        binding.setClickListener(submitClickListener)
        binding.setFooter(footerClickListener)


        return binding.root
    }


    /**
     * Inflates the same layout straight into the dialog, without data binding, then makes the
     * container around it transparent.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.fragment_authorize_card, null)
        dialog.setContentView(view)
        // This cast relies on setContentView having already attached the view to a parent.
        val parentView = view.parent as View
        parentView.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }

    /**
     * Creates an [AuthorizeCardDialog] with the necessary arguments
     */
    companion object AuthorizeCardDialogFactory {

        /**
         *
         * @param primaryFolioCard [PaymentCard] to authorize
         */
        fun newInstance(primaryFolioCard: PaymentCard) = AuthorizeCardDialog().apply {
            // This key must match the one onCreateView reads back.
            arguments = Bundle().also {
                it.putParcelable("KEY_ARG_PRIMARY_FOLIO_CARD", primaryFolioCard)
            }
        }

    }

    /**
     * onAuthorized follows a successful reply, onRetryRequested follows a footer click, and
     * onCancelled follows cancelling the attempt-limit prompt. In every case the dialog dismisses
     * itself right after the call.
     */
    interface AuthorizeCardListener {
        fun onAuthorized()
        fun onRetryRequested()
        fun onCancelled()
    }

}
