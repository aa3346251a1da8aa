/*
 * Tracks which onboarding prerequisites a guest has (entitlements, Volcano Bay tickets, a PIN and
 * a payment method) by firing commerce requests and folding their responses into one shared
 * OnboardingAvailability. As a LifecycleObserver it listens for broadcast responses only between
 * ON_CREATE and ON_DESTROY. Responses reach networkCallback, which routes them by type to one of
 * two handlers. Each handler updates the state and then pushes a status event to subscribers of
 * observeStatus.
 */
package com.talbeza.orlandoresort.network.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.model.state.onboarding.OnboardingAvailability;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.GetTravelPartyMembersRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetEntitlementsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetTravelPartyMemberTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResult;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseAddedFilter;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.response.ApiResponse;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OnBoardingRepository implements LifecycleObserver {

    /**
     * Reset by fetchOnBoardingData and set when a travel party ticket response arrives. This is
     * the value emitted on statusSubject, so a wallet response that arrives first emits false.
     */
    private boolean travelPartyLoaded;
    private boolean walletLoaded;
    private ResponseReceiver networkReceiver;
    /**
     * A PublishSubject does not replay, so a subscriber added after a response misses that event.
     */
    private PublishSubject<Boolean> statusSubject = PublishSubject.create();

    /**
     * Created lazily by getOnBoardingState or supplied by setOnBoardingState. Both handlers
     * dereference it directly, so one of those must run before any response arrives.
     */
    private OnboardingAvailability onBoardingState;

    /**
     * Handed both to the ResponseReceiver and to each request builder, so responses for these
     * requests come back through handleNetworkResponse.
     */
    private ResponseHandler networkCallback= new ResponseHandler() {
        @Override
        public String getSenderTag() {
            return OnBoardingRepository.class.getName();
        }

        @Override
        public void handleNetworkResponse(ApiResponse networkResponse) {
            // The flag is set before the handler runs, so notifyStatusChanged inside the handler
            // already emits true; any other response type is only logged.
            if (networkResponse instanceof GetTravelPartyMemberTicketsResponse) {
                travelPartyLoaded = true;
                handleTravelPartyResponse(networkResponse);
            } else if (networkResponse instanceof WalletFolioResponse) {
                walletLoaded = true;
                handleWalletFolioResponse(networkResponse);
            } else {
                Timber.d("Invalid networkResponse type");
            }
        }
    };

    /**
     * A successful response whose active entitlement groups are null or empty clears both flags,
     * the same as a failed response. Otherwise entitlements are true, and the Volcano Bay flag
     * comes from WalletUtils scanning those groups.
     */
    private void handleTravelPartyResponse(ApiResponse networkResponse) {
        if (networkResponse.isHttpStatusCodeSuccess()) {
            GetTravelPartyMemberTicketsResponse travelPartyResponse = (GetTravelPartyMemberTicketsResponse) networkResponse;
            if (travelPartyResponse.getActiveEntitlementGroups() == null
                    || travelPartyResponse.getActiveEntitlementGroups().isEmpty()) {
                onBoardingState.setEntitlementsAvailable(false);
                onBoardingState.setVolcanoBayTicketAvailable(false);
            } else {
                onBoardingState.setEntitlementsAvailable(true);

                boolean isVolcanoBayTicketAvailable =
                        WalletUtils.INSTANCE.containsVolcanoBayTickets(travelPartyResponse.getActiveEntitlementGroups());
                onBoardingState.setVolcanoBayTicketAvailable(isVolcanoBayTicketAvailable);
            }
        } else {
            Timber.d("GetTravelPartyMemberTicketsResponse failed.");
            onBoardingState.setEntitlementsAvailable(false);
            onBoardingState.setVolcanoBayTicketAvailable(false);
        }

        notifyStatusChanged();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate() {
        networkReceiver = new ResponseReceiver(networkCallback);
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(networkReceiver,
                new ResponseAddedFilter());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .unregisterReceiver(networkReceiver);
    }

    /**
     * On success, the PIN flag comes from the folio result, and the payment flag is true only for
     * a non-null, non-empty card list; a null result leaves the state untouched. On failure only
     * the payment flag is cleared, so the PIN flag keeps its old value. A status event follows in
     * every case.
     */
    private void handleWalletFolioResponse(ApiResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            WalletFolioResponse walletFolioResponse = (WalletFolioResponse) response;
            WalletFolioResult result = walletFolioResponse.getWalletFolioResult();
            if (result != null) {
                onBoardingState.setUniversalPinAvailable(result.getHasPin());

                onBoardingState.setPaymentMethodAvailable(result.getCards() != null
                        && !result.getCards().isEmpty()
                );
            }
        } else {
            Timber.d("GetWalletFolioResponse failed.");
            onBoardingState.setPaymentMethodAvailable(false);
        }

        notifyStatusChanged();
    }

    /**
     * The emission runs inside AppConfig.runForCurrentPark, so subscribers hear of it only if that
     * helper runs the Refreshable for the current park.
     */
    private void notifyStatusChanged() {
        AppConfig.runForCurrentPark(new Refreshable() {
            @Override
            public void refresh() {
                statusSubject.onNext(travelPartyLoaded);
            }
        });
    }

    /**
     * Creates the state on the first call and returns that same instance afterwards, which the
     * handlers keep mutating.
     */
    public OnboardingAvailability getOnBoardingState() {
        if (onBoardingState == null) {
            onBoardingState = new OnboardingAvailability();
        }
        return onBoardingState;
    }

    public io.reactivex.Observable<Boolean> observeStatus() {
        return statusSubject;
    }

    /**
     * Clears both loaded flags before queuing the travel party and entitlements requests together,
     * each allowed 2 retries.
     */
    public void fetchOnBoardingData() {
        travelPartyLoaded = false;
        walletLoaded = false;
        List<CommerceRequest> requests = new ArrayList<>();

        AppConfig.runForCurrentPark(new Refreshable() {
            @Override
            public void refresh() {
            }
        });

        requests.add(new GetTravelPartyMembersRequest
                .Builder(networkCallback)
                .setRetries(2)
                .build());

        requests.add(new GetEntitlementsRequest.Builder(networkCallback)
                .setRetries(2)
                .build());

        NetworkUtils.addRequests(UniversalOrlandoApplication.getAppContext(),
                requests.toArray(new CommerceRequest[requests.size()]));
    }

    public void setOnBoardingState(OnboardingAvailability onBoardingState) {
        this.onBoardingState = onBoardingState;
    }
}
