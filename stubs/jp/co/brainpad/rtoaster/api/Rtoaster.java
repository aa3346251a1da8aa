package jp.co.brainpad.rtoaster.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in (stubs/) for a recommendation and analytics SDK that no registry serves. Analytics
 * services are not rebuilt: it keeps the account set up and the opted-in user, and writes each
 * tracked event to the log instead of sending it. Events before setup or opt-in are dropped.
 */
public final class Rtoaster {
    private static final String TAG = "Rtoaster";

    public enum PushEnvironmentType {
        Disabled
    }

    public enum AuthorizationStatus {
        Authorized
    }

    private static String account;
    private static String user;

    private Rtoaster() {
    }

    /**
     * Sets the SDK up for an account. The credentials are checked only for presence.
     */
    public static void setup(Context context, String accountId, String userName, String password,
                             PushEnvironmentType pushEnvironmentType,
                             AuthorizationStatus authorizationStatus) {
        if (accountId == null || userName == null || password == null) {
            Log.w(TAG, "setup without credentials");
            account = null;
            return;
        }
        account = accountId;
    }

    /**
     * Opts a user in; later events are tracked for that user.
     */
    public static void optIn(String userId) {
        user = userId;
    }

    /**
     * Tracks an event with its data.
     */
    public static void track(String eventName, Map<String, String> data) {
        if (account == null || user == null) {
            Log.w(TAG, "dropped " + eventName + ": not set up or not opted in");
            return;
        }
        Log.d(TAG, "track " + eventName + " account=" + account + " user=" + user + " " + data);
    }
}
