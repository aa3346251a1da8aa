package com.solranex.ridereservation.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.solranex.ridereservation.database.dao.QueueDao
import com.solranex.ridereservation.database.dao.ReservationDao
import com.solranex.ridereservation.database.dao.TicketDao

/**
 * The ride reservation database: riders' tickets, queues with their groups, and reservations.
 * RideReservationDB_Impl holds the schema (version 3).
 */
abstract class RideReservationDB : RoomDatabase() {

    abstract fun getTicketDao(): TicketDao

    abstract fun getReservationDao(): ReservationDao

    abstract fun getQueueDao(): QueueDao

    companion object {
        private const val DATABASE_NAME = "ride_reservation.db"

        @Volatile
        private var instance: RideReservationDB? = null

        /** One database per process, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): RideReservationDB =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, RideReservationDB::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
