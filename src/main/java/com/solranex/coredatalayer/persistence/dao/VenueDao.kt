package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.solranex.coredatalayer.model.venue.Venue2
import com.solranex.coredatalayer.model.venue.VenueLand
import com.solranex.coredatalayer.model.venue.home.VenueData
import com.solranex.coredatalayer.model.venue.multichoicefilter.MultiChoiceFilterData
import timber.log.Timber

@Dao
/**
 * The Data Access Object for the [com.solranex.coredatalayer.model.venue.Venue2] class.
 */
interface VenueDao {
  // region Inserts
  /**
   * Inserts a Venue into the venue table
   *
   * @param venue the venue to insert
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertVenue(venue: Venue2): Long

  /**
   * Inserts a VenueLand into the vLand table
   *
   * @param venueLand the VenueLand to insert
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertVenueLand(venueLand: VenueLand): Long
  // endregion

  // region Updates
  /**
   * Updates a Venue
   *
   * @param venues one or more Venues to update
   */
  @Update
  fun updateVenues(vararg venues: Venue2)

  /**
   * Updates a VenueLand
   *
   * @param venueLands one or more VenueLand to update
   */
  @Update
  fun updateVenueLands(vararg venueLands: VenueLand)
  // endregion

  // region Deletes
  /**
   * Deletes a Venue
   *
   * @param venues one or more Venues to delete
   */
  @Delete
  fun deleteVenues(vararg venues: Venue2)

  /**
   * Deletes a VenueLand
   *
   * @param venueLands one or more VenueLand to delete
   */
  @Delete
  fun deleteVenueLands(vararg venueLands: VenueLand)
  // endregion

  // region Gets
  /**
   * Gets all venues in the venue table
   */
  @Query("SELECT * FROM venue2 ORDER BY position")
  fun getAllVenues(): List<Venue2>

  /**
   * Gets the venue whose id is [id]
   *
   * @param id the venue id
   */
  @Query(
    value = "SELECT * " +
      "FROM venue2 " +
      "WHERE id = :id " +
      "LIMIT 1"
  )
  fun getVenueById(id: Long?): Venue2

  /**
   * Gets all venue lands in the vLand table
   */
  @Query("SELECT * FROM vLand")
  fun getAllVenueLands(): List<VenueLand>

  /**
   * Gets the list of [MultiChoiceFilterData] whose ids are within the [ids] list
   *
   * @param ids the ids to select from the multi choice filter table
   */
  @Query(
    value = "SELECT * " +
      "FROM vLand " +
      "WHERE id IN (:ids) " +
      "ORDER BY position"
  )
  fun getMultiChoiceFilters(
    vararg ids: Int
  ): LiveData<List<MultiChoiceFilterData>>
  // endregion

  // region LiveData observables
  /**
   * Observes the (full) venue whose id is equal to [id]
   *
   * @param id the venue id
   */
  @Query(
    value = "SELECT * " +
      "FROM venue2 " +
      "WHERE id = :id "
  )
  fun observeVenueById(id: Long?): LiveData<Venue2>

  @Query(
    value = "SELECT name FROM venue2 " +
      "WHERE id = :id"
  )
  fun observeVenueName(id: Long?): LiveData<String>

  /**
   * Observes a [VenueData] object whose venue land id is [id].
   *
   * @param id the id of the venue's land
   */
  @Query(
    value = "SELECT " +
      "vl.id, " +
      "vl.name, " +
      "vl.address, " +
      "vl.additionalId, " +
      "vl.description, " +
      "vl.isFavorite, " +
      "vl.images, " +
      "vl.videos, " +
      "im.imageId, " +
      "im.label, " +
      "im.resurl " +
      "FROM vLand vl " +
      "INNER JOIN venueLandImage im ON vl.id=im.landId " +
      "WHERE vl.id=:id"
  )
  /**
   * INNER JOIN means a venue land with no venueLandImage row produces no result.
   */
  fun observeVenueHomeSummary(id: Long?): LiveData<VenueData>

  /**
   * Returns a LiveData list of the venues that matching the SQLite [query].
   */
  @RawQuery(observedEntities = [Venue2::class])
  fun observeVenuesByQuery(query: SupportSQLiteQuery): LiveData<List<Venue2>>
  // endregion

  /**
   * Replaces all venues and venue lands
   */
  @Transaction
  fun replaceVenuesAndLands(
    venueList: List<Venue2>,
    venueLandList: List<VenueLand>
  ) {
    // Incoming ids are collected before any write, so the outdated rows are worked out from the
    // table as it was before this call.
    val venueIds = venueList.map { it.id }
    val venueLandIds = venueLandList.map { it.id }
    // Stored venues whose id is not in the incoming list are deleted below. For example, stored
    // 1,2,3 and incoming 2,3,4 gives 4 inserted, 2 and 3 updated, and 1 deleted.
    val outdatedVenues = getAllVenues().filter {
      !venueIds.contains(it.id)
    }
    val outdatedVenueLands = getAllVenueLands().filter {
      !venueLandIds.contains(it.id)
    }

    for (venue in venueList) {
      try {
        // With IGNORE, the insert returns -1 when the key already exists. The row is then updated
        // in place rather than deleted and reinserted.
        if (insertVenue(venue) == -1L) {
          updateVenues(venue)
        }
      } catch (e: SQLiteConstraintException) {
        Timber.e(e, "Exception while inserting Venue")
      }
    }

    // Deletes run after the inserts and updates. A failing row is logged and skipped, so the rest
    // of the transaction still runs.
    for (venue in outdatedVenues) {
      try {
        deleteVenues(venue)
      } catch (e: SQLiteConstraintException) {
        Timber.e(e, "Exception while deleting outdated Venue")
      }
    }

    // Venue lands follow the same order as venues: insert or update first, then delete the
    // outdated ones.
    for (venueLand in venueLandList) {
      try {
        if (insertVenueLand(venueLand) == -1L) {
          updateVenueLands(venueLand)
        }
      } catch (e: SQLiteConstraintException) {
        Timber.e(e, "Exception while inserting Venue")
      }
    }
    for (venueLand in outdatedVenueLands) {
      try {
        deleteVenueLands(venueLand)
      } catch (e: SQLiteConstraintException) {
        Timber.e(e, "Exception while deleting outdated Venue")
      }
    }
  }
}
