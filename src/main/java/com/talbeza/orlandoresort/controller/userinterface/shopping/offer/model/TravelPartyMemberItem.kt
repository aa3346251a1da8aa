/*
 * Describes one travel party member: names, an optional suffix and member id, plus mutable id,
 * checked and enabled values. Every field, the mutable ones included, takes part in equality,
 * hashing and toString.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model

class TravelPartyMemberItem(
    var id: Int,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val suffix: String?,
    val memberId: String? = null,
    var checked: Boolean = false,
    var enabled: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelPartyMemberItem) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (suffix != other.suffix) return false
        if (memberId != other.memberId) return false
        // checked and enabled are compared, so toggling a member's selection makes it unequal to
        // its earlier copy.
        if (checked != other.checked) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * id, checked and enabled are var, so this hash changes when they change; an item mutated
     * while held in a HashSet or used as a HashMap key can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + fullName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (suffix?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (if (checked) 1 else 0)
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TravelPartyMemberItem(id=$id, fullName=$fullName, firstName=$firstName, lastName=$lastName, suffix=$suffix, memberId=$memberId, checked=$checked, enabled=$enabled)"
    }
}
