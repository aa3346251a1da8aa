/*
 * Converts a deserialized NewGuestProfile into the GuestProfile domain model. toGuestProfile is
 * the entry point: it builds the contact, preference and address parts through the other three
 * functions on the same input, then copies a few top-level fields. Birth date, created date, guest
 * id and mdm id are left null. The helpers keep no state and can also be called alone. Missing
 * nested sections give empty strings, false, empty lists or objects left at their defaults.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account

import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Contact
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestPreference
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile
import com.talbeza.orlandoresort.network.commerce.domain.account.common.UserContactPermissions
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewGuestProfile

object NewGuestMapper {

    /**
     * A missing personalInfo or address list gives an empty list, and null entries are dropped by
     * mapNotNull. Each null string becomes empty and a null primary becomes false.
     */
    fun toAddresses(newGuestProfile: NewGuestProfile): List<Address> {
        return newGuestProfile.personalInfo?.addresses?.mapNotNull { newAddress ->
            newAddress?.let {
                // country is set on the built Address after build(). Unlike the other strings, it
                // is not turned into an empty string.
                Address.Builder()
                    .lastName(it.lastName.orEmpty())
                    .addressLine1(it.addressLine1.orEmpty())
                    .addressLine2(it.addressLine2.orEmpty())
                    .city(it.city.orEmpty())
                    .postalCode(it.postalCode.orEmpty())
                    .phoneNumber(it.phoneNumber.orEmpty())
                    .addressId(it.addressId.orEmpty())
                    .state(it.state.orEmpty())
                    .emailAddress(it.emailAddress.orEmpty())
                    .countryCode(it.countryCode.orEmpty())
                    .firstName(it.firstName.orEmpty())
                    .addressType(
                        when {
                            // The type is matched ignoring case, so "Billing" becomes "B" and
                            // "SHIPPING" becomes "S". A null or unknown type passes through
                            // unchanged.
                            it.addressType.equals("generic", true) -> "Generic Address"
                            it.addressType.equals("billing", true) -> "B"
                            it.addressType.equals("shipping", true) -> "S"
                            else -> it.addressType
                        }
                    )
                    .primary(it.primary ?: false)
                    .build()
                    .apply { country = it.country }
            }
        }.orEmpty()
    }

    /**
     * Phone and email are read only inside the primary-contact block. A profile with no primary
     * contact therefore yields a Contact left at its defaults, even if it has a primary phone or
     * email.
     */
    fun toContact(newGuestProfile: NewGuestProfile): Contact {
        return Contact().apply {
            newGuestProfile.findPrimaryContact()?.let {
                namePrefix = it.namePrefix.orEmpty()
                nameSuffix = it.nameSuffix.orEmpty()
                firstName = it.firstName.orEmpty()
                lastName = it.lastName.orEmpty()

                newGuestProfile.findPrimaryPhone()?.let { phone ->
                    mobilePhone = phone.phoneNumber.orEmpty()
                }

                newGuestProfile.findPrimaryEmail()?.let { email ->
                    this.email = email.emailAddress.orEmpty()
                }
            }
        }
    }

    /**
     * With no preferences section, the GuestPreference is returned untouched. A missing commPrefs
     * sets contactPermissions to null. When commPrefs is present, both flags are copied as they
     * are, nulls included.
     */
    fun toPreference(newGuestProfile: NewGuestProfile): GuestPreference {
        return GuestPreference().apply {
            newGuestProfile.preferences?.let {
                receiveUpdates = it.receiveUpdates ?: false
                termsAndServices = it.termsOfService ?: false

                contactPermissions = it.commPrefs?.let { commPrefs ->
                    UserContactPermissions().apply {
                        emailPermissionUOR = commPrefs.emailOffersPromosUOR
                        emailPermissionUSH = commPrefs.emailOffersPromosUSH
                    }
                }
            }
        }
    }

    fun toGuestProfile(newGuestProfile: NewGuestProfile): GuestProfile {
        return GuestProfile().apply {
            sourceId = "1000004"
            // This is the profile's top-level email, separate from contact.email, which toContact
            // takes from the primary email lookup.
            email = newGuestProfile.email
            birthDate = null
            contact = toContact(newGuestProfile)
            preference = toPreference(newGuestProfile)
            createdDate = null
            guestId = null
            ldapId = newGuestProfile.ldapId
            mdmId = null
            addresses = toAddresses(newGuestProfile)
            // Repeats the primary contact's nameSuffix at the top level, and is empty when there
            // is no primary contact.
            suffix = newGuestProfile.findPrimaryContact()?.nameSuffix.orEmpty()
            marketingID = newGuestProfile.marketingId
        }
    }
}
