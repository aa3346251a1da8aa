/*
 * Describes one stored ticket row: visual id and member name are required, status is always
 * present, and age group and entitlement id may be null. Room flattens the embedded Effectivity
 * into this row, and when both of its columns are null it reads effectivity as null.
 */
package com.solranex.ridereservation.database.entities.tickets

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class TicketEntity(
    @ColumnInfo(name = "visual_id")
    val visualId: String,
    @ColumnInfo(name = "member_name")
    val memberName: String,
    @ColumnInfo(name = "entitlement_status")
    val entitlementStatus: TicketStatus,
    @Embedded
    val effectivity: Effectivity?,
    @ColumnInfo(name = "age_group")
    val ageGroup: AgeGroup?,
    @ColumnInfo(name = "entitlement_id")
    val entitlementId: String?
)
