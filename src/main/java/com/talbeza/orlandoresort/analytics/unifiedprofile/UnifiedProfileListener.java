package com.talbeza.orlandoresort.analytics.unifiedprofile;

import com.talbeza.orlandoresort.analytics.unifiedprofile.data.GlobalUserProfileData;
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.LoggedInUserProfileData;

/**
 * Unified Profile analytics
 */
public interface UnifiedProfileListener {
    /**
     * When the user id changes
     *
     * @param value the new user id
     */
    void onUserIdChanged(String value);

    /**
     * When the profile is loaded
     *
     * @param globalUserProfileData the user's Unified Profile
     */
    void onProfileLoaded(GlobalUserProfileData globalUserProfileData);

    /**
     * When the user signs out
     */
    void onSignOut();

    /**
     * Refresh the user's profile
     */
    void onRefresh();

    /**
     * Tracks a user profile event
     *
     * @param data the user's event data
     */
    void onEventRecorded(LoggedInUserProfileData data);
}
