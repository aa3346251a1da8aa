package com.talbeza.orlandoresort.model.state.account

import android.content.Context
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.GlobalUserProfileData
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.local.MarketingCloudIdStore
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.controller.userinterface.network.ResponseAddedFilter
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse
import com.solranex.analytics.AnalyticsTracker
import com.solranex.uprnetworking.commerce.domain.LoginErrorResponse
import com.solranex.uprnetworking.common.NetworkUtils
import com.solranex.uprnetworking.common.ResponseHandler
import com.solranex.uprnetworking.common.ResponseReceiver
import com.solranex.uprnetworking.oauth.common.OAuthClient
import com.solranex.uprnetworking.oauth.common.TokenStore
import com.solranex.uprnetworking.oauth.registeredtoken.usertoken.UserRegisteredToken
import com.solranex.uprnetworking.response.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * The guest's sign-in and sign-out. Sign-in asks the gateway for the guest's tokens with the
 * credentials (OAuth password grant; TokenStore keeps them), stores the session, loads the guest's
 * profile from the commerce platform and tells the unified profile. A stored session is restored
 * the same way from the registered token. The guest (unregistered) session and its commerce tokens
 * are AccountLoginManager's. Each run ends with a login result broadcast (LoginResultFilter).
 */
class AccountLoginService private constructor() : ResponseHandler {

    @JvmField
    var unifiedProfileListener: UnifiedProfileListener? = null

    private val senderTag = NetworkUtils.generateSenderTag(AccountLoginService::class.java)
    private var receiver: ResponseReceiver? = null

    init {
        AppComponentHolder.getInstance(appContext()).component.injectAccountLoginService(this)
    }

