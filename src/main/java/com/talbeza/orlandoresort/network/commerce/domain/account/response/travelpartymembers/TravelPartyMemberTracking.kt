/*
 * Audit data for a member record: who created it and who last updated it, from which source ids,
 * and when. The timestamps stay as raw strings, and all six fields are private and nullable, with
 * no getters.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers

import com.google.gson.annotations.SerializedName

data class TravelPartyMemberTracking(
    @field:SerializedName("created_by") private val createdBy: String? = null,
    @field:SerializedName("created_by_source_id") private val createBySourceId: String? = null,
    @field:SerializedName("created_datetime") private val createdDatetime: String? = null,
    @field:SerializedName("last_updated_by") private val lastUpdatedBy: String? = null,
    @field:SerializedName("last_updated_datetime") private val lastUpdatedDateTime: String? = null,
    @field:SerializedName("last_updated_source_id") private val lastUpdatedSourceId: String? = null
)
