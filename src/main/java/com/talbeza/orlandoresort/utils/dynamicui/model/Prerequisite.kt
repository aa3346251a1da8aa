/*
 * Lists the conditions attached to a PageAnalytics entry: login state, in-park state and required
 * feature names; the flags are nullable Booleans, so an absent key gives null, not false.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

data class Prerequisite(
        @SerializedName("logged_in")
        val loggedIn: Boolean? = null,
        @SerializedName("required_features")
        val requiredFeatures: List<String>? = null,
        @SerializedName("user_in_park")
        val userInPark: Boolean? = null
) {
    override fun toString(): String {
        return "Prerequisite(loggedIn=$loggedIn, requiredFeatures=$requiredFeatures, userInPark=$userInPark)"
    }
}
