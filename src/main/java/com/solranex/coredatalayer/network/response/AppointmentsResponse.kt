/*
 * Gson fills this from a paged JSON reply, matching keys such as "Results" and "TotalCount" by
 * their @SerializedName names.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.appointments.Appointment

/**
 * Only results is public. The paging fields are private with no accessor here, and any key the
 * reply omits stays null.
 */
class AppointmentsResponse(
    @SerializedName("Results") val results: List<Appointment>? = null,
    @SerializedName("TotalCount") private val totalCount: Int? = null,
    @SerializedName("Pages") private val pages: Int? = null,
    @SerializedName("PreviousPage") private val previousPage: String? = null,
    @SerializedName("NextPage") private val nextPage: String? = null
)
