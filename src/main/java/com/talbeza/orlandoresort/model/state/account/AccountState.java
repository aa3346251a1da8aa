/*
 * Static access to persisted account data, kept through ActivityInitializer: guest ids, WC tokens,
 * the guest profile, session and user ids, and the merge-wearables flag. The logged-in flag lives
 * only in memory. It gates profile reads, getLoggedInId and getPrimaryAddress, and resetSession
 * rebuilds it from the stored session and user ids. Writers lock on the class so that
 * check-then-write steps such as setGuestIdIfEmpty are not interleaved. Missing stored strings
 * read back as "" rather than null.
 */
package com.talbeza.orlandoresort.model.state.account;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Contact;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.solranex.uprnetworking.response.GsonObject;

public class AccountState {

    /**
     * Not persisted, so it starts false in each process until setLoggedIn or resetSession sets it.
     */
    private static boolean loggedIn = false;

    public synchronized static void setLoggedIn(boolean loggedIn) {
        AccountState.loggedIn = loggedIn;
    }

    /**
     * Writes the primary id, then the secondary id, as one step under the class lock.
     */
    public synchronized static void saveIds(@Nullable String primaryId, @Nullable String secondaryId) {
        savePrimaryId(primaryId);
        saveSecondaryId(secondaryId);
    }

    /**
     * Holds the same class lock that synchronized static methods use, so the write is serialized
     * with the other writers.
     */
    public static void saveGuestProfile(@Nullable GuestProfile profile) {
        synchronized (AccountState.class) {
            storeProfile(profile);
        }
    }

    /**
     * First value wins. The empty check and the write share the class lock, so of two concurrent
     * callers only one can store its id.
     */
    public synchronized static void setGuestIdIfEmpty(@NonNull final String guestId) {
        if(TextUtils.isEmpty(getGuestId())) {
            saveGuestId(guestId);
        }
    }

    public synchronized static void setGuestsIdIfEmpty(@NonNull final String guestsId) {
        if(TextUtils.isEmpty(getGuestsId())){
            saveGuestsId(guestsId);
        }
    }

    /**
     * Goes through ActivityInitializer.setMergeWearables, whereas saveMergeWearables writes the
     * key that shouldMergeWearables reads.
     */
    public static void setMergeWearables(boolean mergeWearables) {
        storeMergeWearables(mergeWearables);
    }

