/*
 * Declares the Room queries for reading queues. One joins each requested queue with its group's
 * name and selection limit and streams the list as a Flowable. The other watches a single queue's
 * capacity, sold-out, closed and status columns as LiveData.
 */
package com.solranex.ridereservation.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.solranex.ridereservation.database.entities.queues.QueueAvailability;
import com.solranex.ridereservation.database.entities.queues.QueueResult;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface QueueDao {

    /**
     * The inner join drops any queue whose queue_group_id has no matching group row, so that queue
     * is missing from the result.
     */
    @Query("SELECT table_queues.*, table_queue_groups.queue_group_name, table_queue_groups.max_selections "
            + "\n"
            + "        FROM table_queues INNER JOIN table_queue_groups ON table_queues.queue_group_id = table_queue_groups.queue_group_id "
            + "\n"
            + "        WHERE table_queues.queue_id IN (:ids)")
    Flowable<List<QueueResult>> findQueuesByIds(List<String> ids);

    @Query("SELECT queue_id, max_reservation_party_size, max_number_of_ticketed_guests, \n" +
            "        max_number_of_non_ticketed_guests_allowed, is_sold_out, is_closed, allow_non_ticketed_guests, status FROM table_queues " +
            "WHERE queue_id = :id")
    LiveData<QueueAvailability> observeQueueAvailability(String id);
}
