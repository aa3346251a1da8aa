/*
 * Drives an offer checkout screen: on creation it loads the guest's travel party and stored
 * payment cards, then tracks which party members are checked and places the order. Shared state is
 * the partyMembers map, whose item objects are changed in place and republished through
 * travelPartyMembersLiveData after each change. Checkout first patches the existing quick cart
 * with one receiver per checked member, then posts payment. A 404 from either step creates a new
 * quick cart with one entry per checked member and posts payment against it. Outcomes reach the
 * screen as ContextualExpressResult values, with the order outcome wrapped in OneTimeValue.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.ProductOfferConfirmationItem
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.TravelPartyMemberData
import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.TravelPartyMemberItem
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMemberContact
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ContextualExpressApi
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ExpressCheckoutError
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartPatchItem
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.Receiver
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.ProductCheckoutErrorResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutInstruction
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutPaymentDetails
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.StoredCardPayment
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingAddress
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingInfo
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.PersonName
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse
import com.solranex.core.utils.OneTimeValue
import com.solranex.uprnetworking.response.GsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.math.BigDecimal
import java.util.Collections

/**
 * partySize is the number of members that may be checked at once; setPartyMemberSelected and
 * addPartyMember disable unchecked members once that many are checked. offerId is only passed
 * through into the confirmation item.
 */
