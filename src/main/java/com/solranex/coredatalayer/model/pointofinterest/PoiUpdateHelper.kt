/*
 * Groups an optional favorite flag, a wait time and lists of start and end times. Because it is a
 * data class, equals, hashCode and copy come from all seven properties, while toString is replaced
 * with its own label.
 */
package com.solranex.coredatalayer.model.pointofinterest

data class PoiUpdateHelper(
    var isFavorite: Boolean? = false,
    var waitTime: Int? = null,
    var recurringWaitTime: Boolean? = null,
    var startTimes: List<String>? = null,
    var startDateTimes: List<String>? = null,
    var endTimes: List<String>? = null,
    var endDateTimes: List<String>? = null
) {
    override fun toString(): String {
        return "POIUpdateHelperModel(isFavorite=$isFavorite, waitTime=$waitTime, recurringWaitTime=$recurringWaitTime, startTimes=$startTimes, startDateTimes=$startDateTimes, endTimes=$endTimes, endDateTimes=$endDateTimes)"
    }
}
