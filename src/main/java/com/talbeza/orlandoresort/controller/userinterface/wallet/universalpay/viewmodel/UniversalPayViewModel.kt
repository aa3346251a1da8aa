/*
 * Drives a wallet QR screen: requestToken posts a loading state and asks WalletManager for a guest
 * identity token by location, with this object as the callback. onSuccess turns the token plus the
 * response's Date and X-Token-Expires headers into a success state carrying the token's lifetime
 * in seconds, or else an error state, while onFailure always posts an error. Card selection flows
 * separately through paymentCard. onCleared unregisters this object from the manager.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.UniversalPayState
import com.talbeza.orlandoresort.network.commerce.domain.wallet.WalletCallback
import com.talbeza.orlandoresort.network.commerce.domain.wallet.WalletManager
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetGuestIdentityTokenResponse
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard
import com.solranex.uprnetworking.response.ApiResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class UniversalPayViewModel: ViewModel(), WalletCallback {

    companion object {
        /**
         * HTTP header date pattern, parsed with Locale.US so English day and month names match.
         */
        private const val DATE_FORMAT = "EEE, d MMM yyyy HH:mm:ss Z"
    }

    private val paymentCardData = MutableLiveData<PaymentCard>()
    private val universalPayStateData = MutableLiveData<UniversalPayState>()

    val universalPayState: LiveData<UniversalPayState>
        get() = universalPayStateData

    /**
     * Observers only see a new card when it differs from the previous one by equals.
     */
    val paymentCard: LiveData<PaymentCard> = paymentCardData.distinctUntilChanged()

    private val walletRepository: WalletManager by lazy {
        WalletManager()
    }

    override fun onCleared() {
        super.onCleared()
        walletRepository.unregister()
    }

    fun requestToken(latitude: Double, longitude: Double) {

        // Loading is posted before the request, so observers see it before any callback result.
        universalPayStateData.setValue(UniversalPayState.LoadingState)

        walletRepository.sendLocationRequest(latitude, longitude, this)
    }

    fun updatePaymentCard(newPaymentCard: PaymentCard) {
        paymentCardData.setValue(newPaymentCard)
    }

    override fun onSuccess(response: ApiResponse) {
        if (response is GetGuestIdentityTokenResponse) {
            var jwtTokenDuration: Long? = null
            response.guestIdentityToken?.let { jwtToken ->
                val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
                try {
                    val okHttpHeaders = response.newResponse.headers()
                    // A missing header becomes an empty string, whose parse throws ParseException,
                    // which ends in the error state below.
                    val dateOfResponse: Date? = sdf.parse(okHttpHeaders.get("Date") ?: "")
                    val jwtExpirationDate: Date? = sdf.parse(okHttpHeaders.get("X-Token-Expires") ?: "")
                    if (jwtExpirationDate != null
                        && dateOfResponse != null
                        && jwtExpirationDate.after(dateOfResponse)) {
                        // For example, Date 12:00:00 and expiry 12:05:00 give 300000 ms / 1000 =
                        // 300 seconds, and integer division drops any partial second.
                        jwtTokenDuration = (jwtExpirationDate.time - dateOfResponse.time) / 1000
                        universalPayStateData.setValue(
                            UniversalPayState.SuccessState(
                                qrCodeValue = jwtToken,
                                durationInSec = jwtTokenDuration))
                    }
                } catch (e: ParseException) {
                    Timber.e(e)
                }
            }
            // The duration stays null when the token is null, a header fails to parse, or the
            // expiry is not after the response date.
            if (jwtTokenDuration == null) {
                universalPayStateData.setValue(UniversalPayState.ErrorState)
            }
        } else {
            // No state is posted here, so observers keep the loading state.
            Timber.d("Unsupported response.")
        }
    }

    override fun onFailure(response: ApiResponse?) {
        // Every failure becomes an error state; a failure without a token response is also logged.
        if (response is GetGuestIdentityTokenResponse) {
            universalPayStateData.setValue(UniversalPayState.ErrorState)
        } else {
            Timber.d("Unsupported failure response.")
            universalPayStateData.setValue(UniversalPayState.ErrorState)
        }
    }
}
