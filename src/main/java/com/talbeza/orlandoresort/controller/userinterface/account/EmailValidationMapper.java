/*
 * Turns an email validation result into an error message for the user, taken from a shared config
 * object, or returns null when the address is acceptable. The verbose output code is checked
 * first, and only when it gives no message does the certainty field decide.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.EmailValidationResult;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class EmailValidationMapper {

    public static String getEmailErrorMessage(EmailValidationResult emailResult) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        // A null or empty verbose code skips the switch, and the codes listed as fine (verified,
        // unknown, timeout, acceptAll) or any unlisted code fall through to the certainty check.
        if (!TextUtils.isEmpty(emailResult.getVerboseOutput())) {
            switch (emailResult.getVerboseOutput()) {
                case "mailboxDisabled":
                    return tridionConfig.getEr45();
                case "mailboxDoesNotExist":
                    return tridionConfig.getEr46();
                case "syntaxFailure":
                    return tridionConfig.getEr48();
                case "unreachable":
                case "unresolvable":
                case "illegitimate":
                case "roleAccount":
                case "typoDomain":
                case "disposable":
                    return tridionConfig.getEr49();
                case "mailboxFull":
                    return tridionConfig.getEr47();
                case "verified":
                case "unknown":
                case "timeout":
                case "acceptAll":
                default:
                    // All ok
            }
        }
        // For example, a timeout code with certainty undeliverable still returns the same message
        // as disposable.
        if (isUndeliverable(emailResult)) {
            return tridionConfig.getEr49();
        }
        return null;
    }

    public static boolean isUndeliverable(EmailValidationResult emailResult) {
        return emailResult != null && TextUtils.equals(emailResult.getCertainty(), "undeliverable");
    }

}
