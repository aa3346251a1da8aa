/*
 * Creates any ViewModel whose class has a public constructor taking one ReservationRepository, and
 * passes the same repository to every instance through reflection.
 */
package com.solranex.ridereservation.ui.reservation.androidviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.network.ReservationRepository

/**
 * Creates a ViewModel through its constructor that takes a
 * [ReservationRepository].
 */
class RepositoryViewModelFactory(private val repository: ReservationRepository) : ViewModelProvider.Factory {
    /**
     * getConstructor throws NoSuchMethodException if that exact constructor is missing.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(ReservationRepository::class.java).newInstance(repository)
}
