/*
 * Request body that Gson serializes under the snake_case keys named in the annotations; every
 * field defaults to null, and only contact can be reassigned after construction.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request

import com.google.gson.annotations.SerializedName

data class LinkTicketRequestBody (
    @SerializedName(value = "assignee_guest_id") val assigneeGuestId: String? = null,
    @SerializedName(value = "visual_id") val visualId: String? = null,
    @SerializedName(value = "contact") var contact: Contact2? = null,
    @SerializedName(value = "resort_area_code") val resortAreaCode: String? = null
)
