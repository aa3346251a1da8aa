/*
 * Forwards contextual express quick-cart, wallet and travel-party requests to the commerce
 * Retrofit service and returns each call as an RxJava Single. Quick-cart methods pass through the
 * caller's source id and guest id unchanged. The wallet and travel-party methods read the guest id
 * from AccountState when they are called.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress

import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartPatchItem
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutPaymentDetails
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse
import com.solranex.uprnetworking.commerce.CommerceConfig
import io.reactivex.Single
import okhttp3.ResponseBody

class ContextualExpressApi {

    /**
     * Each instance builds its own Retrofit service from a fresh CommerceConfig when the object is
     * constructed, so every method below shares that one proxy.
     */
    private val services = CommerceConfig().retrofitBuilder
            .build().create(CommerceApi::class.java)

    fun postQuickCart(sourceId: String, guestId: String, quickCartReservationList: List<QuickCartRequestData>): Single<QuickCartDetailsResponse> {
        return services.createQuickCartRx(
                sourceId,
                guestId,
                quickCartReservationList
        )
    }

    fun postQuickCartCheckout(sourceId: String, guestId: String, quickCartId: String, quickCartPaymentDetails: CheckoutPaymentDetails): Single<QuickCartCheckoutResponse> {
        return services.checkoutQuickCartRx(sourceId, guestId, quickCartId, quickCartPaymentDetails)
    }

    /**
     * Takes no guest id, so the result depends on whichever guest AccountState holds at call time.
     */
    fun wallet(): Single<List<PaymentCard>> {
        return services.getPaymentCardsRx(AccountState.getGuestsId())
    }

    fun travelPartyMembers(): Single<List<TravelPartyMember2>> {
        return services.getTravelPartyMembersRx(AccountState.getGuestsId())
    }

    /**
     * Returns the raw ResponseBody rather than a parsed model, so callers must read or close it
     * themselves.
     */
    fun patchQuickCart(sourceId: String, guestId: String, quickCartId: String, quickCartPatchList: List<QuickCartPatchItem>): Single<ResponseBody> {
        return services.addQuickCartEntries(sourceId,guestId,quickCartId,quickCartPatchList)
    }

}
