/*
 * Runs a checkout screen for one product. It reads a QuickCart from the fragment arguments, turns
 * its content and totals into labels held by an OfferDetailsViewModel bound to the layout, and
 * builds a ProductCheckoutViewModel from the cart's quantity and confirmation id. Three LiveData
 * streams from that view model carry the travel party, the payment card and the purchase result.
 * Each stream maps PlainResult, DetailedResult or FlaggedResult onto content, error or loading
 * states of the bound observable. Layout clicks and list-item clicks come back through one click
 * listener and one CalendarCallback, which call into the view model, open card screens for results
 * (request codes 100 and 101) or navigate.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper
import com.talbeza.orlandoresort.controller.userinterface.common.labels.GeneralLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.OfferLabels
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.UniversalPayLabel
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.SelectPrimaryCardActivity
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.SelectPrimaryConfig
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.ViewCardActivity
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity
import com.talbeza.orlandoresort.databinding.OfferWalletItemBinding
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ExpressCheckoutError
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.ProductOfferConfirmationItem
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.TravelPartyMemberData
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.utils.OneTimeValue
import com.solranex.globaldesign.baseobservable.ItemCheckBoxBaseObservable
import com.solranex.globaldesign.baseobservable.button.ButtonBaseObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import org.parceler.Parcels
import timber.log.Timber

/**
 * Holds no screen data of its own beyond the lateinit references below. The QuickCart is re-read
 * from the arguments on each checkout or details click instead of being kept in a field.
 */
class ProductCheckoutFragment : BaseFragment() {


    private lateinit var binding: OfferWalletItemBinding
    /**
     * Created in onCreateView only when the QuickCart argument is present; the observers,
     * callbacks and activity results all assume it exists.
     */
    private lateinit var viewModel: ProductCheckoutViewModel
    /**
     * Built by bindCheckoutDetails. It carries the labels, list adapter and view states the layout
     * binds to, and its addNewGuestAction and errorCtaAction ids identify the buttons handled in
     * itemCallback.
     */
    private lateinit var checkoutObservable: OfferDetailsViewModel
    /**
     * Scoped to the hosting activity, so messages posted here reach the activity. It is used for
     * the header text on entry and for the add-guest text when leaving for the guest form.
     */
    private lateinit var activityViewModel: OffersMessageViewModel
    private lateinit var navController: NavController

    /**
     * Shared by every clickable view the layout wires to it; onCheckoutViewClick dispatches on the
     * view id.
     */
    private val onClickListener = View.OnClickListener {
        onCheckoutViewClick(it)
    }

    private val cardChangeListener = WalletItemsAdapter.OnTicketListener(::onPrimaryCardChanged)

    /**
     * Any card event from the wallet item opens the select-primary-card screen and ignores the
     * item passed in. The chosen card comes back through onActivityResult under request code 100.
     */
    private fun onPrimaryCardChanged(paymentCardItem: PaymentCardItem) {
        launchCardScreen(false)
    }

    /**
     * Receives clicks from list items of the DiffAdapter built in bindCheckoutDetails. Check boxes
     * toggle a party member, whose id must be an Int or the cast throws; buttons are matched
     * against checkoutObservable's action ids.
     */
    private val itemCallback = object : CalendarCallback {
        override fun onDateSelected(item: IdentifiableBindingItem) {
            when (item) {
                is ItemCheckBoxBaseObservable -> viewModel.setPartyMemberSelected(
                    item.id as Int, item.checked
                )
                is ButtonBaseObservable -> when (item.id) {
                    checkoutObservable.addNewGuestAction -> {
                        navigateToAddGuest()
                    }
                    checkoutObservable.errorCtaAction -> {
                        // The retry reloads the travel party with false, the same argument used
                        // after a TPM_CREATION_ERROR dialog is dismissed.
                        viewModel.loadTravelParty(false)
                    }
                    else -> Timber.d("Unknown item id ${item.id}. No click action.")
                }
            }
        }
    }

