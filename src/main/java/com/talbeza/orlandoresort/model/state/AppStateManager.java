package com.talbeza.orlandoresort.model.state;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's state on this device: the guest's UserState (geofences, last location, onboarding),
 * kept as JSON in the app's preferences and handed to each StateListener when it changes; the
 * device's session id that park services know it by; and the game hub player's flags.
 */
public final class AppStateManager {

    private static final String KEY_USER_STATE = "KEY_SHARED_PREFS_USER_STATE";
    private static final String KEY_DEVICE_SESSION_ID = "KEY_SHARED_PREFS_DEVICE_SESSION_ID";
    private static final String KEY_PLAYER_SYNCED = "KEY_SHARED_PREFS_GAME_HUB_PLAYER_SYNCED";

    private static AppStateManager instance;

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    private UserState userState;

    private AppStateManager() {
    }

    public static synchronized AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    /**
     * The stored user state, read once and then kept; a new one when none is stored.
     */
    public static synchronized UserState getUserState() {
        AppStateManager manager = getInstance();
        if (manager.userState == null) {
            String json = new ActivityInitializer().getString(KEY_USER_STATE, null);
            UserState stored = GsonObject.fromJson(json, UserState.class);
            manager.userState = stored != null ? stored : new UserState();
        }
        return manager.userState;
    }

    public static UserState getState() {
        return getUserState();
    }

    /**
     * Stores the user state and hands it to every listener.
     */
    public static void notifyUserStateChanged() {
        UserState state = getUserState();
        ActivityInitializer preferences = new ActivityInitializer();
        preferences.putString(KEY_USER_STATE, state.toJson());
        preferences.commit();
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * No fix can be had: the guest's location is unknown until the next one comes.
     */
    public static void onLocationUnavailable() {
        getUserState().setIsLocationUnknown(true);
        notifyUserStateChanged();
    }

    public static void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void registerStateListener(StateListener listener) {
        addStateListener(listener);
    }

    public static void unregisterStateListener(StateListener listener) {
        removeStateListener(listener);
    }

    /**
     * Whether the game hub player's games are synced with the server.
     */
    public static void setPlayerSynced(boolean synced) {
        ActivityInitializer preferences = new ActivityInitializer();
        preferences.putBoolean(KEY_PLAYER_SYNCED, synced);
        preferences.commit();
    }

    /**
     * The id park services know this device by (alerts, virtual line, push): made once, then kept.
     */
    public synchronized String getSessionId() {
        ActivityInitializer preferences = new ActivityInitializer();
        String sessionId = preferences.getString(KEY_DEVICE_SESSION_ID, "");
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString();
            preferences.putString(KEY_DEVICE_SESSION_ID, sessionId);
            preferences.commit();
        }
        return sessionId;
    }

    public boolean isLoggedIn() {
        return AccountState.isLoggedIn();
    }

    /**
     * Whether the game hub player has been through onboarding (set when the player is cleared
     * at its end).
     */
    public boolean hasSeenOnboarding() {
        return getUserState().getHasViewedGameHubOnBoarding();
    }

    public void setPlayerCleared(boolean cleared) {
        getUserState().setHasViewedGameHubOnBoarding(cleared);
        notifyUserStateChanged();
    }

    /**
     * Inside the park's geofence, as the last fix placed the guest.
     */
    public boolean isUserInPark() {
        return getUserState().readInTalbeZaHollywoodGeofence();
    }

    public boolean isInPark() {
        return isUserInPark();
    }

    public boolean isLocationGranted() {
        Context context = UniversalOrlandoApplication.getAppContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
