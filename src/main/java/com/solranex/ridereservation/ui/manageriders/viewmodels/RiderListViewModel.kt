/*
 * Backs the rider list: it owns the ItemAdapter that bindings read through getAdapter, and a title
 * localized once at construction.
 */
package com.solranex.ridereservation.ui.manageriders.viewmodels

import androidx.databinding.BaseObservable
import com.solranex.ridereservation.BR
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.RegistrationKeys

class RiderListViewModel internal constructor(
    actionCallback: ItemAdapter.Listener,
    contentProvider: Localizer
) : BaseObservable() {

    private val adapter: ItemAdapter = ItemAdapter(actionCallback)

    private val title: String = contentProvider.format(RegistrationKeys.REGISTERED_PARK_PASSES.key)

    fun getAdapter(): ItemAdapter {
        return adapter
    }

    /**
     * Clears the adapter, then adds one RiderItemViewModel per ticket in list order. An empty list
     * leaves the adapter empty.
     */
    fun setRiders(ridersList: List<TicketEntity>) {
        adapter.clearItems()
        for (ticket in ridersList) {
            adapter.addItem(RiderItemViewModel(ticket))
        }
        // BR._all makes every binding expression on this object re-evaluate, not just one
        // property.
        notifyPropertyChanged(BR._all)
    }

    fun getTitle(): String {
        return title
    }
}
