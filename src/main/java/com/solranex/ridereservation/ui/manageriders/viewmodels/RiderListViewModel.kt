package com.solranex.ridereservation.ui.manageriders.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.library.baseAdapters.BR
import com.solranex.core.binding.BindingRecyclerAdapter
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.RegistrationKeys

class RiderListViewModel internal constructor(
    actionCallback: BindingRecyclerAdapter.ActionCallback,
    contentProvider: Localizer
) : BaseObservable() {

    private val adapter: BindingRecyclerAdapter = BindingRecyclerAdapter(actionCallback)

    private val title: String = contentProvider.format(RegistrationKeys.REGISTERED_PARK_PASSES.key)

    fun getAdapter(): BindingRecyclerAdapter {
        return adapter
    }

    /**
     * Rebuilds the whole list: old rows are cleared and one row is added per ticket, in list
     * order. BR._all marks every bound property as changed so the views refresh.
     */
    fun setRiders(ridersList: List<TicketEntity>) {
        adapter.clearItems()
        for (ticket in ridersList) {
            adapter.addItem(RiderItemViewModel(ticket))
        }
        notifyPropertyChanged(BR._all)
    }

    fun getTitle(): String {
        return title
    }
}
