package com.talbeza.orlandoresort.model.state.commerce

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
}
