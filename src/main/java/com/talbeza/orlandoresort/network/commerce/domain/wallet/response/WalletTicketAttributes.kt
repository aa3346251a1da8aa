/*
 * Ticket attributes read from the park and ticket_name JSON fields, where park stays private but
 * toString still prints it under the label Attributes.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName

data class WalletTicketAttributes(

    @SerializedName("park")
    private val park: String? = null,

    @SerializedName("ticket_name")
    val ticketName: String? = null

) {

    override fun toString(): String {
        return "Attributes(park=$park, ticketName=$ticketName)"
    }

}
