/*
 * Callback contract that receives a UserState when a state change is reported.
 */
package com.talbeza.orlandoresort.model.state;

public interface StateListener {
	
	void onStateChanged(UserState state);
	
}
