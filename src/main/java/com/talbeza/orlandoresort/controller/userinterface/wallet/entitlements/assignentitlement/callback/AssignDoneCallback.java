package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback;

/**
 * Bound as the assign screen's done action. ExistingMemberFragment submits only when a member is
 * selected.
 */
public interface AssignDoneCallback {
    /**
     * Called to submit the selected assignment
     */
    void onAssignDone();
}
