/*
 * Maps a click_analytics JSON object like the usage example. eventName and userPagename are held
 * as AnalyticsType, events as strings and identifiers as integers. All are nullable with null
 * defaults, so missing keys stay null.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

/**
 * usage
 * "click_analytics": {
"event_name": {
"source": "param",
"key": "user_eventname",
"default": ""
},
"events": ["view"],
"identifiers": [2],
"user_pagename": {
"source": "st",
"key": "stand.booth_information",
"default": ""
}
}
 */
class ClickAnalytics(
        @SerializedName("event_name")
        val eventName: AnalyticsType? = null,
        @SerializedName("events") val events: List<String>? = null,
        @SerializedName("identifiers") val identifiers: List<Int>? = null,
        @SerializedName("user_pagename") val userPagename: AnalyticsType? = null
) {
    override fun toString(): String {
        return "ClickAnalytics(eventName=$eventName, events=$events, identifiers=$identifiers, userPagename=$userPagename)"
    }

    /**
     * Equal only when all four properties match; lists compare element by element, so the same
     * events in another order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickAnalytics) return false

        if (eventName != other.eventName) return false
        if (events != other.events) return false
        if (identifiers != other.identifiers) return false
        if (userPagename != other.userPagename) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the other models, with 0 for each null.
     */
    override fun hashCode(): Int {
        var result = eventName?.hashCode() ?: 0
        result = 31 * result + (events?.hashCode() ?: 0)
        result = 31 * result + (identifiers?.hashCode() ?: 0)
        result = 31 * result + (userPagename?.hashCode() ?: 0)
        return result
    }
}