class ProductCheckoutViewModel @Keep
constructor(
    private val partySize: Int,
    private val offerId: String?
) : ViewModel() {

    // Holds every request subscription so onCleared can dispose them all and no callback writes to
    // this ViewModel afterwards.
    private val disposables = CompositeDisposable()

    // The API client is created on first use, which happens during init.
    private val contextualExpressApiLazy = lazy { ContextualExpressApi() }
    private val travelPartyMembersLiveData = MutableLiveData<ContextualExpressResult<TravelPartyMemberData?>>()
    // Order outcome: unset until checkout, then a FlaggedResult, then the confirmation or an error
    // carrying an ExpressCheckoutError when one is known.
    private val offerConfirmationLiveData = MutableLiveData<OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>?>()
    private val paymentCardLiveData = MutableLiveData<ContextualExpressResult<PaymentCard?>>()

    // Maps a slot key to a member item. Keys may have gaps (see onTravelPartyLoaded), so selection
    // looks members up by each item's id, which reindexPartyMembers sets to the item's position in
    // iteration order.
    private var partyMembers: Map<Int, TravelPartyMemberItem> = emptyMap()

    // Both requests start as soon as the ViewModel is built. This block must stay below the
    // declarations above, because the loads write to the live data fields and disposables, which
    // would still be uninitialized if it ran first.
    init {
        loadTravelParty(false)
        loadPartyMembers()
    }

    private val contextualExpressApi: ContextualExpressApi
        get() {
            return contextualExpressApiLazy.value
        }

    fun getOfferConfirmationLiveData(): LiveData<OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>?> {
        // distinctUntilChanged returns a new LiveData on each call that drops a value equal to the
        // previous one, so two calls give two independent streams.
        return offerConfirmationLiveData.distinctUntilChanged()
    }

    // Returned as is, without the distinct filter, so every value set here reaches observers,
    // repeats included.
    fun getPaymentCardLiveData(): MutableLiveData<ContextualExpressResult<PaymentCard?>> {
        return paymentCardLiveData
    }

    fun getTravelPartyMembersLiveData(): LiveData<ContextualExpressResult<TravelPartyMemberData?>> {
        return travelPartyMembersLiveData.distinctUntilChanged()
    }

    /**
     * Loads the current user's stored payment cards and sets the default payment card
     * to be used as the user's payment method, if one exists.
     */
    fun loadPartyMembers() {
        // The FlaggedResult is published before the request and stays until the card result or the
        // error result replaces it.
        paymentCardLiveData.value = ContextualExpressResult.FlaggedResult()
        // retry(3) resubscribes, re-sending the request, up to three more times before the error
        // callback runs; results arrive on the main thread, where LiveData.value may be set.
        disposables.add(
            contextualExpressApi.wallet()
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cards -> onPartyMembersLoaded(this, cards) },
                    { t -> onPartyMembersError(this, t) }
                )
        )
    }

    // setPartyMemberStartValue is forwarded to updatePartyMembers: true merges the fresh list with
    // the members already shown, false replaces them outright.
    fun loadTravelParty(setPartyMemberStartValue: Boolean) {
        travelPartyMembersLiveData.value = ContextualExpressResult.FlaggedResult()
        disposables.add(
            contextualExpressApi.travelPartyMembers()
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onTravelPartyLoaded(this, setPartyMemberStartValue, response) },
                    { t -> onTravelPartyError(this, t) }
                )
        )
    }

    fun checkout(productCheckoutData: QuickCart, paymentCard: PaymentCard) {
        // Built first so the receivers reflect the members checked at the moment checkout is
        // called.
        val patchItems: List<QuickCartPatchItem> = buildTravelPartyRequests(productCheckoutData.quickCartEntryIDs)

        // The FlaggedResult stays until payment, the error handlers or the quick-cart path publish
        // an outcome.
        offerConfirmationLiveData.value = OneTimeValue(ContextualExpressResult.FlaggedResult())
        // On success the patch response is ignored and payment is submitted for the same cart; on
        // a 404 the cart is rebuilt in createQuickCartAndCheckout.
        disposables.add(
            contextualExpressApi.patchQuickCart(
                "13",
                AccountState.getGuestsId().orEmpty(),
                productCheckoutData.quickCartID,
                patchItems
            )
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignore -> onCheckoutResponse(this, productCheckoutData, paymentCard, ignore) },
                    { t -> onCheckoutError(this, productCheckoutData, paymentCard, t) }
                )
        )
    }

    // Pairs checked members with cart entry IDs by position. Example: checked members Ann then Ben
    // with entry IDs [e1, e2] give e1 to Ann and e2 to Ben. If the counts differ, say three
    // checked and two IDs, the list is empty and the patch is still sent with no items.
    private fun buildTravelPartyRequests(trackingItems: List<String>): MutableList<QuickCartPatchItem> {
        val requests: MutableList<QuickCartPatchItem> = mutableListOf()
        val activeMemberItems: List<TravelPartyMemberItem>? = partyMembers.values.filter { it.checked }

        if (activeMemberItems?.size == trackingItems.size) {
            var i = 0

            activeMemberItems?.forEach {
                val receivers = listOf(
                    Receiver(
                        it.memberId,
                        TravelPartyMemberContact(
                            firstName = it.firstName,
                            lastName = it.lastName,
                            suffix = it.suffix,
                            fullName = it.fullName
                        )
                    )
                )

                requests.add(QuickCartPatchItem(trackingItems[i], receivers))
                i += 1
            }
        }
        return requests
    }

    // With setPartyMemberStartValue false the loaded map replaces partyMembers as it is. With
    // true, a new map is built with keys 0, 1, 2 and so on, in this order: loaded members whose
    // memberId equals a current member's, then loaded members whose last name equals that of a
    // current member without a memberId, then the still-unmatched current members. Loaded members
    // that match nothing are not kept.
    private fun updatePartyMembers(
        members: Map<Int, TravelPartyMemberItem>,
        setPartyMemberStartValue: Boolean
    ) {
        var members : Map<Int, TravelPartyMemberItem> = members

        if(setPartyMemberStartValue) {
            // Current members are split by whether they carry a memberId; those without one can
            // only be matched by last name below.
            var newMembers = partyMembers.values.filter { it.memberId == null }.toMutableList()
            var apiMembers = partyMembers.values.filter { it.memberId != null }.toMutableList()
            var allPartyMembers = members.values.toMutableList()
            var removeCollection: MutableList<TravelPartyMemberItem> = mutableListOf()
            val newPartyMembers: MutableMap<Int, TravelPartyMemberItem> = mutableMapOf()

            // First keep the loaded members whose memberId matches a current member.
            apiMembers?.forEach { apiItem ->
                allPartyMembers.forEach {customItem ->
                    if(apiItem.memberId == customItem.memberId) {

                        // Using the map's size as the key appends at 0, 1, 2 and so on, keeping
                        // insertion order. The loaded item is stored, not the current one, so its
                        // checked and enabled values are those of the loaded item.
                        newPartyMembers.put(newPartyMembers.size, customItem)
                        removeCollection.add(customItem)
                    }
                }
            }
            allPartyMembers.removeAll(removeCollection)

            // Next keep the remaining loaded members whose last name matches a current member without a memberId.
            removeCollection = mutableListOf()
            newMembers.forEach { newItem ->
                allPartyMembers.forEach { customItem ->
                    if(newItem.lastName.equals(customItem.lastName)) {
                        newPartyMembers.put(newPartyMembers.size, customItem)
                        // The current item that found a match is removed from newMembers so it is
                        // not appended again as a new member.
                        removeCollection.add(newItem)
                    }
                }
            }
            newMembers.removeAll(removeCollection)

            // Finally keep the unmatched current members as new, unchecked and enabled.
            newMembers.forEach {
                it.checked = false
                it.enabled = true
                newPartyMembers.set(newPartyMembers.size, it)
            }

            members = newPartyMembers
        }
        partyMembers = members

        // Ids are reassigned after every replacement so they match positions in the new map.
        reindexPartyMembers()
        // Here the first argument is partySize itself, whereas setPartyMemberSelected and
        // addPartyMember pass the number of slots still open.
        val memberData = TravelPartyMemberData(partySize, partyMembers)
        travelPartyMembersLiveData.value = ContextualExpressResult.PlainResult(memberData)
    }

    // Sets each item's id to its position in iteration order, so keys 0 and 2 get ids 0 and 1. The
    // items are changed in place, while the map and its keys are left as they are.
    private fun reindexPartyMembers() {
        var data = partyMembers
        var i = 0
        data.values.forEach {
            it.id = i
            i += 1
        }
        partyMembers = data
    }

    private fun submitCheckout(
        order: QuickCart,
        paymentCard: PaymentCard
    ) {
        // Sends one stored-card instruction for the cart's full grand total. Unlike the other
        // requests this call is not retried, so a failure goes straight to onSubmitError.
        disposables.add(
            contextualExpressApi.postQuickCartCheckout(
                "13",
                AccountState.getGuestsId().orEmpty(),
                order.quickCartID,
                CheckoutPaymentDetails(
                    order.grandTotal,
                    order.currencyCode,
                    Collections.singletonList(buildSavedCardCheckout(order.grandTotal, paymentCard))
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onOrderConfirmed(this, response) },
                    { t -> onSubmitError(this, order, paymentCard, t) })
        )
    }

    // Runs after the existing cart returned 404. inventoryId is cleared on the caller's request
    // data before it is copied, so every copy carries the cleared value and the QuickCart passed
    // in is changed.
    private fun createQuickCartAndCheckout(
        order: QuickCart,
        paymentCard: PaymentCard
    ) {
        order.quickCartRequestData.inventoryId = null
        val requests = buildQuickCartItems(order.quickCartRequestData)

        // When the order has no request data, buildQuickCartItems adds a null for each checked
        // member; filterNotNull drops those, which leaves an empty list.
        disposables.add(
            contextualExpressApi.postQuickCart(
                "13",
                AccountState.getGuestsId().orEmpty(),
                requests.filterNotNull()
            )
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onQuickCartCreated(order, this, paymentCard, response) },
                    { t -> onQuickCartError(this, t) }
                )
        )
    }

    // Produces one copy of the request data per checked member, each with that member alone as its
    // receiver. For example, three checked members give three entries that differ only in
    // receivers.
    private fun buildQuickCartItems(quickCartRequestData: QuickCartRequestData?): MutableList<QuickCartRequestData?> {
        val requests: MutableList<QuickCartRequestData?> = mutableListOf()

        partyMembers.values.forEach {
            if (it.checked) {
                val request = quickCartRequestData?.copy()
                request?.receivers = (
                    listOf(
                        Receiver(
                            it.memberId,
                            name = TravelPartyMemberContact(
                                firstName = it.firstName,
                                lastName = it.lastName,
                                suffix = it.suffix,
                                fullName = it.fullName
                            )
                        )
                    )
                )

                requests.add(request)
            }
        }
        return requests
    }

    private fun buildSavedCardCheckout(
        dueAmount: BigDecimal?,
        card: PaymentCard?
    ): CheckoutInstruction {
        // The amount to pay is the whole due amount, so the stored card covers the full total.
        val instruction = StoredCardPayment()
        instruction.setPaymentCardId(card?.getId())
        instruction.setAmountToPay(dueAmount)
        instruction.setBillingInfo(buildBillingInfo(card))
        // PAYMENT_TYPE_SAVED_CARD tags the instruction type, and the second argument is passed as
        // null.
        return CheckoutInstruction(PAYMENT_TYPE_SAVED_CARD, null, instruction)
    }

    // A null card or a card without a billing address leaves every address and name field null.
    // Primary falls back to false, and the postal use is always "billing".
    private fun buildBillingInfo(paymentCard: PaymentCard?): BillingInfo {
        val addressBuilder: BillingAddress.BillingAddressBuilder = BillingAddress.BillingAddressBuilder()
            .withCity(paymentCard?.getBillingAddress()?.getCity())
            .withCountryCode(paymentCard?.getBillingAddress()?.getCountryCode())
            .withLine1(paymentCard?.getBillingAddress()?.getAddressLine1())
            .withPostalCode(paymentCard?.getBillingAddress()?.getPostalCode())
            .withPostalUse("billing")
            .withState(paymentCard?.getBillingAddress()?.getState())
            .withPrimary(paymentCard?.getBillingAddress()?.getPrimary() ?: false)
        val nameBuilder: PersonName.PersonNameBuilder = PersonName.PersonNameBuilder()
            .withFirst(paymentCard?.getFirstName())
            .withLast(paymentCard?.getLastName())
        val billingInfo: BillingInfo = BillingInfo.BillingInfoBuilder()
            .withAddress(addressBuilder.build())
            .withName(nameBuilder.build())
            .build()
        return billingInfo
    }

    // Replaces whatever card the wallet load picked as the default.
    fun selectPaymentCard(paymentCard: PaymentCard) {
        paymentCardLiveData.value = ContextualExpressResult.PlainResult(paymentCard)
    }

    // Looks the member up by id, not by map key. Example with partySize 3 and five members:
    // checking a third member gives 3 checked, so the two unchecked are disabled and the published
    // count is 0. Unchecking one then gives 2 checked, all five enabled and a count of 1. An
    // unknown id changes no checked flag, but the enabled flags and the count are still
    // recomputed.
    fun setPartyMemberSelected(partyMemberId: Int, isSelected: Boolean) {
        var data = partyMembers
        var selected = data.values.find {partyMemberId == it.id }
        selected?.checked = isSelected

        // Handle disabling of non-checked items if the party is met
        var filtered = data.filterValues { !it.checked }

        if(data.size - filtered.size == partySize) {
            // set disabled to TRUE on all items remaining in the original map
            filtered.keys.forEach {key ->
                data.get(key)?.enabled = false
            }
        } else {
            data.values.forEach {
                it.enabled = true
            }
        }

        // The number of slots still open, published in place of partySize.
        val notifyParty = partySize - (data.size - filtered.size)
        partyMembers = data
        val memberData = TravelPartyMemberData(notifyParty, partyMembers)
        travelPartyMembersLiveData.value = ContextualExpressResult.PlainResult(memberData)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // A null or empty full name is ignored, and nothing is published.
    fun addPartyMember(partyMemberModel: PartyMemberModel) {
        if (!partyMemberModel.fullName.isNullOrEmpty()) {
            // toMutableMap copies the map but not the items, so the enabled changes below also
            // affect the items in the current partyMembers.
            var data = partyMembers.toMutableMap()

            var selectedMembers = data.filter { it.value.checked }

            // notify starts as the number of open slots and drops by one when the new member takes
            // a slot.
            var notify = partySize - selectedMembers.size

            var checked = if (selectedMembers.size < partySize) {
                notify -= 1
                true
            } else {
                false
            }

            // Only existing unchecked members are disabled; the new member is added afterwards
            // with enabled equal to checked. Example: partySize 2 with one checked member gives
            // notify 1, the new member is checked, notify becomes 0 and the other unchecked
            // members are disabled. If the party is already full, the new member is added
            // unchecked and disabled.
            if(notify == 0) {
                var toDisable = data.filter { !it.value.checked }
                toDisable.keys.forEach {key ->
                    data.get(key)?.enabled = false
                }
            }

            val currentSize = data.size
            // The key is one past the largest key, or 0 for an empty map, so it cannot overwrite
            // an entry even when keys have gaps. The id given here is replaced by
            // reindexPartyMembers.
            data.put(
                (data.keys.maxOrNull() ?: -1) + 1,
                TravelPartyMemberItem(
                    id = currentSize,
                    fullName = partyMemberModel.fullName,
                    firstName = partyMemberModel.firstName,
                    lastName = partyMemberModel.lastName,
                    suffix = partyMemberModel.suffix,
                    checked = checked,
                    enabled = checked
                )
            )
            partyMembers = data
            reindexPartyMembers()
            val memberData = TravelPartyMemberData(notify, partyMembers)
            travelPartyMembersLiveData.value = ContextualExpressResult.PlainResult(memberData)
        }
    }

    companion object {
        private const val PAYMENT_TYPE_SAVED_CARD = "saved_card_payment_instruction"

        /**
         * Pull the first payment card marked as default from the list of stored payment
         * cards for the user to pre-populate as their payment method.
         */
        private fun onPartyMembersLoaded(
            viewModel: ProductCheckoutViewModel,
            cards: List<PaymentCard?>?
        ) {
            // Picks the first card whose isPrimary() is true. A null list or a list with no
            // primary card publishes PlainResult(null) rather than an error.
            val paymentCard: PaymentCard? = cards?.firstOrNull { it?.isPrimary() == true }
            viewModel.paymentCardLiveData.value = ContextualExpressResult.PlainResult(paymentCard)
        }

        private fun onPartyMembersError(viewModel: ProductCheckoutViewModel, throwable: Throwable) {
            // The throwable is not inspected, so every failure publishes a DetailedResult without
            // details.
            viewModel.paymentCardLiveData.value = ContextualExpressResult.DetailedResult()
        }

        private fun onTravelPartyLoaded(
            viewModel: ProductCheckoutViewModel,
            setPartyMemberStartValue: Boolean,
            response: List<TravelPartyMember2?>?
        ) {
            // Key i is the entry's index in the response and advances for skipped entries too.
            // Example: entries that are valid, missing a last name, then valid give keys 0 and 2,
            // and reindexPartyMembers later sets their ids to 0 and 1.
            val members: MutableMap<Int, TravelPartyMemberItem> = mutableMapOf()

            if (response != null) {
                var i = 0

                response.forEach() {
                    val name = it?.getContact()?.getFirstName()

                    // An entry is kept only if its first name, last name, full name and memberId
                    // are all present, which is what makes the non-null assertions below hold.
                    if (name != null
                        && it?.getContact()?.getLastName() != null
                        && it?.getFullName() != null
                        && it.getMemberId() != null
                    ) {
                        val apiResponse = TravelPartyMemberItem(
                            id = i,
                            fullName = it.getFullName()!!,
                            firstName = it.getContact()!!.getFirstName()!!,
                            lastName = it.getContact()!!.getLastName()!!,
                            suffix = it.getContact()!!.getSuffix(),
                            memberId = it.getMemberId()
                        )

                        members.put(i, apiResponse)
                    }

                    i += 1
                }
            }

            // A null response still goes through updatePartyMembers, with an empty map.
            viewModel.updatePartyMembers(members, setPartyMemberStartValue)
        }

        private fun onTravelPartyError(viewModel: ProductCheckoutViewModel, throwable: Throwable) {
            viewModel.travelPartyMembersLiveData.value = ContextualExpressResult.DetailedResult()
        }

        private fun onCheckoutResponse(
            viewModel: ProductCheckoutViewModel,
            order: QuickCart,
            paymentCard: PaymentCard,
            responseBody: ResponseBody?
        ) {
            // The patch response body is not read; a successful patch alone moves the flow on to
            // payment.
            viewModel.submitCheckout(order, paymentCard)
        }

        private fun onCheckoutError(
            viewModel: ProductCheckoutViewModel,
            order: QuickCart,
            paymentCard: PaymentCard,
            throwable: Throwable
        ) {
            val result: OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>? = if (throwable is HttpException) {
                if (throwable.code() == 404) {
                    // Returns without publishing, so the FlaggedResult stays until the new-cart
                    // path reports an outcome.
                    viewModel.createQuickCartAndCheckout(order, paymentCard)
                    return
                }
                OneTimeValue(ContextualExpressResult.DetailedResult()) // Some other http error.
            } else {
                OneTimeValue(ContextualExpressResult.DetailedResult()) // Some non-http error.
            }

            viewModel.offerConfirmationLiveData.setValue(result)
        }

        private fun onOrderConfirmed(
            viewModel: ProductCheckoutViewModel,
            response: QuickCartCheckoutResponse?
        ) {
            val orderId = response?.customerOrderId

            // A missing or empty customerOrderId counts as a failure even though the request
            // itself succeeded.
            if (!orderId.isNullOrEmpty()) {
                val item = ProductOfferConfirmationItem(orderId, viewModel.offerId)
                viewModel.offerConfirmationLiveData.value = OneTimeValue(ContextualExpressResult.PlainResult(item))
            } else {
                viewModel.offerConfirmationLiveData.value = OneTimeValue(ContextualExpressResult.DetailedResult())
            }
        }

        /**
         * errorBody().string() reads the body and can throw IOException, which this annotation
         * declares.
         */
        @Throws(IOException::class)
        private fun onSubmitError(
            viewModel: ProductCheckoutViewModel,
            cart: QuickCart,
            paymentCard: PaymentCard,
            throwable: Throwable
        ) {
            val result: OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>

            if (throwable is HttpException) {
                var responseBody: String? = throwable.response()?.errorBody()?.string()
                // The body is parsed before the status is checked. Only a 503 whose first invalid
                // parameter has the field TRAVEL_PARTY_MEMBER_CREATION_FAILED maps to
                // TPM_CREATION_ERROR. Other 503s fall through to the 404 check and then to
                // CHECKOUT_OTHER_ERROR.
                var response = GsonObject.fromJson(responseBody, ProductCheckoutErrorResponse::class.java)

                // Handle tpmId creation error
                if(throwable.code() == 503 && response?.invalidParamsList?.firstOrNull()?.field == "TRAVEL_PARTY_MEMBER_CREATION_FAILED") {

                    var message = OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>(ContextualExpressResult.DetailedResult(expressInfo = ExpressCheckoutError.TPM_CREATION_ERROR))
                    viewModel.offerConfirmationLiveData.setValue(message)
                    return
                }
                // As in the patch step, a 404 at payment rebuilds the cart and submits payment
                // again.
                if(throwable.code() == 404) {
                    viewModel.createQuickCartAndCheckout(cart, paymentCard)
                    return
                }

                val message = OneTimeValue<ContextualExpressResult<ProductOfferConfirmationItem?>>(ContextualExpressResult.DetailedResult(expressInfo = ExpressCheckoutError.CHECKOUT_OTHER_ERROR))
                viewModel.offerConfirmationLiveData.setValue(message)

            } else {
                result = OneTimeValue(ContextualExpressResult.DetailedResult(expressInfo = ExpressCheckoutError.CHECKOUT_OTHER_ERROR)) // Some non-http error.
                viewModel.offerConfirmationLiveData.setValue(result)
            }
        }

        private fun onQuickCartCreated(
            order: QuickCart,
            viewModel: ProductCheckoutViewModel,
            paymentCard: PaymentCard,
            response: QuickCartDetailsResponse
        ) {
            val quickCartId = response.quickCartId
            // The new id is written onto the same order object, so submitCheckout posts against
            // the new cart.
            order.quickCartID = quickCartId
            viewModel.submitCheckout(order, paymentCard)
        }

        private fun onQuickCartError(viewModel: ProductCheckoutViewModel, throwable: Throwable) {
            // Any failure to create the cart ends the flow with CREATE_QUICK_CART_ERROR.
            viewModel.offerConfirmationLiveData.value = OneTimeValue(ContextualExpressResult.DetailedResult(expressInfo = ExpressCheckoutError.CREATE_QUICK_CART_ERROR))
        }
    }
}
