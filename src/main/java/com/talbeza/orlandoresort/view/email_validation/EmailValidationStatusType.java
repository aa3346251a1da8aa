/*
 * String values for email validation statuses, grouped as an annotation type. Because of SOURCE
 * retention the annotation is discarded at compile time. It therefore only serves to mark String
 * fields, parameters or returns for source-level checks, and the constants can be referenced
 * directly.
 */
package com.talbeza.orlandoresort.view.email_validation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmailValidationStatusType {

    //@formatter:off
    String VERIFIED         = "verified";
    String ACCEPT_ALL       = "acceptAll";
    String SYNTAX_FAILURE   = "syntaxFailure";
    String ILLEGITIMATE     = "illegitimate";
    String TYPE_DOMAIN      = "typoDomain";
    String UNRESOLVABLE     = "unresolvable";
    String UNREACHABLE      = "unreachable";
    String TIMEOUT          = "timeout";
    String MAILBOX_DNE      = "mailboxDoesNotExist";
    String MAILBOX_FULL     = "mailboxFull";
    String MAILBOX_DISABLED = "mailboxDisabled";
    String DISPOSABLE       = "disposable";
    String UNKNOWN          = "unknown";
    String ROLE_ACCOUNT     = "roleAccount";
    //@formatter:on
}
