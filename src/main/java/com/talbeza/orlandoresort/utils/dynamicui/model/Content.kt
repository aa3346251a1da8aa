package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

/**
 * Help to Display text and Images from api
 */
class Content {
    /**
     * source of the value
     */
    @SerializedName("source")
    lateinit var source: String

    /**
     * key of the value
     */
    @SerializedName("key")
    var key: String? = null

    /**
     * default data for fall back
     */
    @SerializedName("default")
    var default: String? = null

    /**
     * source is lateinit. If the JSON has no source, or a null one, Gson leaves it unset, and
     * equals, hashCode and toString then throw UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Content) return false

        if (source != other.source) return false
        if (key != other.key) return false
        if (default != other.default) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (default?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(source=$source, key=$key, default=$default)"
    }
}
