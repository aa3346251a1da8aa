/*
 * Replaces stored opening hours per venue and exposes one day's hours for a set of venue ids.
 * replaceVenueHoursForVenues runs in one transaction. For each venue id it deletes that venue's
 * rows, then inserts the new ones one at a time.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.solranex.coredatalayer.model.venue.VenueHours
import com.solranex.coredatalayer.model.venue.VenueHoursWithVenue
import timber.log.Timber

@Dao
interface VenueHoursDao {
  /**
   * With no conflict strategy, Room aborts on a clash and raises SQLiteConstraintException, which
   * replaceVenueHours catches for each row.
   */
  @Insert
  fun insertVenueHours(vararg venueHours: VenueHours)

  @Transaction
  fun replaceVenueHoursForVenues(
    venueAndVenueHoursPair: List<Pair<Long, List<VenueHours>>>
  ) {
    venueAndVenueHoursPair.forEach { (venueId, venueHours) ->
      replaceVenueHours(venueId, venueHours)
    }
  }

  @Query("DELETE FROM venue_hours WHERE venueId = :venueId")
  fun deleteVenueHours(venueId: Long)

  @Query("SELECT * FROM venue_hours WHERE date = :date AND venueId IN (:ids)")
  fun observeVenueSummaries(
    date: String,
    vararg ids: Long
  ): io.reactivex.Observable<List<VenueHoursWithVenue>>

  @Query("SELECT * FROM venue_hours WHERE date = :date AND venueId IN (:ids)")
  fun observeVenueHours(date: String, vararg ids: Long): LiveData<List<VenueHours>>

  private fun replaceVenueHours(
    venueId: Long,
    venueHours: List<VenueHours>
  ) {
    try {
      deleteVenueHours(venueId)
    } catch (e: SQLiteConstraintException) {
      Timber.e(e, "Exception while deleting Venue Hours for venue ID $venueId")
    }
    // Each row is inserted separately, so one conflicting row is logged and skipped without losing
    // the rest. Venues absent from the pair list keep their old hours.
    venueHours.forEach {
      try {
        insertVenueHours(it)
      } catch (e: SQLiteConstraintException) {
        Timber.e(e, "Exception while inserting Venue Hours for venue ID $venueId")
      }
    }
  }
}
