/*
 * Declares a single identifier key constant, MARKETING_CLOUD_ID, with no attached value.
 */
package com.solranex.analytics.constants;

public enum  IdentifierKey {
    MARKETING_CLOUD_ID
}
