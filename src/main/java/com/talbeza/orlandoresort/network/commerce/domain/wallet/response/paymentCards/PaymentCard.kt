package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment card stored for the guest.
 */
@Parcelize
data class PaymentCard(
    @SerializedName("id") private val id: String? = null,
    @SerializedName("card_type") private val cardType: String? = null,
    @SerializedName("last_four") private val lastFour: String? = null,
    @SerializedName("primary") private val primary: Boolean? = null,
    @SerializedName("expiration") private val expiration: Expiration? = null,
    @SerializedName("billing_address") private val billingAddress: BillingAddress? = null,
    @SerializedName("first_name") private val firstName: String? = null,
    @SerializedName("last_name") private val lastName: String? = null,
    @SerializedName("folio_card") private val folioCard: Boolean? = null,
    @SerializedName("authorized") private val authorized: Boolean? = null
) : Parcelable {
    /** Whether the card belongs to the guest's resort charge account (folio). */
    val isFolioCard: Boolean? get() = folioCard

    fun getId() = id
    fun getCardType() = cardType
    fun getLastFour() = lastFour
    fun isPrimary() = primary == true
    fun getExpiration() = expiration
    fun getBillingAddress() = billingAddress
    /** The card holder's names, as the billing details of a payment with the card. */
    fun getFirstName() = firstName
    fun getLastName() = lastName
    /** The card as named to the guest: its type and last four digits, e.g. "Visa 1234". */
    fun getDisplayName() = listOfNotNull(cardType, lastFour).joinToString(" ")
    /** Whether the card has passed the authorization check for universal pay; null when unknown. */
    fun isAuthorized() = authorized
    fun withAuthorized(authorized: Boolean) = copy(authorized = authorized)
    fun withPrimary(primary: Boolean) = copy(primary = primary)
}
