/*
 * Gson wrapper around the "Results" array of event series.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.eventseries.EventSeries

class EventSeriesResponse (
    @SerializedName("Results")
    val eventSeries: List<EventSeries>? = null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventSeriesResponse) return false

        if (eventSeries != other.eventSeries) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty list uses the list's own hash.
        return eventSeries?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EventSeriesResponse(eventSeries=$eventSeries)"
    }
}
