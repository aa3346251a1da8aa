/*
 * Keeps the event series table and its per-series dates in step with a network response, and
 * exposes rows as lookups or LiveData. saveEventSeriesResponse runs in one transaction. It reads
 * all stored ids, then for each incoming series it inserts with IGNORE and updates when the insert
 * reports -1. It then rebuilds that series' dates and strikes its id from the stored list. The ids
 * left at the end belong to series missing from the response, and they are deleted.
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
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate
import com.solranex.coredatalayer.network.response.EventSeriesResponse
import timber.log.Timber

@Dao
interface EventSeriesDao {

  @Query("SELECT * FROM eventSeries WHERE id = :id")
  fun getEventSeries(id: Long): EventSeries?

  @Query("SELECT * FROM eventSeries " +
      "WHERE id = :id")
  fun observeEventSeries(id: Long?): LiveData<EventSeries>

  @Query("SELECT * FROM eventSeries " +
      "WHERE id IN (:ids) " +
      "ORDER BY displayDate")
  fun observeEventSeriesList(ids: List<Long>): LiveData<List<EventSeries>>

  /**
   * When sortedBy is false, the CASE yields NULL for every row, so results come back in no defined
   * order. When it is true, rows sort by displayDate.
   */
  @Query("SELECT * FROM eventSeries " +
      "WHERE id IN (:ids) " +
      "AND mode = :modePredicate " +
      "ORDER BY CASE WHEN :sortedBy THEN displayDate END")
  fun observeFilteredEventSeries(
    ids: List<Long>,
    modePredicate: EventSeries.EventSeriesMode?,
    sortedBy: Boolean
  ): LiveData<List<EventSeries>>

  @Update
  fun updateEventSeries(eventSeries: EventSeries)

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertEventSeries(eventSeries: EventSeries): Long

  @Query("SELECT * FROM eventSeries " +
      "WHERE id = :id")
  fun findEventSeriesById(id: Long?): EventSeries?

  @Query("SELECT id FROM eventSeries")
  fun getAllEventSeriesIds(): List<Long>

  /**
   * Emits the stored ids that are absent from eventSeriesIds. For example, stored ids 1, 2, 3 with
   * argument [2] give [1, 3].
   */
  @Query("SELECT id FROM eventSeries " +
      "WHERE id NOT IN (:eventSeriesIds)")
  fun observeEventSeriesIds(eventSeriesIds: List<Long>): LiveData<List<Long>>

  @Query("DELETE FROM eventSeries " +
      "WHERE id IN (:ids)")
  fun deleteEventSeriesByIds(ids: List<Long>?)

  @Query("DELETE FROM eventSeriesDates " +
      "WHERE eventSeriesId = :id")
  fun deleteEventSeriesTimes(id: Long?)

  @Query("SELECT * FROM eventSeriesDates " +
      "WHERE eventSeriesId = :id " +
      "ORDER BY startDate")
  fun observeEventSeriesTimes(id: Long?): LiveData<List<EventSeriesDate>>

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertEventSeriesTime(eventSeriesDate: EventSeriesDate)

  @Transaction
  fun saveEventSeriesResponse(eventSeriesResponse: EventSeriesResponse?) {
    val eventSeriesIds = try {
      getAllEventSeriesIds()
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while retrieving list of event series ids")
      null
    }

    eventSeriesResponse?.eventSeries?.forEachIndexed { index, eventSeries ->
      try {
        val shouldBadge = eventSeries.shouldBadgeApplication ?: false
        // flags becomes 2 when shouldBadgeApplication is true and 0 otherwise, with null counting
        // as false. sortOrder keeps the response position, so the first series gets 0.
        eventSeries.flags = if (shouldBadge) 2 else 0
        eventSeries.sortOrder = index
        assignRelatedIds(eventSeries)

        // insertEventSeries ignores conflicts and returns -1 when the row already exists. That -1
        // is the cue to overwrite the row with updateEventSeries.
        if (insertEventSeries(eventSeries) == -1L) {
          updateEventSeries(eventSeries)
        }

        insertEventSeriesTimes(eventSeries)

        // Removing each saved id leaves only stale ids. For example, stored [1, 2, 3] and response
        // ids 2 and 4 leave [1, 3] for the delete below. If reading the ids failed, the list is
        // null and nothing is struck.
        if (eventSeriesIds != null) {
          (eventSeriesIds as MutableCollection<Long?>).remove(eventSeries.id)
        }
      } catch (e: SQLiteConstraintException) {
        Timber.d("Exception while inserting/updating eventSeries with " +
            "id: ${eventSeries.id}")
      }
    }
    try {
      deleteEventSeriesByIds(eventSeriesIds)
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while deleting old eventSeries records")
    }
  }

  private fun assignRelatedIds(
    eventSeries: EventSeries
  ) {
    // Null ids are dropped, so a related item without an id is left out of the stored id lists.
    val pointOfInterestIds = eventSeries.pointsOfInterest.orEmpty().mapNotNull { it.id?.toLong() }
    val eventIds = eventSeries.events.orEmpty().mapNotNull { it.id?.toLong() }
    val relatedEventSeriesIds = eventSeries.relatedEventSeries.orEmpty().mapNotNull { it.id?.toLong() }

    eventSeries.poiIds = pointOfInterestIds
    eventSeries.eventIds = eventIds
    eventSeries.eventSeriesIds = relatedEventSeriesIds
  }

  private fun insertEventSeriesTimes(
    eventSeries: EventSeries
  ) {
    try {
      // Existing dates are cleared first, so each save replaces the series' schedule rather than
      // adding to it.
      deleteEventSeriesTimes(eventSeries.id)
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while deleting eventSeriesTimes")
    }

    // With exactly one event, dates are built from that event's eventSeriesTimes and get the
    // series' badge flag. Otherwise the series' own eventSeriesDates are used, each stamped with
    // the series id.
    if (eventSeries.events?.size == 1) {
      val event = eventSeries.events?.get(0)
      event?.eventSeriesTimes?.forEach {
        val responseTime = EventSeriesDate(
            startDate = it.startDate,
            endDate = it.endDate,
            eventSeriesId = eventSeries.id,
            endDateUnix = it.endDateUnix,
            flags = if (eventSeries.shouldBadgeApplication == true) 2 else 0).apply {
          startDateUnix = it.startDateUnix
        }
        insertTime(responseTime)
      }
    } else {
      eventSeries.eventSeriesDates?.forEach {
        it.eventSeriesId = eventSeries.id
        insertTime(it)
      }
    }
  }

  private fun insertTime(
    it: EventSeriesDate
  ) {
    try {
      insertEventSeriesTime(it)
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while inserting eventSeriesTimes")
    }
  }
}
