package com.talbeza.orlandoresort.analytics.mParticle

import com.mparticle.MParticle

/**
 * Signs the guest out of the unified profile.
 */
class MParticleLogoutHelper {

    fun logout() {
        MParticle.getInstance()?.Identity()?.logout()
    }
}
