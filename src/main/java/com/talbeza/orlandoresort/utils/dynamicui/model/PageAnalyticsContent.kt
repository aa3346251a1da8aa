/*
 * Holds the same four analytics keys as PageAnalytics, but as plain strings rather than
 * AnalyticsType objects and without a prerequisite; Gson leaves any absent key null.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

data class PageAnalyticsContent(
        @SerializedName("content_focus")
        val contentFocus: String? = null,
        @SerializedName("content_group")
        val contentGroup: String? = null,
        @SerializedName("content_sub1")
        val contentSub1: String? = null,
        @SerializedName("user_pagename")
        val userPagename: String? = null
) {
    override fun toString(): String {
        // Prints all four strings.
        return "DynamicPageAnalyticsContent(contentFocus=$contentFocus, contentGroup=$contentGroup, contentSub1=$contentSub1, userPagename=$userPagename)"
    }
}
