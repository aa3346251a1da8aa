package com.solranex.coredatalayer.model.pointofinterest

import com.google.gson.annotations.SerializedName

/**
 * One date of an event, a row of table_event_times. The feed sends the dates inside each event;
 * poiId, poiTypeId and flags are filled in when the event is saved.
 */
data class PoiEventSeriesTime(
    var eventDateId: Long = 0,
    @SerializedName("StartDate") var startDate: String? = null,
    @SerializedName("EndDate") var endDate: String? = null,
    @SerializedName("StartDateUnix") var startDateUnix: Long? = null,
    @SerializedName("EndDateUnix") var endDateUnix: Long? = null,
    var poiTypeId: Int? = null,
    var flags: Int? = null,
    var poiId: Long? = null
) {

    /**
     * Orders dates by their start (startDateUnix), earliest first; dates without a start come last.
     */
    class StartTimeComparator : Comparator<PoiEventSeriesTime> {
        override fun compare(first: PoiEventSeriesTime, second: PoiEventSeriesTime): Int {
            val a = first.startDateUnix
            val b = second.startDateUnix
            return when {
                a == null && b == null -> 0
                a == null -> 1
                b == null -> -1
                else -> a.compareTo(b)
            }
        }
    }
}
