/*
 * Runs one guest login attempt and reports the outcome as a local broadcast. start creates a
 * single instance that listens for network responses. With no user id it loads config, looks up
 * the advertising id and marketing cloud id, and sends a device-id request. With a user id it
 * checks bypass flags and stored WC tokens and sends a guest authentication request only when
 * needed. Responses come back through handleNetworkResponse and are routed by type. Success and
 * failure both end in broadcastLoginResult, which sends the result, unregisters the receiver,
 * disposes the marketing-id subscription and clears the singleton.
 */
package com.talbeza.orlandoresort.model.state.account;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.GlobalUserProfileData;
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.local.MarketingCloudIdStore;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.network.ResponseAddedFilter;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.network.commerce.domain.authn.request.AuthNRequests;
import com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResponse;
import com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResult;
import com.talbeza.orlandoresort.network.commerce.domain.user.request.DeviceIdRequest;
import com.talbeza.orlandoresort.network.commerce.domain.user.request.FetchInstanceIDRequest;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.GuestIdResponse;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.IdentifierKey;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class AccountLoginManager implements ResponseHandler {
    /**
     * Non-null only while a login attempt is running; start ignores calls while it is set, and
     * broadcastLoginResult clears it.
     */
    private static AccountLoginManager instance;
    private AnalyticsTracker analytics;
    /**
     * Set just before an authentication request is sent and cleared once its response is handled,
     * so handleUserId and handleUserResponse neither send a second request nor report success
     * while one is outstanding.
     */
    private boolean authInProgress;
    /**
     * Holds the current marketing-id subscription so it can be disposed on a new fetch or when the
     * result is broadcast.
     */
    private io.reactivex.disposables.Disposable marketingIdDisposable;
    /**
     * Package-private so that AccountManagerAccessor can assign it. handleUserResponse calls it on
     * a successful guest-id response, so it must be set by then.
     */
    UnifiedProfileListener profileRepository;
    private ResponseReceiver networkReceiver;
    private String senderTag;

    private AccountLoginManager(@NonNull final AnalyticsTracker analytics) {
        this.analytics = analytics;

        // Tag that identifies this handler to the networking layer through getSenderTag.
        senderTag = NetworkUtils.generateSenderTag(AccountLoginManager.class);

        // Registers for network responses before any request is sent, so no reply can arrive while
        // nothing is listening.
        networkReceiver = new ResponseReceiver(this);
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .registerReceiver(networkReceiver, new ResponseAddedFilter());

        // Injection runs last, after the receiver is registered.
        AppComponentHolder.getInstance(UniversalOrlandoApplication.getAppContext())
                .getComponent()
                .injectAccountLoginManager(this);
    }

    private void finishLogin(final int loginResult) {
        broadcastLoginResult(loginResult);
    }

    /**
     * Shared ending for success and failure: finishWithSuccess sends code 2, and the failure paths
     * send -1.
     */
    private void broadcastLoginResult(int loginResult) {
        Intent resultIntent = LoginResultFilter.createLoginResultIntent(loginResult);

        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).sendBroadcast(resultIntent);
        // Unregisters only after the result is sent; later network responses are then no longer
        // delivered to this instance.
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).unregisterReceiver(networkReceiver);

        if (marketingIdDisposable != null) {
            marketingIdDisposable.dispose();
        }

        // Clearing the singleton lets the next start call build a fresh instance with a new
        // receiver.
        instance = null;
    }

    private void finishWithSuccess() {
        broadcastLoginResult(2);
    }

    private void beginLogin(@Nullable final String userId) {
        handleUserId(userId);
    }

    /**
     * Sends a guest-id request with one retry; handleUserResponse calls this again on a 409
     * response.
     */
    private void submitUserRequest(@Nullable final String advertisingId) {
        ApiRequest request = new FetchInstanceIDRequest.FetchInstanceIDRequestBuilder(this)
            .setRetries(1)
            .setAdvertisingId(advertisingId)
            .build();

        sendRequest(request);
    }

    private void submitMarketingRequest(@Nullable final String advertisingId) {
        final DeviceIdRequest.DeviceIdRequestBuilder requestBuilder = new DeviceIdRequest.DeviceIdRequestBuilder(this).setRetries(1);

        // advertisingId is null when ad tracking is limited or the lookup failed, and the request
        // is then built without it.
        if (advertisingId != null) {
            requestBuilder.setAdvertisingID(advertisingId);
        }

        // Disposes any earlier fetch so that only one marketing-id subscription can be building a
        // request at a time.
        if (marketingIdDisposable != null) {
            marketingIdDisposable.dispose();
        }

        // retry(3) resubscribes up to three times after an error. The error callback still builds
        // and sends the request, so the device-id request goes out whether or not the marketing
        // cloud id arrives.
        marketingIdDisposable  = analytics.getIdentifiers(IdentifierKey.MARKETING_CLOUD_ID)
            .retry(3L)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(result -> onMarketingIdFetched(requestBuilder, result), throwable -> onMarketingIdError(requestBuilder, throwable));
    }

    private void handleUserId(@Nullable final String userId) {
        // A null or empty id starts the device-id path. For example, "" goes to
        // loadConfigThenFetchAdId, while a non-empty id with both bypass flags off goes on to the
        // token check.
        if (TextUtils.isEmpty(userId)) {
            loadConfigThenFetchAdId();
        } else if (!AppConfig.isLoginBypassed() && !AppConfig.isAuthNBypassed()) {
            // With no stored tokens and no request pending, it authenticates. With tokens stored
            // it succeeds at once. With a request already pending it does nothing and waits for
            // handleAuthResponse.
            if (!AccountState.hasWcTokens() && !authInProgress) {
                submitAuthRequest();
            } else if (!authInProgress) {
                finishWithSuccess();
            }
        } else {
            finishWithSuccess();
        }
    }

    private void handleAuthResponse(@NonNull final GetAuthNResponse response) {
        boolean success = false;

        if (response.isHttpStatusCodeSuccess()) {
            GetAuthNResult result = response.getResult();

            // Success needs a 2xx status, a result, and both tokens non-empty; a response with
            // only the WC token, for example, reports -1.
            if (result != null && !TextUtils.isEmpty(result.getWCToken()) && !TextUtils.isEmpty(result.getWCTrustedToken())) {
                success = true;
                finishWithSuccess();
            }
        }

        if (!success) {
            finishLogin(-1);
        }

        // Reset after the broadcast, so it applies to an instance that start has already let go.
        authInProgress = false;
    }

    private void handleUserResponse(@NonNull final GuestIdResponse response) {
        if (response.isHttpStatusCodeSuccess() && response.getGuestID() != null) {
            // Pairs the returned guest id with whatever marketing cloud id onMarketingIdFetched
            // stored earlier.
            String marketingCloudId = new MarketingCloudIdStore().getMarketingCloudId();
            profileRepository.onProfileLoaded(new GlobalUserProfileData(response.getGuestID(), marketingCloudId));

            // setGuestIdIfEmpty makes the same check again under the AccountState lock.
            if (TextUtils.isEmpty(AccountState.getGuestId())) {
                AccountState.setGuestIdIfEmpty(response.getGuestID());
            }

            // Same token decision as in handleUserId. submitAuthRequest checks the AuthN bypass
            // itself because this path does not.
            if (!AccountState.hasWcTokens() && !authInProgress) {
                submitAuthRequest();
            } else if (!authInProgress) {
                finishWithSuccess();
            }
        } else {
            if (response.getHttpStatusCode() == 409){
                // On a conflict, retry with the id from the error response
                submitUserRequest(response.getNetworkErrorResponse().getAdvertisingID());
            }
            else {
                // Any other non-success status, or a success with no guest id, ends the login with
                // -1.
                finishLogin(-1);
            }
        }
    }

    private void onMarketingIdFetched(final DeviceIdRequest.DeviceIdRequestBuilder builder, final Map<IdentifierKey, String> result) throws Exception {
        // Stores all returned identifiers, not just the marketing cloud id, before the request is
        // built and sent.
        builder.setAdobeMarketingCloudID(result.get(IdentifierKey.MARKETING_CLOUD_ID));

        MarketingCloudIdStore marketingCloudIdStore = new MarketingCloudIdStore();
        marketingCloudIdStore.storeIds(result);

        ApiRequest request = builder.build();
        sendRequest(request);
    }

    /**
     * The error is only logged; the request is still sent without the marketing cloud id.
     */
    private void onMarketingIdError(final DeviceIdRequest.DeviceIdRequestBuilder builder, final Throwable throwable) throws Exception {
        Timber.e(throwable);

        ApiRequest request = builder.build();
        sendRequest(request);
    }

    private void fetchAdvertisingId() {
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread, which is why
            // fetchAdIdInBackground runs this method on an executor.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(UniversalOrlandoApplication.getAppContext());

            // Throwing here sends limited tracking into the same catch branch as a failed lookup,
            // so both submit a null id.
            if (adInfo.isLimitAdTrackingEnabled()) {
                throw new RuntimeException("Ad-Tracking Disabled");
            }

            submitMarketingRequest(adInfo.getId());
        } catch (Exception e) {
            submitMarketingRequest(null);
        }
    }

    private void submitAuthRequest() {
        // The bypass check is repeated because handleUserResponse reaches this method without
        // checking it.
        if (!AppConfig.isAuthNBypassed()) {
            authInProgress = true;

            ApiRequest request = new AuthNRequests.GuestAuthNRequest(this).setRetries(2).build();
            sendRequest(request);
        } else {
            finishWithSuccess();
        }
    }

    private void loadConfigThenFetchAdId() {
        // The advertising-id lookup starts only once config loading calls refresh.
        AppConfig.loadConfig(new Refreshable() {
            @Override
            public void refresh() {
                fetchAdIdInBackground();
            }
        });
    }

    private void fetchAdIdInBackground() {
        // A single-use thread runs the blocking lookup. shutdown lets the queued task finish and
        // then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::fetchAdvertisingId);
        executor.shutdown();
    }

    private void sendRequest(ApiRequest request) {
        // Queues the request and then starts the network service that processes the queue.
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
    }

    public static void start(@Nullable final String advertisingId, final AnalyticsTracker analytics) {
        // A call made while a login is already running is dropped, including its id.
        if(instance == null) {
            instance = new AccountLoginManager(analytics);
            instance.beginLogin(advertisingId);
        }
    }

    @NonNull
    @Override
    public String getSenderTag() {
        return senderTag;
    }

    @Override
    public void handleNetworkResponse(@NonNull ApiResponse response) {
        // Routes responses by type; any other response type ends the login with -1.
        if(response instanceof GuestIdResponse) {
            handleUserResponse((GuestIdResponse)response);
        } else if(response instanceof GetAuthNResponse) {
            handleAuthResponse((GetAuthNResponse)response);
        } else {
            finishLogin(-1);
        }
    }
}
