/*
 * Gathers the string key/value pairs for one analytics call in a single map. Numbered keys are
 * made by appending the integer to a variable prefix, and events are stored as comma-joined text.
 */
package com.solranex.analytics

import com.solranex.analytics.constants.AnalyticsVariable.ENVIRONMENT_VARIABLE
import com.solranex.analytics.constants.AnalyticsVariable.EVENTS
import com.solranex.analytics.constants.AnalyticsVariable.PROPERTY

class AnalyticsData {
    /**
     * Writing to a key that already exists replaces its value, so the order of calls decides which
     * value is kept.
     */
    private val extras = hashMapOf<String, String?>()

    fun addExtras(extraData: Map<String, String?>) {
        extras.putAll(extraData)
    }

    fun getExtras(): MutableMap<String, String?> = extras

    fun setEnvironmentVariable(key: Int, value: String) {
        extras[ENVIRONMENT_VARIABLE.stringVal + key] = value
    }

    fun setEvents(events: IntArray?) {
        if (events == null) return
        // For events [1, 5] this stores "event1,event5" under the events key.
        extras[EVENTS.stringVal] = events.joinToString(",") { "event$it" }
    }

    fun putValue(key: String, value: String?) {
        extras[key] = value
    }

    fun setProperty(key: Int, value: String) {
        extras[PROPERTY.stringVal + key] = value
    }
}
