package com.talbeza.orlandoresort.analytics.unifiedprofile.data

/**
 * The ids that tie the guest to the unified profile: the guest id and the marketing cloud id.
 */
data class GlobalUserProfileData(
    val guestId: String?,
    val marketingId: String?
)
