package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solranex.coredatalayer.model.news.News
import timber.log.Timber

@Dao
interface NewsDao {
  // region Get
  @Query("SELECT * FROM news WHERE id=:id LIMIT 1")
  fun getNewsById(id: Long): News?

  @Query("SELECT * FROM news")
  fun getAllNews(): List<News>
  // endregion get

  // region LiveData observables
  @Query("SELECT * FROM news WHERE displayDate <= :currentTime ORDER BY displayDate")
  fun observeNewsList(currentTime: Long): LiveData<List<News>>

  @Query("SELECT * FROM news WHERE id=:id LIMIT 1")
  fun observeNews(id: Long): LiveData<News>

  // Returns a LiveData list of the news IDs where their ID is not within [newsIds].
  @Query("SELECT id FROM news WHERE displayDate <= :currentTime AND id NOT IN (:newsIds)")
  fun observeNewsIds(currentTime: Long, newsIds: List<Long>?): LiveData<List<Long>>
  // endregion

  // region Inserts
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertNews(news: News): Long
  // endregion

  // region Updates
  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun updateNews(vararg news: News)
  // endregion

  // region Deletes
  @Delete
  fun deleteNews(vararg news: News)
  // endregion

  /**
   * Inserts News data in the News table. If the news item already exists, then
   * that existing news item will be updated.
   *
   * @param news The news data to be inserted into the table
   */
  fun saveNews(news: News) {
    try {
      // The stored row is read before the write so that its hasBeenRead flag survives the update.
      val existingNews = news.id?.let { getNewsById(it) }
      news.convertDatesToMillis()
      // -1 means the id already exists. The update then keeps the stored read flag. A new row
      // keeps whatever hasBeenRead it arrived with.
      if (insertNews(news) == -1L) {
        news.hasBeenRead = existingNews?.hasBeenRead ?: false
        updateNews(news)
      }
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while inserting News")
    }
  }

  fun updateNewsAsRead(news: News) {
    news.hasBeenRead = true
    try {
      updateNews(news)
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while updating News")
    }
  }

  fun syncNews(newsFromNetwork: List<News>) {
    // A single read of all stored news serves both the read-flag lookup and the search for
    // outdated rows.
    val allNews = getAllNews()
    val fetchedNewsIds = newsFromNetwork.map { it.id }
    // Stored news whose id is not in the network list is deleted after the upserts. For example,
    // stored 1,2 and fetched 2,3 deletes 1.
    val outdatedNews: List<News> = allNews.filter { !fetchedNewsIds.contains(it.id) }

    for (news in newsFromNetwork) {
      try {
        news.convertDatesToMillis()
        if (insertNews(news) == -1L) {
          val existingNews = allNews.firstOrNull { it.id == news.id }
          news.hasBeenRead = existingNews?.hasBeenRead ?: false
          updateNews(news)
        }
      } catch (e: SQLiteConstraintException) {
        Timber.d("Exception while inserting News")
      }
    }

    // Each deletion is attempted on its own, so one failure does not stop the others.
    for (news in outdatedNews) {
      try {
        deleteNews(news)
      } catch (e: SQLiteConstraintException) {
        Timber.d("Exception while deleting outdated News")
      }
    }
  }

  /**
   * Marks the list of [newsList] as read
   *
   * @param newsList The news items to mark as read
   */
  fun markNewsAsRead(newsList: List<News>) {
    // The flag is set in memory before the write, so these objects stay marked read even if the
    // update fails.
    newsList.forEach {
      it.hasBeenRead = true
    }
    try {
      updateNews(*newsList.toTypedArray())
    } catch (e: SQLiteConstraintException) {
      Timber.d("Exception while updating News")
    }
  }
}
