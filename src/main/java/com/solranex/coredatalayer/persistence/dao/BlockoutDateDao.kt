/*
 * Replaces the stored blockout days with a new list tagged with a pass id and an end date.
 * getBlockoutDates later matches that pass id through the dayCount column.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solranex.coredatalayer.model.blockout.BlockoutDay
import timber.log.Timber

@Dao
interface BlockoutDateDao {
  @Query("DELETE FROM blockOutDates")
  fun deleteAllBlockoutDates()

  @Query("SELECT * FROM blockOutDates " +
      "WHERE dayCount = :passId")
  fun getBlockoutDates(passId: Int): List<BlockoutDay>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertBlockoutDate(blockoutDay: BlockoutDay)

  @Transaction
  fun replaceBlockoutDatesForPass(
    blockoutDateList: List<BlockoutDay>,
    passId: Int,
    endDate: String
  ) {
    try {
      // This clears every row in the table, not only the rows of passId, so after a call only this
      // pass's days remain.
      deleteAllBlockoutDates()
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while deleting existing blockout dates")
    }
    blockoutDateList.forEach {
      // passId is written into dayCount, the column getBlockoutDates filters on. Each failing
      // insert is logged and skipped.
      it.dayCount = passId
      it.endDate = endDate
      try {
        insertBlockoutDate(it)
      } catch (e: SQLiteConstraintException) {
        Timber.d("Exception while inserting blockout dates with passId: $passId")
      }
    }
  }
}