    private fun navigateToAddGuest() {
        // Navigates first, then posts the add-guest label so the activity shows it while the guest
        // form is up.
        navController.navigate(R.id.action_fragment_checkout_to_fragment_new_guest_form)
        activityViewModel.postMessage(
            uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_ADD_GUEST.getKey())
        )
    }

    /**
     * A party member stored in the NavController's saved state under KEY_SAVED_STATE_NEW_TPM is
     * unwrapped and added to the view model; when nothing is stored, nothing happens. The stored
     * value must be a Parceler-wrapped PartyMemberModel, otherwise the cast or unwrap fails.
     */
    private fun restoreSavedPartyMember() {
        val savedKey =
            SavedStateHelper.getSavedValue<Any>(navController, "KEY_SAVED_STATE_NEW_TPM")
        if (savedKey != null) {
            val member = Parcels.unwrap<PartyMemberModel>(savedKey as Parcelable)
            viewModel.addPartyMember(member)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
    ): View {
        // Fetched first because restoreSavedPartyMember and the navigation callbacks depend on it.
        navController = NavHostFragment.findNavController(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, group, false)
        // A missing or differently typed argument becomes null through the safe cast, and then
        // neither checkoutObservable nor viewModel is created.
        val checkoutDetails = arguments?.get("KEY_ARG_CHECKOUT_DETAILS") as? QuickCart

        checkoutDetails?.let {
            val quantity = it.quantity
            // Binding the details first creates checkoutObservable, which the observers registered
            // below write into.
            bindCheckoutDetails(it.productCardContent, quantity, it)
            // The factory receives this cart's quantity and confirmation id. ViewModelProvider
            // keyed to this fragment returns the same instance when the view is recreated.
            viewModel = ViewModelProvider(
                    this, OffersViewModelFactory(quantity, it.confirmationId)
            ).get(ProductCheckoutViewModel::class.java)
            binding.setClickListener(onClickListener)
        }

        binding.setWalletHandler(cardChangeListener)
        // Reads viewModel, so it has to follow the view model creation above.
        observeViewModel()

        activityViewModel = ViewModelProvider(requireActivity()).get(OffersMessageViewModel::class.java)
        // Each entry posts the checkout header to the activity; navigateToAddGuest later posts the
        // add-guest text in its place.
        activityViewModel.postMessage(uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_HEADER.getKey()))
        // Runs after the observers are registered, so a member returned from the guest form goes
        // into the view model whose travel party stream is already observed.
        restoreSavedPartyMember()

        // Without an item animator, list updates from the DiffAdapter apply without change
        // animations.
        binding.recyclerView.itemAnimator = null

        return binding.root
    }

    /**
     * Builds a SelectPrimaryConfig from content labels. It then opens either the card-view screen
     * (request code 101) or the select-primary-card screen (request code 100). Only the select
     * screen gets the slide-in-right/slide-out-left bundle, though the options are built in both
     * cases.
     */
    private fun launchCardScreen(viewCardOnly: Boolean) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.slide_in_right,
                R.anim.slide_out_left
        )
        val config = SelectPrimaryConfig(
                uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_TITLE.getKey()),
                uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_HEADER.getKey()),
                uprContentProvider.getString(GeneralLabel.PAYMENT_PRIMARY.getKey()),
                uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_SELECT_CARD.getKey()),
                uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_PAYMENT_METHODS_ADD_NEW_CTA.getKey()),
                true
        )
        if (viewCardOnly) {
            // Start intent for view card screen
            startActivityForResult(
                    ViewCardActivity.createIntent(requireActivity(), config.isPinAvailable, true),
                    101
            )
        } else {
            // Start intent for select primary card screen
            startActivityForResult(
                    SelectPrimaryCardActivity.createIntent(requireActivity(), config, false, true),
                    100,
                    options.toBundle()
            )
        }
    }

    /**
     * For code 100, selection depends only on the selected-card extra being present, whatever the
     * result code; with no intent or no extra, nothing is selected. Code 101 reloads through
     * loadPartyMembers. Every code then reaches the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                val selectedData = data?.extras?.getParcelable<PaymentCard>(
                    "KEY_ARGS_CARD_SELECTED_CARD"
                )

                selectedData?.let { viewModel.selectPaymentCard(it) }
            }
            101 -> viewModel.loadPartyMembers()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Resolves every label from content keys, formatting some with the quantity, price or grand
     * total, and hands them all to a new OfferDetailsViewModel set as the offer handler. The
     * assignment header starts formatted with the full quantity; handleTicketFetchState later
     * reformats it with the count still to assign.
     */
    private fun bindCheckoutDetails(
        content: ProductCardContent, quantity: Int, checkoutDetails: QuickCart
    ) {
        val cardTitle = content.cardTitle
        val viewDetailsCta = uprContentProvider.getString(OfferLabels.OFFER_PRODUCT_CARD_VIEW_DETAILS.getKey())
        val quantityText = uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_QUANTITY.getKey(), "$quantity")
        val priceText = uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_PRICE.getKey(), content.price)
        val ticketAssignHeader = uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_ASSIGN_HEADER.getKey(), "$quantity")
        val paymentMethodHeader = uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_PAYMENT_HEADER.getKey())
        val paymentError = uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_PAYMENT_METHODS_ERROR_FETCHING_PAYMENT.getKey())
        val paymentErrorCta = uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_PAYMENT_METHODS_ERROR_TRY_AGAIN.getKey())
        val addNewPaymentCta = uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_PAYMENT_METHODS_ADD_NEW_CTA.getKey())
        val orderInfoHeader =
            uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_ORDER_INFORMATION_TITLE.getKey())
        val subTotalLabel =
            uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_ORDER_SUBTOTAL_HEADER.getKey())
        // "$${...}" is a literal dollar sign followed by the interpolated value, so a subtotal of
        // 42.5 shows as $42.5. Tax and grand total are built the same way, with no rounding or
        // number formatting.
        val subTotalText = "$${checkoutDetails.subtotal}"
        val taxLabel =
            uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_ORDER_TAXTOTAL_HEADER.getKey())
        val taxText = "$${checkoutDetails.taxTotal}"
        val grandTotalLabel =
            uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_ORDER_GRANDTOTAL_HEADER.getKey())
        val grandTotalText = "$${checkoutDetails.grandTotal}"
        // The CTA label gets grandTotal.toString() as its format argument, without the dollar
        // prefix added to the totals above.
        val checkoutCta = uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_COMPLETE_CTA.getKey(), checkoutDetails.grandTotal.toString())


        // itemCallback is passed both directly and inside the DiffAdapter, so button and list-item
        // clicks all end in itemCallback.onDateSelected.
        checkoutObservable = OfferDetailsViewModel(
            cardTitle,
            viewDetailsCta,
            quantityText,
            priceText,
            itemCallback,
            DiffAdapter(itemCallback),
            paymentMethodHeader,
            paymentError,
            paymentErrorCta,
            addNewPaymentCta,
            ticketAssignHeader,
            orderInfoHeader,
            subTotalLabel,
            subTotalText,
            taxLabel,
            taxText,
            grandTotalLabel,
            grandTotalText,
            checkoutCta
        )

        binding.setOfferHandler(checkoutObservable)
    }

    /**
     * The travel-party error texts are resolved once here and reused for every emission. Observers
     * follow viewLifecycleOwner, so they stop when the view is destroyed, and a null
     * offer-confirmation value is skipped.
     */
    private fun observeViewModel() {
        val ticketError = uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_ASSIGN_TICKETS_ERROR_FETCHING_TP.getKey())
        val ticketErrorCta = uprContentProvider.getString(OfferLabels.OFFER_CHECKOUT_ASSIGN_TICKETS_ERROR_TRY_AGAIN_CTA.getKey())

        viewModel.getTravelPartyMembersLiveData().observe(viewLifecycleOwner) {
            handleTicketFetchState(ticketError, ticketErrorCta, it)
        }
        viewModel.getPaymentCardLiveData().observe(viewLifecycleOwner) {
            updatePaymentState(it)
        }
        viewModel.getOfferConfirmationLiveData().observe(viewLifecycleOwner) {
            it?.let { value -> handleOfferState(value) }
        }
    }

    /**
     * FlaggedResult shows the loading state. DetailedResult, or a PlainResult without data, hides
     * loading and shows the error with its try-again CTA. A PlainResult with data fills the list.
     * The third setTravelPartyItems argument is true only for remainingMembersToCheck of 0; a
     * value of 2 gives false and a header formatted with "2".
     */
    private fun handleTicketFetchState(
        ticketError: String,
        ticketErrorCta: String,
        it: ContextualExpressResult<TravelPartyMemberData?>
    ) {
        when (it) {
            is ContextualExpressResult.PlainResult -> {
                checkoutObservable.showLoadingState(false)
                val data = it.value
                if (data != null) {
                    checkoutObservable.setTravelPartyItems(
                        data.travelPartyMembers.values.toMutableList(),
                        uprContentProvider.getString(OfferLabels.OFFER_CHECK_OUT_ADD_GUEST.getKey()),
                        data.remainingMembersToCheck == 0
                    )
                    checkoutObservable.ticketAssignmentHeaderText =
                        uprContentProvider.getString(
                            OfferLabels.OFFER_CHECK_OUT_ASSIGN_HEADER.getKey(),
                            "${data.remainingMembersToCheck}"
                        )
                } else {
                    checkoutObservable.showError(ticketError, ticketErrorCta)
                }
            }
            is ContextualExpressResult.DetailedResult -> {
                checkoutObservable.showLoadingState(false)
                checkoutObservable.showError(ticketError, ticketErrorCta)
            }
            is ContextualExpressResult.FlaggedResult -> checkoutObservable.showLoadingState(true)
        }
    }

    /**
     * A PlainResult with a card also replaces the wallet item view model before the state is set.
     * Each setState call names exactly one flag.
     */
    private fun updatePaymentState(it: ContextualExpressResult<PaymentCard?>) {
        when (it) {
            is ContextualExpressResult.PlainResult -> {
                val data = it.value
                if (data != null) {
                    // populate card details
                    binding.setWalletViewModel(PaymentCardItem(
                        data, uprContentProvider.getString(GeneralLabel.PAYMENT_PRIMARY.getKey()), true
                    ))
                    // The states by the views the binding shows for them: loading the card (and
                    // the purchase button enabled), error the add-card button, unavailable the
                    // fetch error with its try again, ticketAssignment the payment spinner.
                    checkoutObservable.setState(
                        loading = true
                    )
                } else {
                    checkoutObservable.setState(
                        error = true
                    )
                }
            }
            is ContextualExpressResult.DetailedResult -> {
                checkoutObservable.setState(
                    unavailable = true
                )
            }
            is ContextualExpressResult.FlaggedResult -> {
                checkoutObservable.setState(
                    ticketAssignment = true
                )
            }
        }
    }

    /**
     * consume() yields the wrapped result, and a null from it makes the method do nothing. A
     * PlainResult without a model also does nothing. With a model, the CTA is disabled and the
     * screen moves to the confirmation fragment, with the model under
     * KEY_ARG_OFFER_CONFIRMATION_ITEM.
     */
    private fun handleOfferState(it: OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>) {
        val offerResult = it.consume()
        if (offerResult != null) {
            when (offerResult) {
                is ContextualExpressResult.PlainResult -> {
                    // Navigate to Offer Confirmation
                    val model = offerResult.value
                    if (model != null) {
                        checkoutObservable.ctaEnabled = false
                        val navBundle = Bundle()
                        navBundle.putParcelable("KEY_ARG_OFFER_CONFIRMATION_ITEM", model)
                        navController.navigate(
                            R.id.action_fragment_checkout_to_fragment_available_offer_confirmation,
                            navBundle
                        )
                    }
                }
                is ContextualExpressResult.DetailedResult ->
                    {
                        // purchase failure
                        checkoutObservable.ctaEnabled = false
                        // The error is passed on only so the dismiss handler can choose the
                        // follow-up.
                        showContextualExpressError(offerResult.expressInfo)
                    }
                is ContextualExpressResult.FlaggedResult ->
                    {
                        // purchase in progress
                        checkoutObservable.ctaEnabled = true
                    }
            }
        }
    }

    /**
     * The dialog text and icon are the same for every error; only the dismiss listener uses the
     * error value.
     */
    private fun showContextualExpressError(error: ExpressCheckoutError?) {
        val tridionConfig = CartInventoryErrors.getTridionConfig()
        AlertDialogFragment.Builder(requireContext()).setText(tridionConfig.er71).setIconRes(1)
                .setOnDismissListener { di -> onErrorDialogDismissed(error, di) }.setCancelable(true)
                .show()
    }

    /**
     * Runs on any dismissal, including cancel, since the dialog is cancelable.
     * CREATE_QUICK_CART_ERROR closes the whole activity, and the two reload cases differ only in
     * the flag given to loadTravelParty. Any other value, null included, is only logged.
     */
    private fun onErrorDialogDismissed(error: ExpressCheckoutError?, dialog: DialogInterface?) {
        when (error) {
            ExpressCheckoutError.CREATE_QUICK_CART_ERROR -> requireActivity().finish()
            ExpressCheckoutError.TPM_CREATION_ERROR -> viewModel.loadTravelParty(false)
            ExpressCheckoutError.CHECKOUT_OTHER_ERROR -> viewModel.loadTravelParty(true)
            else -> Timber.d("Checkout error %s: nothing to redo", error)
        }
    }

    /**
     * Checkout needs the QuickCart argument, a current payment LiveData value and a card inside
     * it; if any is missing, the click returns with no effect. The footer button opens the
     * card-view screen, and the card error CTA makes the same loadPartyMembers call used when that
     * screen returns.
     */
    private fun onCheckoutViewClick(view: View) {
        when (view.id) {
            R.id.checkout_cta -> {
                // Re-read from the arguments each time, so it is the same QuickCart that
                // onCreateView bound.
                val quickCart = arguments?.get("KEY_ARG_CHECKOUT_DETAILS") as? QuickCart ?: return
                val paymentCard = viewModel.getPaymentCardLiveData().value ?: return
                val payment = paymentCard.value ?: return
                viewModel.checkout(quickCart, payment)
            }
            R.id.product_details_cta -> {
                val quickCart = arguments?.get("KEY_ARG_CHECKOUT_DETAILS") as? QuickCart ?: return
                val htmlText = quickCart.productCardContent.viewDetailsHtmlString
                // Empty HTML opens nothing; otherwise the viewer opens with an empty title.
                if (htmlText.isNotEmpty()) {
                    startActivity(
                        HtmlRawViewerActivity.Builder(context).withTitle("")
                            .withHtmlContent(htmlText, false).build()
                    )
                }
            }
            R.id.primary_card_footer_button -> launchCardScreen(true)
            R.id.primary_card_error_cta -> viewModel.loadPartyMembers()
        }
    }

    companion object
}
