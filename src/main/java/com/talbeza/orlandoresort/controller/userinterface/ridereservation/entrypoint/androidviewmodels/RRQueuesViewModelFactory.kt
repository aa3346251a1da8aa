/*
 * Creates RRQueuesViewModel by reflection, passing the reservation type, data layer, venue id and
 * entitlement manager it was given.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.ridereservation.EntitlementManager
import com.solranex.ridereservation.ui.reservation.enums.ReservationType

/**
 * [ViewModelProvider.Factory] that creates [RRQueuesViewModel] through its constructor.
 */
class RRQueuesViewModelFactory(
        private val reservationType: ReservationType?,
        private val facade: CoreDataLayer,
        private val venueId: Long,
        private val rrRepository: EntitlementManager) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass
                .getConstructor(ReservationType::class.java, CoreDataLayer::class.java, java.lang.Long.TYPE, EntitlementManager::class.java)
                .newInstance(reservationType, facade, venueId, rrRepository)
    }

}
