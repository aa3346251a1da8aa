package com.talbeza.orlandoresort.analytics.mParticle

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest

/**
 * Gives the current profile user the guest's marketing id (other identity) and guest id
 * (customer id) once they are known.
 */
class MParticleIdentityUpdater {

    fun updateIdentities(marketingId: String?, guestId: String?) {
        val identity = MParticle.getInstance()?.Identity() ?: return
        val user = identity.currentUser ?: return
        identity.modify(
            IdentityApiRequest.withUser(user)
                .customerId(guestId)
                .userIdentity(MParticle.IdentityType.Other, marketingId)
                .build()
        )
    }
}
