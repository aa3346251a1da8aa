/*
 * Holds one state entry that Gson reads from a commerce API response. The code and name can be
 * read but not set from outside, and instances sort and print by name.
 */
package com.talbeza.orlandoresort.network.commerce.domain.states.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse

class State : ApiResponse(), Comparable<State> {
    @SerializedName("country_code")
    private var countryCode = ""

    @SerializedName("iso_numeric")
    private var isoNumeric = ""

    @SerializedName("code")
    var code = ""
        private set

    @SerializedName("name")
    var name = ""
        private set

    /**
     * Sorts with String.compareTo on name, which is case-sensitive, so "Ohio" comes before
     * "alabama" because uppercase letters have lower code points.
     */
    override fun compareTo(state: State): Int {
        return name.compareTo(state.name)
    }

    override fun toString(): String {
        return name
    }

    companion object
}
