/*
 * Groups one page's analytics entry as Gson decodes it: four AnalyticsType values keyed by
 * snake_case JSON names, plus a Prerequisite holding login, feature and in-park conditions.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

data class PageAnalytics(
        @SerializedName("content_focus")
        val contentFocus: AnalyticsType? = null,
        @SerializedName("content_group")
        val contentGroup: AnalyticsType? = null,
        @SerializedName("content_sub1")
        val contentSub1: AnalyticsType? = null,
        @SerializedName("prerequisite")
        val prerequisite: Prerequisite? = null,
        @SerializedName("user_pagename")
        val userPagename: AnalyticsType? = null
) {
    override fun toString(): String {
        // Each nested value prints through its own toString, or as null when absent.
        return "PageAnalytics(contentFocus=$contentFocus, contentGroup=$contentGroup, contentSub1=$contentSub1, prerequisite=$prerequisite, userPagename=$userPagename)"
    }
}
