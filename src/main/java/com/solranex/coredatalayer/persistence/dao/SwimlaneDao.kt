/*
 * Builds and reads the swimlane table, whose rows place an image id at a sequence position under
 * an event series. rebuildSwimlanes clears the table and refills it from event series found
 * through the passed EventSeriesDao, first for the in-park ids and then for the out-of-park ids.
 * The two observe queries join each row with its enabled image and enabled event series. They emit
 * SwimLaneData lists, ordered by sequence, through RxJava.
 */
package com.solranex.coredatalayer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.eventseries.EventSeries.EventSeriesMode
import com.solranex.coredatalayer.model.pointofinterest.swimlane.SwimLaneData
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.coredatalayer.model.swimlane.SwimLane.SwimLaneType

@Dao
interface SwimlaneDao {

    /**
     * A row is kept if its series has not ended, compared with SQLite's UTC current_timestamp, or
     * if it belongs to eventSeriesId. That lets the given series show even after its end time.
     * Rows with sequence -1 are excluded.
     */
    @Query("SELECT swimlane._id, swimlane.sequence, image.last_updated AS timestamp, " +
            "  event_series.event_series_id AS eventSeriesId, event_series.start_time AS startTime, " +
            "  event_series.end_time AS endTime, event_series.poi_ids AS poiIds, event_series.mode, " +
            "  event_series.price as price, " +
            "  event_series.event_time_mode AS eventTimeMode, event_series.time_range AS timeRange, " +
            "  event_series.event_ids AS eventIds, event_series.time_ids AS timeIds, " +
            "  swimlane.card_type2 AS cardType2" +
            " FROM swimlane" +
            " INNER JOIN image ON (swimlane.image_id\\:\\:INTEGER = image.image_id AND image.enabled = 'true')" +
            " INNER JOIN event_series ON (swimlane.event_series_id\\:\\:INTEGER = event_series.event_series_id AND event_series.enabled = 'true')" +
            " WHERE swimlane_type = :type AND swimlane.enabled = :isEnabled AND (event_series.end_time > current_timestamp OR swimlane.event_series_id = :eventSeriesId) AND sequence <> -1" +
            " ORDER BY swimlane.sequence ASC")
    fun observeSwimlanes(type: SwimLane.SwimLaneType, isEnabled: Boolean, eventSeriesId: Long): io.reactivex.Observable<List<SwimLaneData>>

    /**
     * Uses the same columns and joins as observeSwimlanes but without the eventSeriesId exception,
     * so only unexpired series appear.
     */
    @Query("SELECT swimlane._id, swimlane.sequence, image.last_updated AS timestamp, " +
            "  event_series.event_series_id AS eventSeriesId, event_series.start_time AS startTime, " +
            "  event_series.end_time AS endTime, " +
            "  event_series.poi_ids AS poiIds, event_series.mode, event_series.price as price, " +
            "  event_series.event_time_mode AS eventTimeMode, event_series.time_range AS timeRange, " +
            "  event_series.event_ids AS eventIds, event_series.time_ids AS timeIds, " +
            "  swimlane.card_type2 AS cardType2" +
            " FROM swimlane" +
            " INNER JOIN image ON (swimlane.image_id\\:\\:INTEGER = image.image_id AND image.enabled = 'true')" +
            " INNER JOIN event_series ON (swimlane.event_series_id\\:\\:INTEGER = event_series.event_series_id AND event_series.enabled = 'true')" +
            " WHERE swimlane_type = :type AND swimlane.enabled = :isEnabled AND event_series.end_time > current_timestamp AND sequence <> -1" +
            " ORDER BY swimlane.sequence ASC")
    fun observeAllSwimlanes(type: SwimLane.SwimLaneType, isEnabled: Boolean): io.reactivex.Observable<List<SwimLaneData>>

    /**
     * REPLACE overwrites a row that clashes on a key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSwimlanes(vararg swimlanes: SwimLane?)

    @Query("DELETE FROM swimlane")
    fun deleteAllSwimlanes()

    /**
     * The delete and the inserts share one transaction, so an exception partway through rolls the
     * delete back. A null id list adds nothing.
     */
    @Transaction
    fun rebuildSwimlanes(eventSeriesDao: EventSeriesDao, inPark: List<Long>?, outOfPark: List<Long>?) {
        deleteAllSwimlanes()
        addEventSeriesSwimlanes(eventSeriesDao, inPark, SwimLaneType.IN_PARK)
        addEventSeriesSwimlanes(eventSeriesDao, outOfPark, SwimLaneType.OUT_OF_PARK)
    }

    private fun addEventSeriesSwimlanes(eventSeriesDao: EventSeriesDao, eventSeriesIds: List<Long>?, type: SwimLaneType) {
        // Ids that EventSeriesDao cannot find are dropped. Only series whose homepageDisplayType
        // equals the swimlane mode string, ignoring case, go on, and a null display type fails the
        // check.
        eventSeriesIds.orEmpty().mapNotNull { id -> eventSeriesDao.findEventSeriesById(id)?.let { id to it } }
            .filter { it.second.homepageDisplayType?.equals(EventSeries.toTypeString(EventSeriesMode.SWIMLANE), ignoreCase = true) == true }
            .forEach {
                val eventSeries = it.second
                // With a null cardType, poiIds get sequences 0 to n-1 and eventIds continue from
                // n, all as POI cards. For example, poiIds [11, 12] and eventIds [30] give 11→0,
                // 12→1 and 30→2. Card type EVENT inserts eventSeriesIds starting after the
                // eventIds count, and any other card type inserts nothing.
                when {
                    eventSeries.cardType == null -> {
                        insertSwimlaneItems(0, eventSeries.poiIds, it.first, type, SwimLane.CardType2.POI)
                        // Event ids are sequenced after the POI ids
                        insertSwimlaneItems(eventSeries.poiIds?.size ?: 0, eventSeries.eventIds, it.first, type, SwimLane.CardType2.POI)
                    }

                    SwimLane.CardType2.fromValue(eventSeries.cardType.orEmpty()) == SwimLane.CardType2.EVENT -> insertSwimlaneItems(eventSeries.eventIds?.size ?: 0, eventSeries.eventSeriesIds, it.first, type, SwimLane.CardType2.EVENT)
                }
            }
    }

    /**
     * Each id is inserted as its own row with sequence index + i, and a null list inserts nothing.
     */
    private fun insertSwimlaneItems(index: Int, imageIds: List<Long>?, eventSeriesId: Long, type: SwimLaneType, cardType2: SwimLane.CardType2) {
        imageIds?.forEachIndexed { i: Int, imageId: Long ->
            insertSwimlanes(SwimLane(eventSeriesId, imageId, type, index + i, cardType2))
        }
    }
}
