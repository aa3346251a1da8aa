/*
 * Holds one country parsed from a JSON API response, ordered and printed by its name, and marked
 * for Parceler so it can be passed in a Parcel.
 */
package com.talbeza.orlandoresort.network.commerce.domain.countries.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse
import org.parceler.Parcel

@Parcel
class CountryResponse : ApiResponse, Comparable<CountryResponse> {

    @JvmField @SerializedName("code") var code: String = ""
    @SerializedName("iso_numeric") var isoNumeric: String = ""
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("iso3") var iso3: String = ""

    // needed for Parcelable
    @SuppressWarnings("unused")
    constructor() {}

    /**
     * Compares names with String.compareTo, so sorting is case-sensitive and by character code.
     */
    override operator fun compareTo(country: CountryResponse): Int {
        return name.compareTo(country.name)
    }

    override fun toString(): String {
        return name
    }

    companion object {
        const val COUNTRY_CODE_US = "US"
    }

}
