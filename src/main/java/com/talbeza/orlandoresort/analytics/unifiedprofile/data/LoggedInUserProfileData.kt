/*
 * Carries a signed-in user's email and ids, plus their global profile.
 */
package com.talbeza.orlandoresort.analytics.unifiedprofile.data

data class LoggedInUserProfileData(
    val email: String,
    val marketingId: String,
    val guestId: String,
    val globalUserProfileData: GlobalUserProfileData
)
