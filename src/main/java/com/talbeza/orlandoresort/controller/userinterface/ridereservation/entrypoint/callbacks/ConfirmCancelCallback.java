/*
 * Two-method callback that lets an implementer react separately to a confirmation or a
 * cancellation.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks;

public interface ConfirmCancelCallback {
	void onConfirm();
	void onCancel();
}
