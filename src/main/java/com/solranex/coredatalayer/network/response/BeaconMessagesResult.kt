/*
 * Gson model of one page of beacon messages. Only the Results list is exposed; the count and
 * paging fields are used solely in equals, hashCode and toString.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconMessage

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys absent
 * from the JSON keep these defaults; an explicit JSON null still sets null.
 */
class BeaconMessagesResult (
    @SerializedName("TotalCount")
    private val totalCount: Int? = 0,
    @SerializedName("Pages")
    private val pages: Int? = 0,
    @SerializedName("PreviousPage")
    private val previousPage: String? = null,
    @SerializedName("NextPage")
    private val nextPage: String? = null,
    @SerializedName("Results")
    val beaconMessages: List<BeaconMessage>? = null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeaconMessagesResult) return false

        if (totalCount != other.totalCount) return false
        if (pages != other.pages) return false
        if (previousPage != other.previousPage) return false
        if (nextPage != other.nextPage) return false
        // List equality compares elements in order using BeaconMessage.equals.
        if (beaconMessages != other.beaconMessages) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, folded in the same field order that equals checks.
        var result = totalCount?.hashCode() ?: 0
        result = 31 * result + (pages?.hashCode() ?: 0)
        result = 31 * result + (previousPage?.hashCode() ?: 0)
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        result = 31 * result + (beaconMessages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeaconMessagesResult(totalCount=$totalCount, pages=$pages, previousPage=$previousPage, nextPage=$nextPage, beaconMessages=$beaconMessages)"
    }
}
