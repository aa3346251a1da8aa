/*
 * Holds an optional validity range as two nullable strings, stored as the effectivity_thru and
 * effectivity_from columns of whatever row embeds it.
 */
package com.solranex.ridereservation.database.entities.tickets

import androidx.room.ColumnInfo

data class Effectivity (
    @ColumnInfo(name = "effectivity_thru")
    val thru: String?,
    @ColumnInfo(name = "effectivity_from")
    val from: String?
) {
    override fun toString(): String {
        return "EffectivityDatabase(thru=$thru, from=$from)"
    }
}
