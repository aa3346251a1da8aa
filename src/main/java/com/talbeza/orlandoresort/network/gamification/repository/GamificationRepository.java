/*
 * Keeps gamification state: the current location configuration, the content cards unlocked from
 * its beacon triggers, and the beacon IDs still locked, with the configuration and cards mirrored
 * as JSON in default shared preferences. Each public fetch or submit method queues a request built
 * with this repository as its handler, starts the network service and returns a BehaviorSubject.
 * handleNetworkResponse later routes each incoming response by its type to the matching subject. A
 * LocationConfigResponse is handled on the main thread: it stores the configuration, publishes a
 * DeviceSession and rebuilds the locked beacon list. When no configuration is in memory,
 * ensureLocationLoaded reads the one saved earlier from preferences.
 */
package com.talbeza.orlandoresort.network.gamification.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ContentCard;
import com.talbeza.orlandoresort.model.gamification.GamificationEntry;
import com.talbeza.orlandoresort.model.gamification.messages.GamificationMessage;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.debug.DebugState;
import com.talbeza.orlandoresort.network.gamification.api.GamificationApi;
import com.talbeza.orlandoresort.network.gamification.domain.common.BeaconId;
import com.talbeza.orlandoresort.network.gamification.domain.common.BeaconTrigger;
import com.talbeza.orlandoresort.network.gamification.domain.common.ComponentMenuRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentLink;
import com.talbeza.orlandoresort.network.gamification.domain.common.ContentSummary;
import com.talbeza.orlandoresort.network.gamification.domain.common.DeviceSession;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpComponentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.LeaderboardRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.LocationConfig;
import com.talbeza.orlandoresort.network.gamification.domain.common.LocationConfigResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.MessagesRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.PersonalityQuizRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriggerCommand;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaAnswerRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentResponse;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaRoundRequest;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaStartRequest;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardResponse;
import com.talbeza.orlandoresort.network.gamification.domain.messages.ChatMessagesResponse;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuizResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaLeaderboardRequest;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaStatusResponse;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaSubmitRequest;
import com.talbeza.orlandoresort.network.gamification.exception.GamificationException;
import com.talbeza.orlandoresort.network.gamification.transformer.MessageTransformer;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;
import com.solranex.uprnetworking.commerce.CommerceConfig;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.common.ResponseAddedFilter;
import com.solranex.uprnetworking.response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

/**
 * The repository for gamification API
 */
public final class GamificationRepository implements ResponseHandler, LifecycleObserver {

    private GamificationApi gamificationApi;

    /**
     * Stays null until stored IDs are loaded or refreshLockedBeacons rebuilds it, so callers that
     * mutate it must run after one of those.
     */
    private List<BeaconId> lockedBeaconIds;
    /**
     * Being BehaviorSubjects, these replay their latest value to each new subscriber before any
     * later one.
     */
    private BehaviorSubject<DeviceSession> beaconSubject = BehaviorSubject.create();
    private BehaviorSubject<TriviaResponse> triviaSubject = BehaviorSubject.create();
    private BehaviorSubject<String> contentIdSubject = BehaviorSubject.create();
    private BehaviorSubject<Throwable> errorSubject = BehaviorSubject.create();

    /**
     * Keyed by trigger content ID, so each content ID holds one card; persisted under the
     * UNLOCKED_CONTENT_IDS key by saveUnlockedContent.
     */
    private Map<String, ContentCard> unlockedContent = new HashMap<>();
    /**
     * Each of these receives the raw Retrofit Response that handleNetworkResponse picks out for
     * one response type, and is returned by the matching fetch or submit method.
     */
    private BehaviorSubject<Response> commonSubject = BehaviorSubject.create();
    private BehaviorSubject<Response> messagesSubject = BehaviorSubject.create();
    private BehaviorSubject<Response> claimSubject = BehaviorSubject.create();
    private BehaviorSubject<Response> triviaResultSubject = BehaviorSubject.create();
    private BehaviorSubject<Response> personalitySubject = BehaviorSubject.create();
    private BehaviorSubject<Response> leaderboardSubject = BehaviorSubject.create();
    private BehaviorSubject<Response> triviaUpdateSubject = BehaviorSubject.create();

