package com.talbeza.orlandoresort.analytics.mParticle

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.talbeza.orlandoresort.analytics.unifiedprofile.data.LoggedInUserProfileData

/**
 * Signs the guest in to the unified profile: their e-mail, guest id as the customer id and
 * marketing id as the other identity.
 */
class MParticleLoginHelper {

    fun login(loggedInUserProfileData: LoggedInUserProfileData) {
        val identity = MParticle.getInstance()?.Identity() ?: return
        identity.login(
            IdentityApiRequest.withEmptyUser()
                .email(loggedInUserProfileData.email)
                .customerId(loggedInUserProfileData.guestId)
                .userIdentity(MParticle.IdentityType.Other, loggedInUserProfileData.marketingId)
                .build()
        )
    }
}
