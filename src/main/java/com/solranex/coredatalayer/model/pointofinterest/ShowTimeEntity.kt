/*
 * One show time tied to a point of interest; timeType has no default and must be supplied.
 */
package com.solranex.coredatalayer.model.pointofinterest

data class ShowTimeEntity(
    var showTimeID: Long = 0,
    var poiID: Long? = null,
    var showTime: String? = null,
    var showDateTime: String? = null,
    var timeType: Int
)
