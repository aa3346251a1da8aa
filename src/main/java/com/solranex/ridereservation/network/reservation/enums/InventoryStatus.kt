/*
 * Parses an inventory status string case-insensitively into an enum, sending null or unknown text
 * to INVENTORY_ERROR.
 */
package com.solranex.ridereservation.network.reservation.enums

import java.util.Locale

enum class InventoryStatus {
    AVAILABLE,
    LIMITED_AVAILABILITY,
    UNAVAILABLE,
    INVENTORY_ERROR;

    companion object {
        fun fromString(inventoryStatus: String?): InventoryStatus {
            // Locale.US keeps the lowercasing, and so the matching, the same whatever the device
            // locale is.
            return when (inventoryStatus?.lowercase(Locale.US)) {
                "available" -> AVAILABLE
                "limited_availability" -> LIMITED_AVAILABILITY
                "unavailable" -> UNAVAILABLE
                else -> INVENTORY_ERROR
            }

        }
    }
}
