/*
 * Models a guest profile parsed from JSON, where SerializedName maps each snake_case key to a
 * nullable property and a missing key leaves that property null. The nested personal info holds
 * the contact, email and phone lists, and the three lookup methods search those lists for the
 * entry flagged primary.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse

data class NewGuestProfile(

    @SerializedName("travel_party")
    val travelParty: NewTravelParty? = null,
    @SerializedName("is_linked")
    val isLinked: Boolean? = null,
    @SerializedName("personal_info")
    val personalInfo: NewPersonalInfo? = null,
    @SerializedName("preferences")
    val preferences: NewPreferences? = null,
    @SerializedName("ldap_id")
    val ldapId: String? = null,
    @SerializedName("user_id") //aka EMAIL
    val email: String? = null,
    @SerializedName("is_account")
    val isAccount: Boolean? = null,
    @SerializedName("biometrics_opt_in")
    val biometricsOptIn: Boolean? = null,
    @SerializedName("marketing_id")
    val marketingId: String? = null,
    @SerializedName("status")
    val status: String? = null

): ApiResponse() {

    //contacts
    fun findPrimaryContact(): NewContact? {
        // Yields the first entry whose flag is exactly true. A null or false flag, a null entry,
        // or missing personal info or list gives null, and if several are flagged, list order
        // decides. Emails and phones below follow the same rule.
        return personalInfo?.contacts?.find { it?.primary == true }
    }

    //emails
    fun findPrimaryEmail(): NewEmail? {
        return personalInfo?.emails?.find { it?.primary == true }
    }


    //phones
    fun findPrimaryPhone(): NewPhone? {
        return personalInfo?.phones?.find { it?.primary == true }
    }

}
