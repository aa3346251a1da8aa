/*
 * Stores mobile pages keyed by pageIdentifier. replaceAllMobilePages empties the table and then
 * writes the given pages.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity
import timber.log.Timber

@Dao
interface MobilePageDao {

  // region Get
  @Query("SELECT* FROM mobilePage WHERE pageIdentifier = :pageIdentifier")
  fun getMobilePage(
    pageIdentifier: String
  ): MobilePageEntity?
  // endregion

  @Query("DELETE FROM mobilePage")
  fun deleteAllMobilePages()

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun replaceMobilePages(vararg mobilePages: MobilePageEntity)

  fun replaceAllMobilePages(
    vararg mobilePageEntity: MobilePageEntity
  ) {
    // A constraint failure in either step is logged and swallowed. The method carries no
    // @Transaction, so the delete and the insert are separate database operations.
    try {
      deleteAllMobilePages()
      replaceMobilePages(*mobilePageEntity)
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while delete and inserting MobilePages")
    }
  }
}