    private MessageTransformer responseTransformer;
    private Context context;
    private String locationId;
    /**
     * In-memory copy of the configuration; backed by the LOCATION_CONFIGURATION preference and
     * filled lazily by ensureLocationLoaded.
     */
    private LocationConfigResponse locationConfiguration;
    private ResponseReceiver broadcastReceiver;
    private String selectedTag;

    public GamificationRepository(Context context) {
        init(context);
    }

    /**
     * Casts the body to ChatMessagesResponse and lets the transformer combine it with the unlocked
     * cards; an unsuccessful response throws, which ends the mapped stream for that subscriber
     * with an error.
     */
    private List parseChatMessages(Response response) throws Exception {
        if (GamificationErrorHandler.isSuccessful(response)) {
            ChatMessagesResponse messagesResponse = (ChatMessagesResponse) response.body();
            return responseTransformer.transformMessages(messagesResponse, unlockedContent);
        } else {
            throw new GamificationException("Unable to fetch chat messages");
        }
    }

    /**
     * Takes the location ID from the last path segment of the request URL, e.g. a path /config/abc
     * has segments [config, abc], so size 2 minus 1 gives index 1 and id "abc". Only when that
     * matches the requested locationId is the configuration adopted, saved and published. If the
     * URL cannot be read, the failure is only logged. The locked beacon list is rebuilt whether or
     * not the IDs match.
     */
    private void handleLocationResponse(ApiResponse originalResponse, LocationConfigResponse response) throws Exception {
        Timber.d("Location id: %s", locationId);
        String id = "";
        try {
            int length = originalResponse.getNewResponse().raw().request().url().pathSegments().size() - 1;
            id = originalResponse.getNewResponse().raw().request().url().pathSegments().get(length);
        } catch (Exception e) {
            Timber.e(e, "Unable to fetch LocationID");
        }

        if (id.equals(locationId)) {
            locationConfiguration = response;
            saveLocationConfiguration(response);
            publishBeaconEvent(locationConfiguration.getLocationConfigResult());
        }

        refreshLockedBeacons();

        // With the debug option on, every beacon of the configuration is unlocked right after the
        // locked list exists, since unlockAllBeacons removes entries from that list.
        if (DebugState.getInstance().isUnlockAllBeaconsEnabled()) {
            unlockAllBeacons();
        }
    }

    /**
     * Routes stream errors, such as exceptions thrown by handleLocationResponse, to subscribers of
     * getErrorSubject.
     */
    private void onError(Throwable throwable) throws Exception {
        errorSubject.onNext(throwable);
    }

    /**
     * Used as the completion action, so each location response disposes of its own container once
     * handled.
     */
    private static void dispose(io.reactivex.disposables.CompositeDisposable disposable) throws Exception {
        disposable.dispose();
    }

