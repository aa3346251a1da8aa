/*
 * Callback whose single method hands an implementer a ParkingLocation.
 */
package com.talbeza.orlandoresort.model.state.parking;

//--------------------------------------------------
// Listener Interface
//--------------------------------------------------

public interface ParkingLocationListener {

	void onParkingLocation(ParkingLocation parkingLocation);

}
