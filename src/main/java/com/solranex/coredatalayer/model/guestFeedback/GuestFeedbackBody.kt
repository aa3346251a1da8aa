/*
 * Carries a guest feedback submission whose fields Gson maps to capitalized JSON keys such as
 * Subject and FeedbackTypeId.
 */
package com.solranex.coredatalayer.model.guestFeedback

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any of them may be left unset; rating is held
 * as a String.
 */
data class GuestFeedbackBody(
    @SerializedName("Subject") val subject: String? = null,
    @SerializedName("Rating") val rating: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("FeedbackTypeId") val feedbackTypeId: Int? = null
)
