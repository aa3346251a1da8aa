/*
 * Turns an email validation response into an error message, and stops reporting once the config's
 * getEr49 text has come back for the same address. validateEmail first compares the response email
 * with the last one it saw, and clears the blocked flag when it changed or either is empty. It
 * then maps the response to a message and sets the flag if that message equals the getEr49 text,
 * ignoring case. Later calls for that address return null.
 */
package com.talbeza.orlandoresort.utils.email;

import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.userinterface.account.EmailValidationMapper;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.EmailValidationResult;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class EmailValidator {

    private TridionConfig config = CartInventoryErrors.getTridionConfig();
    private String lastEmail;
    private boolean blocked;

    private void updateLastEmail(EmailValidationResult response) {
        if (TextUtils.isEmpty(lastEmail) || TextUtils.isEmpty(response.getEmail())
                || !response.getEmail().equals(lastEmail)) {
            resetBlocked();
        }

        lastEmail = response.getEmail();
    }

    private void resetBlocked() {
        this.blocked = false;
    }

    private void checkBlocked(String message) {
        if (!TextUtils.isEmpty(config.getEr49()) && config.getEr49().equalsIgnoreCase(message)) {
            blocked = true;
        }
    }

    public String validateEmail(EmailValidationResult response) {
        updateLastEmail(response);

        if (blocked) return null; // skip further validation while the same email stays blocked

        String message = EmailValidationMapper.getEmailErrorMessage(response);
        checkBlocked(message);
        return message;
    }
}