    /**
     * Resets the stored notification content type and count; run before fetching trivia.
     */
    private void clearNotificationPrefs() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("NOTIFICATION_CONTENT_TYPE", "");
        editor.putInt("NOTIFICATION_SIZE", 0);
        editor.apply();
    }

    /**
     * Queues the location request for locationId; the response later arrives as a network response
     * to this handler.
     */
    private void configureNetworking() {
        IxpRequest ixpRequest = new IxpRequest.Builder(this)
                .setRideId(locationId)
                .build();
        NetworkUtils.addRequest(ixpRequest);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
    }

    /**
     * Without stored JSON the field is left unchanged, which is null right after construction.
     */
    private void loadLockedBeaconIds() {
        Gson gson = new Gson();
        String json = getPreferences().getString("LOCKED_BEACON_IDS", null);

        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<BeaconId>>() {
            }.getType();
            lockedBeaconIds = gson.fromJson(json, type);
        }
    }

    /**
     * Without stored JSON the empty map assigned at declaration is kept.
     */
    private void loadUnlockedContent() {
        Gson gson = new Gson();
        String json = getPreferences().getString("com.talbeza.orlandoresort.UNLOCKED_CONTENT_IDS", null);

        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, ContentCard>>() {
            }.getType();
            unlockedContent = gson.fromJson(json, type);
        }
    }

    /**
     * Serialises the whole response; on a JsonIOException the error is printed and nothing is
     * stored.
     */
    private void saveLocationConfiguration(LocationConfigResponse response) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            getPreferences().edit().putString("com.talbeza.orlandoresort.LOCATION_CONFIGURATION", json).apply();
        } catch (JsonIOException exception) {
            exception.printStackTrace();
        }
    }

    private void saveUnlockedContent() {
        Gson gson = new Gson();
        String json = gson.toJson(unlockedContent);
        getPreferences().edit().putString("com.talbeza.orlandoresort.UNLOCKED_CONTENT_IDS", json).apply();
    }

    /**
     * Turns each trigger that has activation text into a content card whose link URL is the
     * current homepage component ID, the value getActiveUnlockedContent filters on. If a card with
     * the same content ID and the same button text already exists it is kept; otherwise the new
     * card replaces it, and it is enabled when the old card was enabled. For example, stored "c1"
     * with button "OPEN" and enabled, plus trigger "c1" with command "PLAY", gives a new enabled
     * card. All cards are saved once, after every trigger has run.
     */
    private void unlockBeacon(BeaconTrigger response) {
        ensureLocationLoaded();
        for (TriggerCommand trigger : response.getTriggers()) {
            ContentSummary activation = trigger.getActivationText();
            if (activation != null) {
                ContentCard.Builder builder = new ContentCard.Builder(activation.getTitle())
                        .activationTextType(activation.getType())
                        .contentType(activation.getContentId())
                        .priorityOrder(activation.getPriorityOrder())
                        .subtitle(activation.getSubTitle())
                        .buttonText(trigger.getCommand())
                        .linkUrl(locationConfiguration.getLocationConfigResult().getHomepageComponentId());
                ContentLink link = trigger.getIxpLinkedComponent();
                if (link != null) {
                    builder.linkContentId(link.getContentId());
                    builder.linkType(link.getType());
                }

                boolean contentExists = false;

                for (Map.Entry<String, ContentCard> content : unlockedContent.entrySet()) {
                    if (content.getKey().equals(trigger.getContentId()) && content.getValue().getButtonText().equals(trigger.getCommand())) {
                        contentExists = true;
                    } else if (content.getKey().equals(trigger.getContentId()) && content.getValue().isEnabled()) {
                        builder.enabled(true);
                    }
                }

                if (!contentExists) {
                    unlockedContent.put(trigger.getContentId(), builder.build());
                }
            }
        }

        saveUnlockedContent();
    }

    /**
     * Starts from a new empty list each time, so with no configuration the list stays empty rather
     * than null; beacons repeated across triggers are added once.
     */
    private void refreshLockedBeacons() {
        lockedBeaconIds = new ArrayList<>();
        ensureLocationLoaded();

        if (locationConfiguration != null) {
            for (BeaconTrigger beaconTrigger : locationConfiguration.getLocationConfigResult().getBeaconTriggers()) {
                if (!lockedBeaconIds.contains(beaconTrigger.getBeacon())) {
                    lockedBeaconIds.add(beaconTrigger.getBeacon());
                }
            }
        }
    }

    /**
     * Copies four configuration fields into a DeviceSession; the subject replays it to later
     * subscribers of getBeaconSubject.
     */
    private void publishBeaconEvent(LocationConfig locationConfig) {
        DeviceSession deviceSession = new DeviceSession.Builder()
                .setOwnerId(locationConfig.getHomepageComponentId())
                .setToken(locationConfig.getHomepageComponentType())
                .setSessionId(locationConfig.getPoiMenuText())
                .setDeviceId(locationConfig.getExtraText())
                .build();
        beaconSubject.onNext(deviceSession);
    }

    /**
     * These fire only once the repository is added as an observer to a Lifecycle; the receiver is
     * created with this repository as its handler and registered for the response-added filter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        broadcastReceiver = new ResponseReceiver(this);
        ResponseAddedFilter filter = new ResponseAddedFilter();
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Unregisters the receiver created in onStart, so onStart must have run before this.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .unregisterReceiver(broadcastReceiver);
    }

    /**
     * Returns null when nothing is stored (Gson yields null for null input) or when the stored
     * JSON is malformed, in which case the error is printed.
     */
    private LocationConfigResponse loadLocationConfiguration() {
        Gson gson = new Gson();
        String json = getPreferences().getString("com.talbeza.orlandoresort.LOCATION_CONFIGURATION", null);
        Type type = new TypeToken<LocationConfigResponse>() {
        }.getType();

        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonSyntaxException exception) {
            exception.printStackTrace();
        }

        return null;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Also loads the persisted cards and locked beacon IDs, so isContentUnlocked and the content
     * getters reflect earlier sessions right after construction.
     */
    private void init(Context context) {
        CommerceConfig config = new CommerceConfig();
        gamificationApi = config
                .getRetrofitBuilder().build()
                .create(GamificationApi.class);
        responseTransformer = new MessageTransformer();
        this.context = context;

        loadUnlockedContent();
        loadLockedBeaconIds();
    }

    /**
     * Checks only the content ID key, not whether the card is enabled.
     */
    public boolean isContentUnlocked(String contentId) {
        return unlockedContent.containsKey(contentId);
    }

    /**
     * Clears memory only; the saved card JSON stays until the next save. The locked list is then
     * rebuilt from the configuration.
     */
    public void resetContent() {
        unlockedContent.clear();
        if (lockedBeaconIds != null) {
            lockedBeaconIds.clear();
        }
        lockedBeaconIds = null;
        refreshLockedBeacons();
    }

    /**
     * Exposes the subjects read-only; each new subscriber first gets the most recent value, if
     * any.
     */
    public Observable<String> getContentIdSubject() {
        return contentIdSubject;
    }

    public Observable<Throwable> getErrorSubject() {
        return errorSubject;
    }

    public Observable<DeviceSession> getBeaconSubject() {
        return beaconSubject;
    }

    public Observable<TriviaResponse> getTriviaSubject() {
        return triviaSubject;
    }

    /**
     * Fetch trivia content.
     */
    public Observable<Response> fetchTrivia() {
        // Reads the configuration without a null check, so a configuration must be in memory or
        // saved.
        ensureLocationLoaded();
        TriviaLeaderboardRequest leaderboardRequest = new TriviaLeaderboardRequest();
        leaderboardRequest.setIxpTitleId(locationConfiguration.getLocationConfigResult().getPlayFabTitleId());
        leaderboardRequest.setExternalGuestId(AccountState.getGuestId());
        leaderboardRequest.setTriviaContentIdsIncludedInLeaderboard(locationConfiguration.getLocationConfigResult().getTriviaContentIdsIncludedInLeaderboard());
        clearNotificationPrefs();

        TriviaRoundRequest request = new TriviaRoundRequest.Builder(this)
                .setRoundConfig(leaderboardRequest)
                .build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        // Shared with submitTriviaAnswers, so a subscriber here also sees answer results, and a
        // new subscriber first receives the last result stored.
        return triviaResultSubject;
    }

    /**
     * Sets the selected filter tag.
     *
     * @param selectedTag - filter-tag
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    /**
     * Sets the current location ID and requests its configuration.
     *
     * @param locationId the location ID
     */
    public void setLocationId(String locationId) {
        // Must be set before the location response arrives, since handleLocationResponse compares
        // the response's ID with this value.
        this.locationId = locationId;
        configureNetworking();
    }

    /**
     * Marks every card as featured and persists the change.
     */
    public void dismissAllContent() {
        for (ContentCard contentCard : unlockedContent.values()) {
            contentCard.setFeatured(true);
        }

        saveUnlockedContent();
    }

    /**
     * Enabling every card removes all of them from getActiveUnlockedContent, which keeps only
     * cards that are not enabled.
     */
    public void highlightAllContent() {
        for (ContentCard contentCard : unlockedContent.values()) {
            contentCard.setEnabled(true);
        }

        saveUnlockedContent();
    }

    /**
     * Without a loaded location config, titleId falls back to "" and no leaderboard content IDs
     * are set.
     */
    public Observable<Response> submitTriviaAnswers(List<GamificationEntry> entries, String ixpTriviaId, String ixpTriviaHomeId) {
        ensureLocationLoaded();
        String titleId = locationConfiguration != null ? locationConfiguration.getLocationConfigResult().getPlayFabTitleId() : "";
        TriviaSubmitRequest answer = new TriviaSubmitRequest();
        // Answers are converted from the entries by GamificationHelper before being attached.
        answer.setAnswers(GamificationHelper.toTriviaQuestions(entries));
        answer.setIxpTriviaId(ixpTriviaId);
        answer.setIxpTitleId(titleId);
        answer.setExternalGuestId(AccountState.getGuestId());
        if (locationConfiguration != null) {
            answer.setTriviaContentIdsIncludedInLeaderboard(locationConfiguration.getLocationConfigResult().getTriviaContentIdsIncludedInLeaderboard());
        }
        answer.setIxpTriviaHomeId(ixpTriviaHomeId);

        TriviaAnswerRequest request = new TriviaAnswerRequest.Builder(this)
                .setAnswer(answer)
                .build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        return triviaResultSubject;
    }

    /**
     * Expects the locked list to be non-null; handleLocationResponse ensures this by rebuilding it
     * first. Each beacon is removed from the list and its triggers unlocked, with cards saved
     * after each beacon.
     */
    public void unlockAllBeacons() {
        Timber.d("Debug Option Unlock All Beacons Enabled");
        ensureLocationLoaded();
        if (locationConfiguration != null) {
            for (BeaconTrigger beaconTrigger : locationConfiguration.getLocationConfigResult().getBeaconTriggers()) {
                lockedBeaconIds.remove(beaconTrigger.getBeacon());
                unlockBeacon(beaconTrigger);
            }
        }
    }

    /**
     * Reads preferences only while nothing is in memory; a null result leaves the field null, so
     * the next call tries again.
     */
    public void ensureLocationLoaded() {
        if (locationConfiguration == null) {
            locationConfiguration = loadLocationConfiguration();
        }
    }

    @Override
    public String getSenderTag() {
        // Every request in this class is built with this repository, which reports this tag as its
        // sender.
        return IxpRequest.class.getSimpleName();
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        if (apiResponse instanceof LocationConfigResponse) {
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            // The response is taken onto the main looper by using Handler.post as the executor, so
            // configuration state is changed on the main thread.
            Observable<LocationConfigResponse> single = Observable.just((LocationConfigResponse) apiResponse)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));

            // The third argument runs on completion and disposes this container.
            disposable.add(single
                    .subscribe(response -> handleLocationResponse(apiResponse, response), this::onError, () -> dispose(disposable)));
        } else if (apiResponse instanceof IxpComponentResponse) {
            // In every other branch, a response without a Retrofit Response is dropped, and no
            // subject is notified.
            if (apiResponse.getNewResponse() == null) {
                return;
            }

            // Feeds fetchCommon.
            commonSubject.onNext(apiResponse.getNewResponse());
        } else if (apiResponse instanceof TriviaContentResponse) {
            if (apiResponse.getNewResponse() == null) return;

            // Feeds fetchClaim.
            claimSubject.onNext(apiResponse.getNewResponse());
        } else if (apiResponse instanceof TriviaStatusResponse) {
            if (apiResponse.getNewResponse() == null) return;

            // Feeds both fetchTrivia and submitTriviaAnswers.
            triviaResultSubject.onNext(apiResponse.getNewResponse());
        } else if (apiResponse instanceof ChatMessagesResponse) {
            if (apiResponse.getNewResponse() == null) return;

            messagesSubject.onNext(apiResponse.getNewResponse());
        } else if (apiResponse instanceof PersonalityQuizResponse) {
            if (apiResponse.getNewResponse() == null) return;

            personalitySubject.onNext(apiResponse.getNewResponse());
        } else if (apiResponse instanceof LeaderboardResponse) {
            if (apiResponse.getNewResponse() == null) return;

            // Feeds fetchAccountInfo.
            leaderboardSubject.onNext(apiResponse.getNewResponse());
        } else if (apiResponse instanceof TriviaResponse) {
            if (apiResponse.getNewResponse() == null) return;

            // Feeds submitRating.
            triviaUpdateSubject.onNext(apiResponse.getNewResponse());
        }
    }

    /**
     * Fetches chat messages for the provided chat
     *
     * @param chatId the chat id of the current chat
     */
    public Observable<List<GamificationMessage>> fetchChatMessages(String chatId) {
        MessagesRequest request = new MessagesRequest.Builder(this).build();
        // The chat ID is set on the request after it is built.
        request.setContentId(chatId);
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        // Parsing runs on the io scheduler; because the subject replays, a subscriber first
        // receives the last stored messages response, which can come from an earlier chat ID.
        return messagesSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map((response) -> parseChatMessages(response));
    }

    /**
     * Send a network request for the provided content ID
     *
     * @param contentId IXP content ID
     */
    public Observable<Response> fetchCommon(String contentId) {
        ComponentMenuRequest request = new ComponentMenuRequest.Builder(this)
                .setComponentId(contentId)
                .build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        return commonSubject;
    }

    public Observable<Response> fetchAccountInfo() {
        ensureLocationLoaded();
        // Without a configuration the title ID falls back to "". The title ID goes in as the
        // content ID and the guest ID as the leaderboard ID.
        String titleId = locationConfiguration != null ? locationConfiguration.getLocationConfigResult().getPlayFabTitleId() : "";
        LeaderboardRequest request = new LeaderboardRequest.Builder(this)
                .setContentId(titleId)
                .setLeaderboardId(AccountState.getGuestId())
                .build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        return leaderboardSubject;
    }

    /**
     * May return null when no configuration is in memory or saved.
     */
    public LocationConfigResponse getLocationConfiguration() {
        ensureLocationLoaded();
        return locationConfiguration;
    }

    public Observable<Response> fetchPersonality(String contentId) {
        PersonalityQuizRequest request = new PersonalityQuizRequest.Builder(this)
                .setPersonalityQuizId(contentId)
                .build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        return personalitySubject;
    }

    /**
     * The rating is sent as the request's display name. A null or empty rating leaves the display
     * name unset, and the start request carries only the title, trivia and guest IDs.
     */
    public Observable<Response> submitRating(String ixpTriviaId, String rating) {
        ensureLocationLoaded();
        String titleId = locationConfiguration != null ? locationConfiguration.getLocationConfigResult().getPlayFabTitleId() : "";
        String displayName = rating;
        String guestId = AccountState.getGuestId();

        if (TextUtils.isEmpty(displayName)) {
            displayName = "";
        }

        TriviaStartRequest.Builder builder = new TriviaStartRequest.Builder(this, titleId, ixpTriviaId, guestId);
        if (!TextUtils.isEmpty(displayName)) {
            builder.setDisplayName(displayName);
        }

        TriviaStartRequest request = builder.build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        return triviaUpdateSubject;
    }

    /**
     * Returns null without a configuration; otherwise wraps the configuration's theme.
     */
    public GamificationTheme getLocationHelper() {
        ensureLocationLoaded();
        return locationConfiguration != null ? new GamificationTheme(locationConfiguration.getLocationConfigResult().getTheme()) : null;
    }

    /**
     * Requests the content for the given ID.
     *
     * @return the observable of the response
     */
    public Observable<Response> fetchClaim(String claimId) {
        // The play-fab title ID, or "" without a configuration, is passed as the request's
        // location ID.
        ensureLocationLoaded();
        String titleId = locationConfiguration != null ? locationConfiguration.getLocationConfigResult().getPlayFabTitleId() : "";
        TriviaContentRequest request = new TriviaContentRequest.Builder(this)
                .setContentId(claimId)
                .setLocationId(titleId)
                .build();
        NetworkUtils.addRequest(request);
        NetworkUtils.startNetworkService(UniversalOrlandoApplication.getAppContext());
        return claimSubject;
    }

    /**
     * Returns the live map, so changes made by callers alter repository state but are only
     * persisted by a later save.
     */
    public Map<String, ContentCard> getUnlockedContent() {
        return unlockedContent;
    }

    /**
     * Builds a new map each call with the cards that are not enabled and that link to the current
     * homepage component ID. This needs a configuration in memory or saved, since that ID is read
     * for every card.
     */
    public Map<String, ContentCard> getActiveUnlockedContent() {
        Map<String, ContentCard> activeContent = new HashMap<>();
        ensureLocationLoaded();

        for (Map.Entry<String, ContentCard> content : unlockedContent.entrySet()) {
            ContentCard card = content.getValue();
            String id = content.getKey();

            if (!card.isEnabled() && locationConfiguration.getLocationConfigResult().getHomepageComponentId().equals(card.getLinkUrl())) {
                activeContent.put(id, card);
            }
        }

        return activeContent;
    }

    /**
     * Builds the whole filtered map just to test whether it is non-empty.
     */
    public boolean hasActiveContent() {
        return getActiveUnlockedContent().size() > 0;
    }
}
