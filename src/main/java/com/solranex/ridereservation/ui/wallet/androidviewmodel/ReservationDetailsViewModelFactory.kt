/*
 * Builds ReservationDetailsViewModel instances for a ViewModelProvider, handing each one the
 * repository and input given to this factory.
 */
package com.solranex.ridereservation.ui.wallet.androidviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.ui.wallet.models.ReservationDetailInput

class ReservationDetailsViewModelFactory(
    private val rrRepository: ReservationRepository,
    private val input: ReservationDetailInput
) : ViewModelProvider.Factory {

    /**
     * Looks up a public constructor of modelClass taking exactly these two types; a class without
     * one makes getConstructor throw NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(ReservationRepository::class.java, ReservationDetailInput::class.java)
            .newInstance(rrRepository, input)
}
