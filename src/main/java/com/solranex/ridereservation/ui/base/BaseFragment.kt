package com.solranex.ridereservation.ui.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.solranex.ridereservation.interfaces.ComponentProvider
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.interfaces.Marker2
import com.solranex.ridereservation.network.ReservationRepository
import javax.inject.Inject

/**
 * Base generic Fragment for the RideReservation.
 * Injects its dependencies when attached to a context.
 */
abstract class BaseFragment: Fragment() {

    @Inject
    lateinit var dataSource: Marker2

    @Inject
    lateinit var repository: ReservationRepository

    @Inject
    lateinit var contentProvider: Localizer

    /**
     * Injection runs on every attach, after super.onAttach. The fields cannot be used before
     * attach, and stay uninitialized, throwing on access, if the application is not a
     * ComponentProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inject the fields created and used throughout the life time of this fragment.
        val current = context.applicationContext
        if (current is ComponentProvider) {
            current.injector.injectBase(this)
        }
    }
}
