/*
 * Room entity for the queueGroup table, the parent that queue rows reference through queueGroupId.
 */
package com.solranex.ridereservation.database.entities.queues

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "queueGroup")
data class QueueGroupEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val themeParkCode: String?,
    val resortArea: String?,
    val maxSelections: Int
) {
    /**
     * Empty companion so that extensions can be declared on QueueGroupEntity.Companion.
     */
    companion object
}
