/*
 * Supplies the RideReservationDB by delegating to its getInstance factory with the given context.
 */
package com.solranex.ridereservation.di

import android.content.Context
import com.solranex.ridereservation.database.RideReservationDB

class DatabaseModule {

    fun provideDatabase(context: Context): RideReservationDB =
        RideReservationDB.getInstance(context)
}
