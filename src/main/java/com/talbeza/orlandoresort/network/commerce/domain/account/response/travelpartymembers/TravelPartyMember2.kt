/*
 * Models one travel-party member as Gson fills it from JSON, with every field private and
 * nullable. Only the contact and the member id are exposed directly. getFullName builds a display
 * name from the nested TravelPartyMemberContact by combining its full name, prefix and suffix.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class TravelPartyMember2(
    @field:SerializedName("id") private val id: String? = null,
    @field:SerializedName("is_active") private val isActive: Boolean? = null,
    @field:SerializedName("is_owner") private val isOwner: Boolean? = null,
    @field:SerializedName("member_id") private val memberId: String? = null,
    @field:SerializedName("sequence_id") private val sequenceId: Int? = null,
    @field:SerializedName("revision") private val revision: String? = null,
    @field:SerializedName("owner_id") private val ownerId: String? = null,
    @field:SerializedName("contact") private val contact: TravelPartyMemberContact? = null,
    @field:SerializedName("tracking") private val tracking: TravelPartyMemberTracking? = null,
    @field:SerializedName("spending_limit") private val spendingLimit: TravelPartyMemberSpendingLimit? = null
) {

    fun getContact(): TravelPartyMemberContact? {
        return contact
    }

    /**
     * @return fully qualified name of the member, including the prefix and suffix (if present)
     */
    fun getFullName(): String? {

        // Returns null when there is no contact at all. Otherwise it starts from the contact's own
        // fullName, which may itself be null.
        return contact?.let { contact ->
            var memberName = contact.getFullName()
            val prefix = contact.getPrefix()
            val suffix = contact.getSuffix()

            // TextUtils.isEmpty treats null and "" alike, so a missing or blank prefix is skipped
            // and the name is left as it was.
            if (!TextUtils.isEmpty(prefix)) {
                memberName = "$prefix $memberName"
            }

            // The suffix is appended only when a name exists. For example, "Jane Doe" with suffix
            // "Jr" becomes "Jane Doe Jr", and with prefix "Dr" as well the result is "Dr Jane Doe
            // Jr".
            if (!TextUtils.isEmpty(suffix)) {
                if (memberName != null) {
                    memberName = "$memberName $suffix"
                }
            }

            memberName
        }
    }

    fun getMemberId(): String? {
        return memberId
    }
}
