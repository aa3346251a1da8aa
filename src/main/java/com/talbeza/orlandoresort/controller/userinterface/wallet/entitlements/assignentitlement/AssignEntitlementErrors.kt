/*
 * Maps a problem string to a user-facing message taken from the configuration that
 * CartInventoryErrors.getTridionConfig returns, with a general message as the fallback.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors

object AssignEntitlementErrors {
    /**
     * Each key is spelled exactly like its constant's name, and matching ignores case.
     */
    enum class ProblemCode(val key: String) {
        RATE_LIMIT_REACHED("RATE_LIMIT_REACHED"),
        ACCOUNT_LIMIT_REACHED("ACCOUNT_LIMIT_REACHED"),
        TICKET_LINKED_TO_ACCOUNT("TICKET_LINKED_TO_ACCOUNT"),
        TPM_SERVICE_ERROR("TPM_SERVICE_ERROR"),
        FAILED_TO_CREATE_TPM("FAILED_TO_CREATE_TPM"),
        ASSIGNEE_TPM_NOT_FOUND("ASSIGNEE_TPM_NOT_FOUND"),
        FAILED_TO_UPDATE_GUEST_ID("FAILED_TO_UPDATE_GUEST_ID"),
        INVALID_TPM("INVALID_TPM"),
        NO_TICKET_FOR_VID("NO_TICKET_FOR_VID")
    }

    fun toUserMessage(problem: String): String {
        // The configuration is fetched on every call, before any branch is tried.
        val config = CartInventoryErrors.getTridionConfig()
        // Branches are tried top to bottom and the first match wins, so a string containing both
        // ACCOUNT_LIMIT_REACHED and TPM_SERVICE_ERROR yields walletScanErrorTooManyEntitlements.
        return when {
            // Only this code needs a whole-string match; the others match anywhere inside the
            // string, so "error: rate_limit_reached" matches no branch and gets
            // walletScanErrorGeneral.
            problem.equals(ProblemCode.RATE_LIMIT_REACHED.key, ignoreCase = true) ->
                config.walletScanErrorAccountLocked
            problem.contains(ProblemCode.ACCOUNT_LIMIT_REACHED.key, ignoreCase = true) ->
                config.walletScanErrorTooManyEntitlements
            problem.contains(ProblemCode.TICKET_LINKED_TO_ACCOUNT.key, ignoreCase = true) ->
                config.walletScanErrorInvalidLinkRegistered
            problem.contains(ProblemCode.TPM_SERVICE_ERROR.key, ignoreCase = true)
                    || problem.contains(ProblemCode.FAILED_TO_CREATE_TPM.key, ignoreCase = true) ->
                config.walletScanAssignSaveError
            problem.contains(ProblemCode.ASSIGNEE_TPM_NOT_FOUND.key, ignoreCase = true)
                    || problem.contains(ProblemCode.FAILED_TO_UPDATE_GUEST_ID.key, ignoreCase = true) ->
                config.walletScanLinkError
            else -> config.walletScanErrorGeneral
        }
    }
}
