/*
 * Room data access for the reservation table. It offers single-row lookups by confirmation number
 * and whole-table reads as a list, LiveData or an RxJava Flowable, plus insert, update and delete.
 * insertAll syncs the table to a freshly fetched list inside one transaction, calling getAll,
 * findNoteById, insert, update, findById and delete in turn. Stored rows absent from the list are
 * removed, and each stored note is carried into the rebuilt entity.
 */
package com.solranex.ridereservation.database.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.solranex.ridereservation.database.entities.reservation.QrRequest
import com.solranex.ridereservation.database.entities.reservation.ReservationEntity
import com.solranex.ridereservation.network.reservationlist.ReservationResponseItem
import io.reactivex.Flowable
import timber.log.Timber

@Dao
interface ReservationDao {

    @Query("SELECT * FROM reservation WHERE confirmationNumberValue = :confirmationNumber LIMIT 1")
    fun findById(confirmationNumber: String): ReservationEntity?

    @Query("SELECT reservationNote FROM reservation WHERE confirmationNumberValue = :confirmationNumber LIMIT 1")
    fun findNoteById(confirmationNumber: String?): String?

    @Query("SELECT * FROM reservation WHERE confirmationNumberValue = :confirmationNumber LIMIT 1")
    fun observeById(confirmationNumber: String): LiveData<ReservationEntity?>

    /**
     * Reads only these six columns, which Room maps onto QrRequest by name, so renaming any of
     * them in the entity breaks this query.
     */
    @Query("SELECT confirmationNumberValue, status, arrivalDate, arrivalTime, queueId, queueDate FROM reservation")
    fun getSummaries(): List<QrRequest>

    @Query("SELECT * FROM reservation")
    fun getAll(): List<ReservationEntity>

    @Query("SELECT * FROM reservation")
    fun observeAll(): Flowable<List<ReservationEntity>>

    /**
     * IGNORE makes a duplicate key return -1 instead of throwing, and insertAll relies on that
     * value to fall back to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(reservation: ReservationEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg reservations: ReservationEntity)

    @Query("UPDATE reservation SET status = :status WHERE confirmationNumberValue = :confirmationNumber")
    fun updateStatus(confirmationNumber: String, status: String)

    @Delete
    fun delete(vararg reservations: ReservationEntity)

    @Transaction
    fun insertAll(reservations: List<ReservationResponseItem?>) {
        val reservationIds = reservations.mapNotNull { it?.confirmationNumber }
        // For example, stored A, B and C with a new list of A and D gives B and C here; A is then
        // updated and D inserted.
        val toDelete = getAll().filter { r ->
            // Stored reservations missing from the new list are outdated
            reservationIds.none { r.confirmationNumber == it }
        }.toMutableList()

        // Merge new list with old data
        reservations.forEach { reservation ->
            try {
                // Passing the stored note into fromResponse keeps a note written on the device;
                // for an item with a null confirmation number the = comparison never matches, so
                // the note is null.
                reservation?.let { r ->
                    val entity = ReservationEntity.fromResponse(r, findNoteById(r.confirmationNumber))
                    entity?.let {
                        if (insert(it) == -1L) {
                            update(it)
                        }
                    } ?: run {
                        // When fromResponse yields null, the stored row for that confirmation
                        // number, if there is one, is queued for deletion as well.
                        r.confirmationNumber?.let { id ->
                            findById(id)?.let { entry ->
                                toDelete.add(entry)
                            }
                        }
                    }
                }
            } catch (e: SQLiteConstraintException) {
                // Catching per item lets the remaining items still be merged.
                Timber.e(e, "Exception while inserting Reservation")
            }
        }

        // Delete remaining outdated entries from database
        toDelete.forEach {
            try {
                delete(it)
            } catch (e: SQLiteConstraintException) {
                Timber.e(e, "Exception while deleting outdated Reservation")
            }
        }
    }
}
