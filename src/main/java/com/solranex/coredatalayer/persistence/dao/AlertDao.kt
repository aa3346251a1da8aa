/*
 * Keeps user alerts in the Room alert table and links them to alert_tag rows. The read queries
 * return joined alert data as LiveData, an RxJava Observable or a plain value. The default methods
 * turn a server response or request params into AlertEntity rows. Each write path looks up a
 * display name, builds the entity and inserts it with IGNORE; when the insert returns -1 it either
 * updates the existing row or leaves it. The response paths then delete rows of the same type that
 * the response no longer lists, so each save finishes all its inserts before that delete runs.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solranex.coredatalayer.model.alert.AlertDataForNotification
import com.solranex.coredatalayer.model.alert.AlertEntity
import com.solranex.coredatalayer.model.alert.AlertItemData
import com.solranex.coredatalayer.model.alert.AlertTags
import com.solranex.coredatalayer.model.alert.AlertType
import com.solranex.coredatalayer.model.alert.RegisteredWaitTimeAlert
import com.solranex.coredatalayer.model.alert.RideOpenAlertBodyParams
import com.solranex.coredatalayer.model.alert.WaitTimeAlertBodyParams
import com.solranex.coredatalayer.network.response.RegisteredAlertsResponse
import com.solranex.coredatalayer.utils.DateUtils
import timber.log.Timber

@Dao
interface AlertDao {

    /**
     * Rows come newest first by creation time, and the LiveData emits again whenever the tables it
     * reads change.
     */
    @Transaction
    @Query("SELECT * FROM alert ORDER BY created_date_in_millis DESC")
    fun observeAllAlerts(): LiveData<List<AlertItemData>>

    @Transaction
    @Query("SELECT * FROM alert ORDER BY created_date_in_millis DESC")
    fun getAlerts(): io.reactivex.Observable<List<AlertItemData>>

    /**
     * Returns null when no row has this id string.
     */
    @Transaction
    @Query("SELECT * FROM alert WHERE alert_id_string = :alertIdString")
    fun getAlert(alertIdString: String): AlertDataForNotification?

    @Transaction
    @Query("SELECT * FROM alert WHERE alert_id_string = :alertIdString")
    fun observeAlert(alertIdString: String): LiveData<AlertDataForNotification>

    /**
     * Joins each alert to its tag through tag_id = alert_tag_id and keeps only the tags for this
     * poi. The vararg types fill the IN list, and rows are sorted by type id. A null poiId makes
     * "= NULL" false in SQL, so the result is empty.
     */
    @Transaction
    @Query("SELECT * FROM alert JOIN alert_tag ON tag_id = alert_tag_id WHERE tag_poi_id = :poiId AND alert_type_id IN(:alertTypes) ORDER BY alert_type_id ASC")
    fun observeAlertsByPoi(poiId: Long?, vararg alertTypes: Int): LiveData<List<AlertEntity>>

    /**
     * With IGNORE, a row that clashes with an existing key is not written and the call returns -1
     * instead of a row id. The write paths below use that -1 to detect an alert that is already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAlert(alertEntity: AlertEntity): Long

    @Query("DELETE FROM alert WHERE alert_id_string = :alertIdString")
    fun deleteAlert(alertIdString: String)

    /**
     * Removes alerts of one type created at or before the given millisecond time. The overload
     * without a time uses DateUtils.getTodayStartMillis() as the cutoff.
     */
    @Query("DELETE FROM alert WHERE alert_type_id = :alertType AND created_date_in_millis <= :time")
    fun deleteExpiredAlerts(alertType: Int, time: Long)

    /**
     * Only rows of alertType are touched. Each branch skips a -1 id. A row goes when one of its
     * set ids has no alert_tag row of the same type inside alertIds. With an empty alertIds,
     * IN() is false for every tag.
     */
    @Query("DELETE FROM alert WHERE alert_type_id = :alertType AND " +
            "( " +
            "(poi_id IS NOT -1 AND poi_id NOT IN(SELECT tag_poi_id FROM alert_tag WHERE tag_id IN(:alertIds) AND tag_type = (:alertType)))" +
            " OR " +
            "(ride_id IS NOT -1 AND ride_id NOT IN(SELECT tag_ride_id FROM alert_tag WHERE tag_id IN(:alertIds) AND tag_type = (:alertType)))" +
            ") ")
    fun deleteAlertsByIds(alertIds: List<String>, alertType: Int)

    /**
     * The new time comes from SQLite's clock, not the device's. strftime('%s','now') gives whole
     * seconds, so 1700000000 s is stored as 1700000000000 ms. A null alertTypeId compares "= NULL"
     * and updates nothing.
     */
    @Query("UPDATE alert SET created_date_in_millis = strftime('%s','now') * 1000 WHERE alert_id_string = :alertIdString AND alert_type_id = :alertTypeId")
    fun updateAlertTime(alertIdString: String, alertTypeId: Int?)

    @Query("UPDATE alert SET notify_threshold_in_min = :notifyThresholdInMin WHERE alert_id_string = :alertIdString")
    fun updateWaitTime(alertIdString: String, notifyThresholdInMin: Int?)

    /**
     * The name is read only from alert rows already stored, so this returns null when no alert for
     * the poi exists. If several distinct names exist, the single-value return takes the first
     * row.
     */
    @Query("SELECT DISTINCT poi_display_name FROM alert WHERE poi_id = :poiId")
    fun getPoiName(poiId: Long?): String?

    @Transaction
    fun deleteExpiredAlerts(alertType: Int) = deleteExpiredAlerts(alertType, DateUtils.getTodayStartMillis())

    /**
     * Wait-time alerts are handled before ride-open ones, and both passes share this transaction.
     * A null list skips only its own pass, so a response without ride-open ids leaves the stored
     * ride-open alerts untouched.
     */
    @Transaction
    fun saveRegisteredAlerts(registeredAlertsResponse: RegisteredAlertsResponse) {
        registeredAlertsResponse.waitTimeAlerts?.let(::saveWaitTimeAlerts)
        registeredAlertsResponse.rideOpenAlertPoiIds?.let(::saveRideOpenAlerts)
    }

    /**
     * Inserts or refreshes one row per listed ride and collects their tag ids. It then deletes the
     * stored wait-time alerts that those ids do not cover.
     */
    private fun saveWaitTimeAlerts(waitTimes: List<RegisteredWaitTimeAlert?>) {
        val validTagIds = mutableListOf<String>()

        // Loops over a copy of the list, and null entries are skipped.
        for (waitTime in ArrayList(waitTimes)) {
            if (waitTime == null) continue

            // A missing ride id becomes -1, which skips the name lookup here and the write below.
            val rideId = waitTime.getRideId() ?: -1L

            val name: String? = try {
                if (rideId != -1L) {
                    getPoiName(rideId)
                } else {
                    Timber.d("poiIdFromResponse for wait time alert is -1, assigning null to the poi-display-name")
                    null
                }
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while fetching poi-name for wait-time alert with poi-id: $rideId")
                null
            }

            val alertEntity = AlertEntity(
                    AlertTags.waitTimeTag(rideId), AlertType.WAIT_TIME.value, rideId, name,
                    notifyThresholdInMin = waitTime.getThresholdInMin(), createdDateInMillis = System.currentTimeMillis()
            )

            // Alerts without a ride are never stored, and their tag is not collected.
            if (alertEntity.poiId != -1L) {
                try {
                    // A result of -1 means a row with this tag already exists. Only its threshold
                    // is updated, and the creation time stays as it was.
                    if (insertAlert(alertEntity) == -1L) {
                        Timber.d("Record for wait time alert with poiId: ${alertEntity.poiId} exists. Updating the record")
                        updateWaitTime(alertEntity.alertIdString, alertEntity.notifyThresholdInMin)
                    }

                    validTagIds.add(alertEntity.alertIdString) // Exclude a valid existing tag from deletion

                } catch (e: SQLiteConstraintException) {
                    // After a constraint failure the tag is not collected, so an existing row for
                    // this ride can be removed by the delete below.
                    Timber.d("Exception while updating/inserting wait time alert with ride-id: ${alertEntity.poiId}")
                }
            }
        }

        // This runs once, after the loop. For example, with stored wait-time alerts for rides 5
        // and 9 and a response listing only 5, ride 9's row is deleted. This holds as far as
        // alert_tag maps the collected tag ids back to their rides.
        try {
            deleteAlertsByIds(validTagIds, AlertType.WAIT_TIME.value)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e, "Exception while deleting wait time alerts")
        }
    }

    /**
     * Stores a single wait-time alert from a request in the same way as one loop step of
     * saveWaitTimeAlerts. There is no delete pass, so other stored wait-time alerts stay.
     */
    @Transaction
    fun insertWaitTimeRequest(waitTimeAlertBodyParams: WaitTimeAlertBodyParams) {
        val rideId = waitTimeAlertBodyParams.getRideId() ?: -1L

        val name = try {
            if (rideId != -1L) {
                getPoiName(rideId)
            } else {
                Timber.d("poiId for wait time alert is -1, assigning null to the poi-display-name")
                null
            }
        } catch (e: SQLiteConstraintException) {
            Timber.d("Exception while fetching poi-name for wait-time alert with poi-id: $rideId")
            null
        }

        val alertEntity = AlertEntity(
                AlertTags.waitTimeTag(rideId), AlertType.WAIT_TIME.value, rideId, name,
                notifyThresholdInMin = waitTimeAlertBodyParams.getThresholdInMin(), createdDateInMillis = System.currentTimeMillis()
        )

        if (alertEntity.poiId != -1L) {
            try {
                if (insertAlert(alertEntity) == -1L) {
                    Timber.d("Record for wait time alert with poiId: ${alertEntity.poiId} exists. Updating the record")
                    updateWaitTime(alertEntity.alertIdString, alertEntity.notifyThresholdInMin)
                }

            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while updating/inserting wait time alert with ride-id: ${alertEntity.poiId}")
            }
        }
    }


    /**
     * Mirrors saveWaitTimeAlerts for ride-open ids, except that an existing row is left as it is
     * rather than updated. Its tag is still collected, so the delete keeps that row.
     */
    private fun saveRideOpenAlerts(rideOpenIds: List<Long?>) {
        val validTagIds = mutableListOf<String>()

        for (poiIdFromResponse in ArrayList(rideOpenIds)) {
            if (poiIdFromResponse == null) continue

            val poiName: String? = try {
                if (poiIdFromResponse != -1L) {
                    getPoiName(poiIdFromResponse)
                } else {
                    Timber.d("poiIdFromResponse for ride open alert is -1, assigning null to the poi-display-name")
                    null
                }
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while fetching poi-name for ride open alert with poi-id: $poiIdFromResponse")
                null
            }

            // No threshold is passed here, so that field keeps AlertEntity's own default.
            val alertEntity = AlertEntity(
                    AlertTags.rideOpenTag(poiIdFromResponse), AlertType.RIDE_OPEN.value, poiIdFromResponse,
                    poiName, createdDateInMillis = System.currentTimeMillis()
            )

            if (alertEntity.poiId != -1L) {
                try {
                    if (insertAlert(alertEntity) == -1L) {
                        Timber.d("Record for ride open alert with poiId: ${alertEntity.poiId} exists. Ignoring")
                    }

                    validTagIds.add(alertEntity.alertIdString) // Exclude a valid existing tag from deletion

                } catch (e: SQLiteConstraintException) {
                    Timber.d("Exception while updating/inserting ride open alert with ride-id: $poiIdFromResponse")
                }
            }
        }

        try {
            deleteAlertsByIds(validTagIds, AlertType.RIDE_OPEN.value)
        } catch (e: SQLiteConstraintException) {
            Timber.e(e, "Exception while deleting wait time alerts")
        }
    }

    /**
     * Stores a single ride-open alert from a request. An existing row for the ride is left
     * unchanged, and no other rows are deleted.
     */
    @Transaction
    fun insertRideOpenRequest(rideOpenParams: RideOpenAlertBodyParams) {
        val poiIdFromRequestParams = rideOpenParams.getRideId() ?: -1L

        val poiName: String? = try {
            if (poiIdFromRequestParams != -1L) {
                getPoiName(poiIdFromRequestParams)
            } else {
                Timber.d("poiId for ride open alert is -1, assigning null to the poi-display-name")
                null
            }
        } catch (e: SQLiteConstraintException) {
            Timber.d("Exception while fetching poi-name for ride open alert with poi-id: $poiIdFromRequestParams")
            null
        }

        val alertEntity = AlertEntity(
                AlertTags.rideOpenTag(poiIdFromRequestParams), AlertType.RIDE_OPEN.value, poiIdFromRequestParams,
                poiName, createdDateInMillis = System.currentTimeMillis()
        )

        if (alertEntity.poiId != -1L) {
            try {
                if (insertAlert(alertEntity) == -1L) {
                    Timber.d("Record for ride open alert with poiId: ${alertEntity.poiId} exists. Ignoring")
                }
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while updating/inserting ride open alert with ride-id: $poiIdFromRequestParams")
            }
        }
    }

    /**
     * Unlike the other write paths, the caller builds the entity. A creation time of zero is
     * replaced with the device clock before the insert.
     */
    @Transaction
    fun saveShowTimeAlert(alertEntity: AlertEntity) {

        if (alertEntity.createdDateInMillis == 0L) {
            alertEntity.createdDateInMillis = System.currentTimeMillis()
        }

        if (alertEntity.poiId != -1L) {
            try {
                // On an existing row, only created_date_in_millis is reset, and it takes SQLite's
                // current time rather than the entity's createdDateInMillis.
                if (insertAlert(alertEntity) == -1L) {
                    updateAlertTime(alertEntity.alertIdString, alertEntity.alertTypeId)
                    Timber.d("Record for show time alert with poiId: ${alertEntity.poiId} exists. Updating the record")
                }
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while updating/inserting show open alert with ride-id: ${alertEntity.poiId}")
            }
        }
    }
}
