/*
 * A selectable list row, shown with the item_select_travel_party_name layout, that turns its
 * stored person data into a LinkTicketRequestBody. Setting the checked flag notifies the binding,
 * and buildRequest sends either a ticket id or a contact built from the name fields.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.Contact2
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.LinkTicketRequestBody
import com.solranex.core.binding.BaseBindingItem

class SelectTravelPartyNameItem(
    private val firstName: String? = null,
    private val lastName: String? = null,
    private val suffix: String? = null,
    private val ticketId: String? = null,
    val fullName: String? = null
) : BaseBindingItem() {

    /**
     * The setter notifies the binding on every assignment, even when the value does not change.
     */
    var isChecked: Boolean = false
        set(checked) {
            field = checked
            notifyPropertyChanged(190) // binding id of the checked property
        }

    override fun getLayoutId() = R.layout.item_select_travel_party_name

    /**
     * A non-null ticketId wins and the name fields are ignored; otherwise the body carries only
     * visualId and a Contact2 built from the name fields.
     */
    fun buildRequest(visualId: String?): LinkTicketRequestBody {
        if (ticketId != null) {
            return LinkTicketRequestBody(ticketId, visualId, null, null)
        }
        return LinkTicketRequestBody(null, visualId, Contact2(null, lastName, firstName, suffix), null)
    }
}
