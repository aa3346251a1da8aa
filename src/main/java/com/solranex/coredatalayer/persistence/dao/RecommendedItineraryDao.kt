/*
 * Stores and reads recommended itinerary rows through Room. The batch insert combines the two
 * single-row inserts inside one transaction, and reads return every row ordered by numberLabel
 * ascending.
 */
package com.solranex.coredatalayer.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solranex.coredatalayer.model.recommendedItinerary.RecommendedItinerary

@Dao
interface RecommendedItineraryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: RecommendedItinerary)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIgnore(item: RecommendedItinerary): Long

    /**
     * Room runs this default method in one transaction, so the whole batch commits or rolls back
     * together.
     */
    @Transaction
    fun insertAll(recommendedItineraryEntities: List<RecommendedItinerary?>) {
        // An ignored insert returns -1 when the row already exists; such rows go through insert()
        for (entity in recommendedItineraryEntities) {
            // Null entries in the list are skipped without error.
            if (entity != null && insertIgnore(entity) == -1L) {
                insert(entity)
            }
        }
    }

    @Query("SELECT * FROM recommended_itinerary ORDER BY numberLabel ASC")
    fun getAll(): List<RecommendedItinerary>
}
