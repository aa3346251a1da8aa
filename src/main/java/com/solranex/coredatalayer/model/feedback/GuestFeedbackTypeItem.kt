package com.solranex.coredatalayer.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * GuestFeedbackTypeItem is a simple data class used to parse the Guest Feedback Type service json response
 */
data class GuestFeedbackTypeItem(
    @SerializedName("FeedbackTypes") val feedbackTypes: List<FeedbackType>? = null
)
