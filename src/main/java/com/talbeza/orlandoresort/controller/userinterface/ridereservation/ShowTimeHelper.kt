/*
 * Carries an optional show time both as one string and as a list.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation

data class ShowTimeHelper(val showTimeString: String?, val showTimeList: List<String>?)
