package com.talbeza.orlandoresort.controller.userinterface.explore.list

import android.location.Location

/**
 * The two locations of the distance header: the point of interest's and the guest's; either may
 * be unknown.
 */
class LocationConfig(val poiLocation: Location?, val userLocation: Location?)
