package com.talbeza.orlandoresort.analytics.mParticle

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest

/**
 * Gives the current profile user the guest's new e-mail.
 */
class MParticleEmailUpdater {

    fun updateEmail(email: String) {
        val identity = MParticle.getInstance()?.Identity() ?: return
        val user = identity.currentUser ?: return
        identity.modify(IdentityApiRequest.withUser(user).email(email).build())
    }
}
