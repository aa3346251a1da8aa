/*
 * Creates a ReservationViewModel by using reflection to find a public constructor of the requested
 * class with exactly these seven parameter types, then calling it with the stored arguments.
 */
package com.solranex.ridereservation.ui.reservation.androidviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject
import com.solranex.ridereservation.ui.reservation.enums.ReservationType

class ReservationViewModelFactory(
    private val repository: ReservationRepository,
    private val poiObject: PoiObject,
    private val queueId: String,
    private val autoRefresh: Boolean,
    private val validatedTickets: ValidatedTickets,
    private val defaultToolbarTitle: String,
    private val queueType: ReservationType
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The types must match the constructor in order, with queueId as the first String.
        // Boolean::class.java is the primitive boolean that Kotlin uses for a non-null parameter.
        // A missing constructor makes getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(
            ReservationRepository::class.java,
            PoiObject::class.java,
            String::class.java,
            Boolean::class.java,
            ValidatedTickets::class.java,
            String::class.java,
            ReservationType::class.java).newInstance(repository, poiObject, queueId, autoRefresh, validatedTickets, defaultToolbarTitle, queueType)
    }
}