    /**
     * Writes the merge-wearables flag directly to shared preferences.
     * @param mergeWearables - true if your wearables should be combined after login
     */
    public static void saveMergeWearables(boolean mergeWearables) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putBoolean("KEY_SHARED_PREFS_SHOULD_MERGE_WEARABLES", mergeWearables);
        activityInitializer.commit();
    }

    @SuppressLint("ApplySharedPref")
    private synchronized static void saveGuestId(final String guestId) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putString("KEY_SHARED_PREFS_GUEST_ID", guestId);
        activityInitializer.commit();
    }

    @SuppressLint("ApplySharedPref")
    private synchronized static void storeProfile(GuestProfile profile) {
        // A null profile is replaced by an empty GuestProfile, so the stored entry is overwritten
        // rather than left as it was.
        if (profile == null) {
            profile = new GuestProfile();
        }

        ActivityInitializer activityInitializer = new ActivityInitializer();
        // Stored as profile.toString() and parsed back with GsonObject.fromJson in
        // readGuestProfile.
        activityInitializer.putString("KEY_SHARED_PREFS_GUEST_PROFILE", profile.toString());
        activityInitializer.commit();
    }

    @SuppressLint("ApplySharedPref")
    private synchronized static void saveGuestsId(final String guestsId) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putString("KEY_SHARED_PREFS_GUESTS_ID", guestsId);
        activityInitializer.commit();
    }

    private synchronized static void saveSecondaryId(@NonNull final String advertisingId) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.setSecondaryId(advertisingId);
    }

    private synchronized static void storeMergeWearables(boolean mergeWearables) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.setMergeWearables(mergeWearables);
    }

    private synchronized static void savePrimaryId(@Nullable final String sessionId) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.setPrimaryId(sessionId);
    }

    @SuppressLint("ApplySharedPref")
    private synchronized static void saveWcToken(@NonNull String wcToken) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putString("KEY_SHARED_PREFS_WC_TOKEN", wcToken);
        activityInitializer.commit();
    }

    @SuppressLint("ApplySharedPref")
    private synchronized static void saveWcTrustedToken(@NonNull String wcTrustedToken) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putString("KEY_SHARED_PREFS_WC_TRUSTED_TOKEN", wcTrustedToken);
        activityInitializer.commit();
    }

    /**
     * Writes both tokens together; hasWcTokens is true only when both are non-empty, and
     * resetSession clears them by passing "".
     */
    public synchronized static void saveWcTokens(@NonNull String wcToken, @NonNull String wcTrustedToken) {
        saveWcToken(wcToken);
        saveWcTrustedToken(wcTrustedToken);
    }


    public static boolean shouldMergeWearables() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.getBoolean("KEY_SHARED_PREFS_SHOULD_MERGE_WEARABLES", false);
    }

    @NonNull
    public static String buildAuthHeader() {
        // Builds basic auth from the session id and the logged-in id. When logged out with no
        // stored session, both parts are "".
        return NetworkUtils.basicAuthHeader(getAuthSessionId(), getLoggedInId());
    }

    @Nullable
    public static String getGuestEmail() {
        // Returns null when logged out, because readGuestProfile does, as well as when there is no
        // contact or the email is empty.
        GuestProfile guestProfile = readGuestProfile();

        if (guestProfile == null || guestProfile.getContact() == null ||
                TextUtils.isEmpty(guestProfile.getContact().getEmail())) {
            return null;
        }

        return guestProfile.getContact().getEmail();
    }

    @Nullable
    public static String getGuestFirstName() {
        GuestProfile guestProfile = readGuestProfile();

        if (guestProfile == null ||
                guestProfile.getContact() == null ||
                TextUtils.isEmpty(guestProfile.getContact().getFirstName())) {
            return null;
        }

        return guestProfile.getContact().getFirstName();
    }

    /**
     * Joins prefix, first, last and suffix with single spaces and skips empty parts. For example,
     * prefix empty, first "Ana", last "Ruiz", suffix "Jr" gives "Ana Ruiz Jr". It returns "" when
     * logged out or when there is no contact.
     */
    @NonNull
    public static String getGuestFullName() {
        StringBuilder fullName = new StringBuilder();
        GuestProfile guestProfile = readGuestProfile();
        if (guestProfile != null && guestProfile.getContact() != null) {
            Contact profileContact = guestProfile.getContact();
            if (!TextUtils.isEmpty(profileContact.getNamePrefix())) {
                fullName.append(profileContact.getNamePrefix());
            }
            if (!TextUtils.isEmpty(profileContact.getFirstName())) {
                // Adds a space only once something has been appended, so the name never starts
                // with a space.
                if (!TextUtils.isEmpty(fullName)) {
                    fullName.append(" ");
                }

                fullName.append(profileContact.getFirstName());
            }
            if (!TextUtils.isEmpty(profileContact.getLastName())) {
                if (!TextUtils.isEmpty(fullName)) {
                    fullName.append(" ");
                }

                fullName.append(profileContact.getLastName());
            }
            if (!TextUtils.isEmpty(profileContact.getNameSuffix())) {
                if (!TextUtils.isEmpty(fullName)) {
                    fullName.append(" ");
                }

                fullName.append(profileContact.getNameSuffix());
            }
        }
        return fullName.toString();
    }

    @Nullable
    public static String getGuestId() {
        return readGuestId();
    }

    @Nullable
    public static String getGuestsId() {
        return readGuestsId();
    }

    @Nullable
    public static String getGuestLastName() {
        GuestProfile guestProfile = readGuestProfile();

        if (guestProfile == null || guestProfile.getContact() == null ||
                TextUtils.isEmpty(guestProfile.getContact().getLastName())) {
            return null;
        }

        return guestProfile.getContact().getLastName();
    }

    @Nullable
    public static String getMarketingId() {
        GuestProfile guestProfile = readGuestProfile();

        if (guestProfile == null || TextUtils.isEmpty(guestProfile.getMarketingID())) {
            return null;
        }

        return guestProfile.getMarketingID();
    }

    @Nullable
    public static String getLoggedInId() {
        // Logged out yields "" rather than null, which keeps buildAuthHeader from receiving a null
        // user id.
        return isLoggedIn() ? getStoredUserId() : "";
    }

    @Nullable
    public static Address getPrimaryAddress() {
        // Takes the first stored address. It returns null when logged out, when there is no
        // profile, or when the list is missing or empty.
        if (!isLoggedIn()) {
            return null;
        }

        GuestProfile guestProfile = readGuestProfile();

        if (guestProfile == null || guestProfile.getAddresses() == null ||
                guestProfile.getAddresses().isEmpty()) {
            return null;
        }

        return guestProfile.getAddresses().get(0);
    }

    public static boolean isSessionStored() {
        return hasStoredSession();
    }

    @Nullable
    private static String readGuestId() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.getString("KEY_SHARED_PREFS_GUEST_ID", "");
    }

    @Nullable
    private synchronized static GuestProfile readGuestProfile() {
        // A stored profile is hidden while logged out, so every profile-based getter returns null
        // or "" in that state.
        if (!isLoggedIn()) {
            return null;
        }

        ActivityInitializer activityInitializer = new ActivityInitializer();

        String rawJson = activityInitializer.getString("KEY_SHARED_PREFS_GUEST_PROFILE", "");

        return GsonObject.fromJson(rawJson, GuestProfile.class);
    }

    @Nullable
    private static String readGuestsId() {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        return activityInitializer.getString("KEY_SHARED_PREFS_GUESTS_ID", "");
    }

    @Nullable
    public static String getStoredUserId() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.getUserId();
    }

    private static boolean hasStoredSession() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.hasSession();
    }

    @Nullable
    public static String getStoredSessionId() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.getSessionId();
    }

    @Nullable
    private static String readWcToken() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.getString("KEY_SHARED_PREFS_WC_TOKEN", "");
    }

    @Nullable
    private static String readWcTrustedToken() {
        ActivityInitializer activityInitializer = new ActivityInitializer();

        return activityInitializer.getString("KEY_SHARED_PREFS_WC_TRUSTED_TOKEN", "");
    }

    @Nullable
    public static String getAuthSessionId() {
        // Returns the stored session id when logged in or when a session is stored; "" only when
        // both are false.
        if (!isLoggedIn() && !hasStoredSession()) {
            return "";
        }

        return getStoredSessionId();
    }

    @Nullable
    public static String getWcToken() {
        return readWcToken();
    }

    @Nullable
    public static String getWcTrustedToken() {
        return readWcTrustedToken();
    }

    public static boolean hasWcTokens() {
        return !(TextUtils.isEmpty(readWcToken()) || TextUtils.isEmpty(readWcTrustedToken()));
    }

    public synchronized static void resetSession() {
        // loggedIn becomes true only when both the stored session id and the stored user id are
        // non-empty. The WC tokens are then cleared, so AccountLoginManager will request
        // authentication again.
        setLoggedIn(!getStoredSessionId().isEmpty() && !getStoredUserId().isEmpty());

        saveWcTokens("", "");
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Keeps the primary id when a session is stored. It clears the secondary id, profile, guests
     * id and login flag, plus the TokenStore tokens when one is registered. The guest id and WC
     * tokens are left as they are.
     */
    synchronized static void logout() {
        if (!isSessionStored()) {
            savePrimaryId("");
        }

        saveSecondaryId("");

        storeProfile(new GuestProfile());

        AccountState.setLoggedIn(false);
        saveGuestsId("");

        if (TokenStore.hasRegisteredToken()) {
            TokenStore.clearAllTokens();
        }
    }
}