    private fun signIn(username: String, password: String) {
        OAuthClient.getInstance().loginWithPassword(username, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onTokenResponse(username, it) }, { onTokenError(it) })
    }

    private fun onTokenResponse(username: String, response: Response<UserRegisteredToken>) {
        val token = response.body()
        if (response.isSuccessful && token != null && token.tokensAvailable()) {
            val guestId = token.gid
            AccountState.saveIds(username, guestId ?: username)
            AccountState.setLoggedIn(true)
            guestId?.let { keepGuestId(it) }
            unifiedProfileListener?.onUserIdChanged(username)
            loadProfile()
        } else {
            finish(errorResult(response))
        }
    }

    private fun onTokenError(throwable: Throwable) {
        Timber.e(throwable)
        finish(RESULT_FAILURE)
    }

    private fun restore(authSessionId: String, loggedInId: String) {
        if (TokenStore.hasRegisteredToken()) {
            AccountState.saveIds(authSessionId, loggedInId)
            AccountState.setLoggedIn(true)
            keepGuestId(loggedInId)
            loadProfile()
        } else {
            // The registered token is gone (signed out elsewhere, or its refresh failed).
            AccountState.logout()
            finish(RESULT_FAILURE)
        }
    }

    /**
     * The signed-in guest's id (the gateway's gid) is both its registered id, which the profile
     * and the personal calls take, and its guest id, which the commerce session is opened for.
     */
    private fun keepGuestId(guestId: String) {
        AccountState.setGuestsIdIfEmpty(guestId)
        AccountState.setGuestIdIfEmpty(guestId)
    }

    private fun loadProfile() {
        // The receiver holds this service weakly: it is kept here until the profile has come.
        loading = this
        receiver = ResponseReceiver(this).also {
            LocalBroadcastManager.getInstance(appContext()).registerReceiver(it, ResponseAddedFilter())
        }
        NetworkUtils.addRequest(CreateGuestProfileRequest.Builder(this).build())
        NetworkUtils.startNetworkService(appContext())
    }

    override fun getSenderTag(): String = senderTag

    override fun handleNetworkResponse(response: ApiResponse) {
        if (response !is GuestProfileResponse) {
            return
        }
        receiver?.let { LocalBroadcastManager.getInstance(appContext()).unregisterReceiver(it) }
        receiver = null
        loading = null
        val profile = response.result?.guestProfile
        if (response.isHttpStatusCodeSuccess && profile != null) {
            val marketingId = profile.marketingID ?: MarketingCloudIdStore().getMarketingCloudId()
            unifiedProfileListener?.onProfileLoaded(GlobalUserProfileData(AccountState.getGuestsId(), marketingId))
            finish(RESULT_SUCCESS)
        } else {
            signOutLocally()
            finish(RESULT_FAILURE)
        }
    }

    private fun signOutLocally() {
        AccountState.logout()
        // The commerce session belonged to the signed-in guest; the next screen opens a new one.
        AccountState.saveWcTokens("", "")
        unifiedProfileListener?.onSignOut()
    }

    companion object {
        /** The service waiting for the guest's profile. */
        private var loading: AccountLoginService? = null

        /** The guest signed in with credentials, or the stored session was restored. */
        const val RESULT_SUCCESS = 1

        /** The guest signed out. (2 is AccountLoginManager's guest-session success.) */
        const val RESULT_SIGNED_OUT = 3

        const val RESULT_FAILURE = -1

        /** The gateway refused the email and password. */
        const val RESULT_INVALID_CREDENTIALS = -100

        /** The gateway refused them because the account is locked. */
        const val RESULT_ACCOUNT_LOCKED = -101

        /** The email or the password is empty; nothing is sent. */
        const val RESULT_MISSING_CREDENTIALS = -102

        private fun appContext(): Context = UniversalOrlandoApplication.getAppContext()

        private fun finish(result: Int) {
            LocalBroadcastManager.getInstance(appContext())
                .sendBroadcast(LoginResultFilter.createLoginResultIntent(result))
        }

        private fun errorResult(response: Response<UserRegisteredToken>): Int {
            if (response.code() != 400 && response.code() != 401) {
                return RESULT_FAILURE
            }
            val error = try {
                response.errorBody()?.let { Gson().fromJson(NetworkUtils.readBody(it), LoginErrorResponse::class.java) }
            } catch (e: Exception) {
                null
            }
            return if (error?.isAccountLocked == true) RESULT_ACCOUNT_LOCKED else RESULT_INVALID_CREDENTIALS
        }

        /**
         * Signs the guest in with an email and a password.
         */
        @JvmStatic
        fun startLogin(context: Context?, username: String?, password: String?) {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                finish(RESULT_MISSING_CREDENTIALS)
                return
            }
            AccountLoginService().signIn(username!!, password!!)
        }

        /**
         * Restores the stored session of a signed-in guest (its session and user ids): the
         * registered token is still held, so the guest's profile is loaded again.
         */
        @JvmStatic
        fun loginWithSession(context: Context?, authSessionId: String?, loggedInId: String?) {
            if (TextUtils.isEmpty(authSessionId) || TextUtils.isEmpty(loggedInId)) {
                finish(RESULT_MISSING_CREDENTIALS)
                return
            }
            AccountLoginService().restore(authSessionId!!, loggedInId!!)
        }

        /**
         * Opens the guest's (unregistered) session and gets its commerce tokens.
         */
        @JvmStatic
        fun loginGuest(guestId: String?, analyticsTracker: AnalyticsTracker) {
            AccountLoginManager.start(guestId, analyticsTracker)
        }

        @JvmStatic
        fun generateWcTokens(guestId: String?, analyticsTracker: AnalyticsTracker) {
            loginGuest(guestId, analyticsTracker)
        }

        @JvmStatic
        fun refreshGuestSession(guestId: String?, analyticsTracker: AnalyticsTracker) {
            loginGuest(guestId, analyticsTracker)
        }

        /**
         * Signs the guest out: the session, profile and registered tokens are cleared.
         */
        @JvmStatic
        fun startLogout(context: Context?) {
            AccountLoginService().signOutLocally()
            finish(RESULT_SIGNED_OUT)
        }

        @JvmStatic
        fun signOut(context: Context?) {
            startLogout(context)
        }
    }
}
