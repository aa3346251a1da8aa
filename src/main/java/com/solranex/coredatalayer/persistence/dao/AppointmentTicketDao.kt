/*
 * Stores appointment tickets in appointment_tickets, using an AppointmentTicketResponse as the row
 * to insert or update. The write paths parse the response's ISO start and end times and its
 * status. They skip the write when any of these is missing or the status is REDEEMED, and
 * otherwise fill the derived columns before saving. Deletions that also cover reservations take a
 * ReservationDao from the caller and run its calls inside this DAO's transaction.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse
import com.solranex.coredatalayer.persistence.typeconverters.StatusTypeConverter
import com.solranex.coredatalayer.utils.DateUtils
import com.solranex.coredatalayer.utils.RewardStatus
import timber.log.Timber

@Dao
interface AppointmentTicketDao {
    /**
     * IGNORE makes a key clash return -1, and upsertTicket answers that by calling updateTicket.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTicket(appointmentTicketResponse: AppointmentTicketResponse): Long

    @Update
    fun updateTicket(appointmentTicketResponse: AppointmentTicketResponse)

    @Query("SELECT * FROM appointment_tickets")
    fun getAllTickets(): io.reactivex.Single<List<AppointmentTicketEntity>>

    @Query("SELECT * FROM appointment_tickets")
    fun getAllTicketsSync(): List<AppointmentTicketEntity>

    @Query("SELECT * FROM appointment_tickets")
    fun observeTickets(): LiveData<List<AppointmentTicketEntity>>

    /**
     * BETWEEN includes both ends, so with startTime 1000 and endTime 2000, tickets starting at
     * 1000 or at 2000 both match. The status defaults to SCHEDULED, and a null poiId matches
     * nothing.
     */
    @Transaction
    @Query("SELECT * FROM appointment_tickets WHERE startDate BETWEEN :startTime AND :endTime AND poiId = :poiId AND status = :status")
    fun getConcurrentAppointmentTicket(startTime: Long, endTime: Long, poiId: Long?, status: RewardStatus = RewardStatus.SCHEDULED): List<AppointmentTicketEntity>

    @Query("DELETE FROM appointment_tickets WHERE _id = :ticketId")
    fun deleteTicket(ticketId: Long?)

    @Query("DELETE FROM appointment_tickets WHERE poiId = :poiId")
    fun deleteTicketsByPoi(poiId: Long?)

    @Query("UPDATE appointment_tickets SET status = :status WHERE _id = :ticketId")
    fun setTicketStatus(ticketId: Long?, status: RewardStatus)

    /**
     * Removes every ticket of the response's poi first. A response that then fails the checks
     * below leaves that poi with no ticket at all. A failed delete is logged, and the insert still
     * runs.
     */
    @Transaction
    fun upsertTicket(appointmentTicketResponse: AppointmentTicketResponse, ticketDisplayName: String?) {
        try {
            deleteTicketsByPoi(appointmentTicketResponse.poiId)
        } catch (e: SQLiteConstraintException) {
            Timber.d("Exception while deleting appointment ticket for poiId: ${appointmentTicketResponse.poiId}")
        }

        try {
            val startDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getStartTime())
            val endDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getEndTime())
            val status = StatusTypeConverter.stringToStatus(appointmentTicketResponse.statusResponse)

            // All three parsed values must be present, and a redeemed ticket is dropped rather
            // than stored.
            if (startDate != null && endDate != null && status != null && status != RewardStatus.REDEEMED) {
                appointmentTicketResponse.appointmentTime?.setTicketDisplayName(ticketDisplayName)
                appointmentTicketResponse.appointmentTime?.setTicketAppointmentId(appointmentTicketResponse.ticketAppointmentId)
                appointmentTicketResponse.status = status
                appointmentTicketResponse.startime = appointmentTicketResponse.appointmentTime?.getFormattedStartTime()
                appointmentTicketResponse.endTime = appointmentTicketResponse.appointmentTime?.getFormattedEndTime()
                // The expiration comes from DateUtils.getTomorrowStartMillis() at save time, not
                // from the appointment's own dates.
                appointmentTicketResponse.appointmentTicketExpiration = DateUtils.getTomorrowStartMillis()
                appointmentTicketResponse.ticketDisplayName = ticketDisplayName
                appointmentTicketResponse.startDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getStartTime())
                appointmentTicketResponse.endDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getEndTime())

                // If the insert is ignored and returns -1, the same object is written with
                // updateTicket, which matches on the primary key.
                if (insertTicket(appointmentTicketResponse) == -1L) {
                    updateTicket(appointmentTicketResponse)
                }
            }
        } catch (e: SQLiteConstraintException) {
            Timber.d("Exception while inserting Venue")
        }
    }

    /**
     * Reservations for the id are deleted before the ticket. An exception from the first call
     * skips the ticket delete. Because the exception is caught inside the transaction, whatever
     * already ran is committed.
     */
    @Transaction
    fun deleteTicketAndUep(id: Long?, singleUEPDao: ReservationDao) {
        try {
            singleUEPDao.deleteReservationsByUser(id)
            deleteTicket(id)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e, "Exception while deleting appointment ticket or uep from local db with id: $id")
        }
    }

    /**
     * A null response or an unparsable status does nothing. Any status other than REDEEMED only
     * sets the status column. REDEEMED deletes both the ticket and the reservations keyed by
     * ticketAppointmentId.
     */
    @Transaction
    fun updateTicketWithUep(appointmentTicketResponse: AppointmentTicketResponse?, singleUEPDao: ReservationDao) {
        appointmentTicketResponse?.let {
            try {
                val status = StatusTypeConverter.stringToStatus(appointmentTicketResponse.statusResponse)
                if (status != null) {
                    if (status != RewardStatus.REDEEMED) {
                        setTicketStatus(appointmentTicketResponse.ticketAppointmentId, status)
                    } else {
                        deleteTicket(appointmentTicketResponse.ticketAppointmentId)
                        singleUEPDao.deleteReservationsByUser(appointmentTicketResponse.ticketAppointmentId)
                    }
                }
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while updating appointment ticket status with id: ${appointmentTicketResponse.appointmentTimeId}")
            }
        }
    }

    @Transaction
    fun updateTicketWithSession(appointmentTicketResponse: AppointmentTicketResponse, ticketDisplayName: String?) {
        try {
            val startDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getStartTime())
            val endDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getEndTime())
            val status = StatusTypeConverter.stringToStatus(appointmentTicketResponse.statusResponse)
            if (startDate != null && endDate != null && status != null && status != RewardStatus.REDEEMED) {
                appointmentTicketResponse.appointmentTime?.setTicketDisplayName(ticketDisplayName)
                appointmentTicketResponse.appointmentTime?.setTicketAppointmentId(appointmentTicketResponse.ticketAppointmentId)
                appointmentTicketResponse.status = status
                appointmentTicketResponse.startime = appointmentTicketResponse.appointmentTime?.getFormattedStartTime()
                appointmentTicketResponse.endTime = appointmentTicketResponse.appointmentTime?.getFormattedEndTime()
                appointmentTicketResponse.appointmentTicketExpiration = DateUtils.getTomorrowStartMillis()
                appointmentTicketResponse.ticketDisplayName = ticketDisplayName
                appointmentTicketResponse.startDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getStartTime())
                appointmentTicketResponse.endDate = DateUtils.parseIsoDate(appointmentTicketResponse.appointmentTime?.getEndTime())
                updateTicket(appointmentTicketResponse)
            }
        } catch (e: SQLiteConstraintException) {
            Timber.d("Exception while updating ticket")
        }
    }

    /**
     * deleteOutdated runs outside any try, so an exception from it leaves the method and rolls the
     * transaction back. Each listed ticket is then deleted by its own id, and a failure on one is
     * logged without stopping the rest. An empty list runs only the reservation cleanup.
     */
    @Transaction
    fun replaceExpiredTickets(expiredTicket: List<AppointmentTicketEntity>, time: Long, singleUEPDao: ReservationDao) {
        singleUEPDao.deleteOutdated(time)
        expiredTicket.forEach {
            try {
                deleteTicket(it.ticketAppointmentId)
            } catch (e: SQLiteConstraintException) {
                Timber.e(e, "Exception while deleting outdated Reservation")
            }
        }
    }


}
