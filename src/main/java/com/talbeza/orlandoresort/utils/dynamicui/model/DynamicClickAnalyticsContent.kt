/*
 * Holds an event name and a page name as plain strings under the Gson keys event_name and
 * user_pagename, with hand-written equality, hashing and string form.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

class DynamicClickAnalyticsContent(
    @SerializedName("event_name") val eventName: String? = null,
    @SerializedName("user_pagename") val userPagename: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. A null other gives a null javaClass and returns
        // false, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as DynamicClickAnalyticsContent

        if (eventName != other.eventName) return false
        if (userPagename != other.userPagename) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName?.hashCode() ?: 0
        result = 31 * result + (userPagename?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DynamicClickAnalyticsContent(eventName=$eventName, userPagename=$userPagename)"
    }


}
