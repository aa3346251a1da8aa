/*
 * Describes a venue's ordering details, keeping the raw option strings private and exposing them
 * only as parsed enum values.
 */
package com.solranex.coredatalayer.model.venue.mobilefoodordering

data class VenueDetails(
    val mfoIdentifier: String? = null,
    val venueId: Long? = null,
    val venueName: String? = null,
    val admissionRequired: Boolean? = null,
    private val mfdoOptions: List<String>? = null
) {
    enum class MfdoOption {
        PICK_UP,
        TABLE_DELIVERY;

        companion object {
            // Maps the raw option value to an option; unknown values give null
            fun parse(value: String): MfdoOption? {
                return when (value) {
                    "pick-up" -> PICK_UP
                    "table-delivery" -> TABLE_DELIVERY
                    else -> null
                }
            }
        }
    }

    /**
     * Recomputed on each access; a null list gives an empty result, and unknown strings are
     * dropped, so ["pick-up", "x"] gives [PICK_UP].
     */
    val mfdoOptionParsedValues: List<MfdoOption> get() = mfdoOptions.orEmpty().mapNotNull {
        MfdoOption.parse(it)
    }
}
