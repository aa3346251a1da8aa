/*
 * Forwards the UnifiedProfileListener callbacks to mParticle. Each callback creates a new helper
 * object and passes it the data, so the manager keeps no state except the context, which only
 * onRefresh uses to start mParticle again.
 */
package com.talbeza.orlandoresort.analytics.unifiedprofile

import android.content.Context
import com.talbeza.orlandoresort.analytics.mParticle.MParticleEmailUpdater
import com.talbeza.orlandoresort.analytics.mParticle.MParticleIdentityUpdater
import com.talbeza.orlandoresort.analytics.mParticle.MParticleInitializer
import com.talbeza.orlandoresort.analytics.mParticle.MParticleLoginHelper
import com.talbeza.orlandoresort.analytics.mParticle.MParticleLogoutHelper
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.GlobalUserProfileData
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.LoggedInUserProfileData

class UnifiedProfileManager(private val context: Context): UnifiedProfileListener {
    override fun onEventRecorded(loggedInUserProfileData: LoggedInUserProfileData) {
        MParticleLoginHelper().login(loggedInUserProfileData)

    }

    override fun onSignOut() {
        MParticleLogoutHelper().logout()
    }

    override fun onRefresh() {
        MParticleInitializer().start(context)
    }

    override fun onUserIdChanged(email: String) {
        MParticleEmailUpdater().updateEmail(email)
    }

    override fun onProfileLoaded(globalUserProfileData: GlobalUserProfileData) {
        // Only the marketing and guest ids of the loaded profile are passed on; the rest of the
        // profile is not sent.
        MParticleIdentityUpdater().updateIdentities(globalUserProfileData.marketingId, globalUserProfileData.guestId)
    }
}
