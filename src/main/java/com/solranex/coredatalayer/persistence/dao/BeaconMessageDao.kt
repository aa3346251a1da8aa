/*
 * Stores beacon notification messages and their beacons with Room, and exposes the messages
 * newest-first as LiveData or an RxJava Observable. upsertBeaconMessages runs a refresh in one
 * transaction: it keeps stored send times, links each beacon to its message id, clears the message
 * table, and then writes the messages followed by their beacons. A separate delete query prunes
 * older messages and can spare one id.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solranex.coredatalayer.model.interactiveBeacons.Beacon
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconMessage
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationData
import timber.log.Timber
import java.util.Date

@Dao
interface BeaconMessageDao {
  @Query("SELECT* FROM beaconMessages ORDER BY notificationSentTime DESC")
  fun getAllBeaconMessages(): LiveData<List<BeaconNotificationData>>

  @Query("SELECT* FROM beaconMessages ORDER BY notificationSentTime DESC")
  fun observeBeaconMessages(): io.reactivex.Observable<List<BeaconNotificationData>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertBeaconMessages(beaconMessages: List<BeaconMessage>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertBeacons(beacons: List<Beacon>)

  @Query("DELETE FROM beaconMessages")
  fun deleteAll()

  /**
   * Deletes every message whose notificationSentTime is before date, except the row whose id is
   * upcomingId. A null upcomingId spares nothing.
   */
  @Query("DELETE FROM beaconMessages " +
      "WHERE notificationSentTime < :date " +
      "AND (:upcomingId IS NULL OR id != :upcomingId)")
  fun updateNotificationSentTime(date: Date, upcomingId: Long?)

  @Query("SELECT* from beaconMessages " +
      "WHERE id = :id " +
      "LIMIT 1")
  fun getBeaconMessageById(id: Long?): BeaconMessage?

  @Transaction
  fun upsertBeaconMessages(
    beaconMessages: List<BeaconMessage>
  ) {
    beaconMessages.forEach { beaconMessage ->
      getBeaconMessageById(beaconMessage.id)?.let {
        // A stored non-null send time wins over the incoming one, so a message that was already
        // notified keeps its time across refreshes. A null incoming id matches no row (id = NULL
        // is never true), so the incoming value stays.
        if (it.notificationSentTime != null &&
            it.notificationSentTime != beaconMessage.notificationSentTime
        ) {
          beaconMessage.notificationSentTime = it.notificationSentTime
        }
      }
      // Beacons get their parent id before insertion, because insertBeaconsFromMessages writes
      // them as given.
      beaconMessage.beacons?.forEach {
        it.beaconMessageID = beaconMessage.id
      }
    }
    try {
      Timber.d("Inserting beaconMessages")
      // Clearing first drops messages absent from the list. A constraint failure is logged and
      // rethrown, so the whole refresh is rolled back.
      deleteAll()
      insertBeaconMessages(beaconMessages)
      insertBeaconsFromMessages(beaconMessages)
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while inserting beacon messages")
      throw e
    }
  }

  private fun insertBeaconsFromMessages(
    beaconMessages: List<BeaconMessage>
  ) {
    // A constraint failure on one message's beacons is logged and swallowed, so later messages'
    // beacons are still inserted.
    beaconMessages.forEach { beaconMessage ->
      beaconMessage.beacons?.let { beacons ->
        try {
          insertBeacons(beacons)
        } catch (e: SQLiteConstraintException) {
          Timber.d("Exception while inserting beacons")
        }
      }
    }
  }
}
