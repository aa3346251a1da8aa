/*
 * Pairs an optional id with a display name, both null by default.
 */
package com.solranex.coredatalayer.model.venue.multichoicefilter

data class MultiChoiceFilterData(
    val id: Long? = null,
    val displayName: String? = null
)
