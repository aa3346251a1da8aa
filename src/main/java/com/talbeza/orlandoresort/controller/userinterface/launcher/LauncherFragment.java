package com.talbeza.orlandoresort.controller.userinterface.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.loading.LogoLoadingFragment;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination;
import com.talbeza.orlandoresort.deeplink.DeepLinkRouter;
import com.talbeza.orlandoresort.gamehub.network.sync.GameHubGetGamesSynchronizer;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.model.state.UserState;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionDataRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.Tridion2011Response;
import com.talbeza.orlandoresort.network.parkservices.domain.control.request.ParkControlRequest;
import com.solranex.core.sync.SyncHandler;
import com.solranex.ridereservation.ReservationPlaceholder;
import com.solranex.uprlocalization.LocalizationStateHolder;
import com.solranex.uprlocalization.common.LocalizationState;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Starts the app behind the logo: hands the game hub's synchronizer to the sync handler, asks the
 * commerce gate whether this app may sell (ParkControlRequest, kept in CommerceState), then the
 * content config that the screens read their words and settings from (TridionDataRequest, kept in
 * TridionContentProvider), and waits for the labels. Once the labels are ready and both have
 * answered, it opens onboarding on a first start, else the deep link the app was started with,
 * else the home tab, and closes.
 */
public class LauncherFragment extends NetworkFragment implements LocalizationStateHolder.StateListener {

    /** Set by {@link LauncherInjector}. */
    LocalizationStateHolder localizationState;
    ReservationPlaceholder reservationPlaceholder;
    GameHubGetGamesSynchronizer gameHubSynchronizer;

    private boolean labelsReady;
    private boolean gateAnswered;
    private boolean contentAnswered;
    private boolean opened;

    public static LauncherFragment newInstance(@Nullable Uri deepLink) {
        LauncherFragment fragment = new LauncherFragment();
        Bundle args = new Bundle();
        args.putParcelable(LauncherActivity.KEY_ARG_DEEP_LINK, deepLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(context).getComponent().injectLauncherFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launcher, container, false);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.launcher_loading_container,
                            LogoLoadingFragment.newInstance(null, getString(R.string.app_name), false, true))
                    .commit();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        SyncHandler.INSTANCE.register(gameHubSynchronizer);
        localizationState.setStateListener(this);
        onStateChanged(localizationState.getState());
        sendNextRequest();
    }

    /** The gate, then the content config: one call at a time, each until it has answered. */
    private void sendNextRequest() {
        if (!gateAnswered) {
            sendRequest(new ParkControlRequest.ParkControlRequestBuilder(this)
                    .build());
        } else if (!contentAnswered) {
            sendRequest(new TridionDataRequest.TridionDataRequestBuilder(this).build());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        localizationState.clearStateListener();
    }

    /**
     * Failed label updates still leave the seeded or stored labels to show.
     */
    @Override
    public void onStateChanged(@NonNull LocalizationState state) {
        labelsReady = state == LocalizationState.READY || state == LocalizationState.FAILED;
        openWhenReady();
    }

    /**
     * The gate's or the content config's answer, or its failure: either way the app goes on, with
     * CommerceState telling the screens whether they may sell.
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (response instanceof Tridion2011Response) {
            contentAnswered = true;
        } else {
            gateAnswered = true;
        }
        sendNextRequest();
        openWhenReady();
    }

    private void openWhenReady() {
        Activity activity = getActivity();
        if (opened || !labelsReady || !gateAnswered || !contentAnswered || activity == null || !isResumed()) {
            return;
        }
        opened = true;
        List<Intent> intents = buildIntents(activity);
        Uri deepLink = getArguments() == null ? null : getArguments().getParcelable(LauncherActivity.KEY_ARG_DEEP_LINK);
        if (deepLink == null || intents.size() > 1) {
            open(activity, intents);
            return;
        }
        // The link's screen is looked up in the data layer, off the main thread (as DeepLinkActivity does).
        Single.fromCallable(() -> DeepLinkRouter.resolveDeepLink(coreDataLayerFacade, uprContentProvider,
                        activity, deepLink, false, DeepLinkRouter.DeepLinkSource.EXTERNAL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(destination -> {
                    addDestination(intents, destination);
                    open(activity, intents);
                }, error -> {
                    Timber.e(error);
                    open(activity, intents);
                });
    }

    private static void open(Activity activity, List<Intent> intents) {
        activity.startActivities(intents.toArray(new Intent[0]));
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        openWhenReady();
    }

    private List<Intent> buildIntents(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        intents.add(BottomNavActivity.createIntent(activity));

        UserState userState = AppStateManager.getUserState();
        if (!userState.getHasViewedOnBoarding()) {
            userState.setHasViewedOnBoarding(true);
            AppStateManager.notifyUserStateChanged();
            intents.add(OnBoardingActivity.createIntent(activity, 0, 0));
        }
        return intents;
    }

    private static void addDestination(List<Intent> intents, @Nullable DeepLinkDestination destination) {
        if (destination instanceof DeepLinkDestination.IntentListDestination) {
            intents.clear();
            intents.addAll(((DeepLinkDestination.IntentListDestination) destination).getIntents());
        } else if (destination instanceof DeepLinkDestination.IntentDestination) {
            Intent intent = ((DeepLinkDestination.IntentDestination) destination).getIntent();
            if (intent != null) {
                intents.add(intent);
            }
        } else if (destination instanceof DeepLinkDestination.ResolvedIntentDestination) {
            intents.add(((DeepLinkDestination.ResolvedIntentDestination) destination).getIntent());
        } else if (destination instanceof DeepLinkDestination.BottomNavDestination) {
            addDestination(intents, ((DeepLinkDestination.BottomNavDestination) destination).getDeeplinkDestinationModel());
        }
    }
}
