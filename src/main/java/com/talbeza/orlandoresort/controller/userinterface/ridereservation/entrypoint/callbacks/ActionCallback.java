/*
 * Single-method callback: implementers supply onAction, which takes no arguments and returns
 * nothing.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks;

public interface ActionCallback {
	void onAction();
}
