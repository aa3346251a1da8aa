package com.talbeza.orlandoresort.model.state.commerce

import timber.log.Timber

/**
 * Whether the commerce platform accepts this app version, as the park control call last reported
 * it, and when that was.
 */
object CommerceState {

    /**
     * Null until the control call has answered, or when its answer left the flag out.
     */
    @JvmStatic
    @Volatile
    var appValidForCommerce: Boolean? = null

    /**
     * Time of the last answer, in milliseconds since the epoch; 0 before any.
     */
    @JvmStatic
    @Volatile
    var lastUpdatedTime: Long = 0

    /**
     * Whether commerce calls (sign-in, the guest session, sign-out) may go ahead: the control
     * call's answer. Before it has answered, they may unless an active merchant is required.
     */
    @JvmStatic
    fun isAvailable(mustHaveActiveMerchant: Boolean, logErrorIfNull: Boolean): Boolean {
        val valid = appValidForCommerce
        if (valid == null) {
            if (logErrorIfNull) {
                Timber.e("CommerceState: the park control call has not answered")
            }
            return !mustHaveActiveMerchant
        }
        return valid
    }
}
