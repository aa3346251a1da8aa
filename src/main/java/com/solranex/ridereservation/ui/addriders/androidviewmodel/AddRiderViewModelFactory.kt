/*
 * Supplies the repository, flow and barcode to AddRiderViewModel, whose constructor takes exactly
 * these three.
 */
package com.solranex.ridereservation.ui.addriders.androidviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.ui.addriders.AddRiderActivity.RiderFlow

class AddRiderViewModelFactory(
    private val repository: ReservationRepository,
    private val addRiderFlow: RiderFlow,
    private val barcode: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Finds a public constructor taking ReservationRepository, RiderFlow and String by
        // reflection, so any requested class without that exact signature throws; @Keep on
        // AddRiderViewModel's constructor keeps it available for this lookup after shrinking.
        return modelClass.getConstructor(
            ReservationRepository::class.java,
            RiderFlow::class.java,
            String::class.java
        ).newInstance(repository, addRiderFlow, barcode)
    }
}
